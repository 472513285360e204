/*
 * Implements the process's starter service, which sets up the process-wide BA and forwards Android
 * service lifecycle calls to B4A event subs. onCreate builds processBA once per process,
 * initialises main's process globals and raises service_create. Start commands go through
 * StarterHelper: each one either runs handleStart now or is queued until layouts are ready. The
 * static mostCurrent and processBA are shared with the subs at the bottom, and _service_create
 * relies on mostCurrent being set first.
 */
package com.minonor.dark;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class starter extends Service{
	/**
	 * Converts any broadcast into a start of this service, with the original intent wrapped under
	 * the "b4a_internal_intent" extra.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, true, BA.class);
        }

    }
    /**
     * Assigned in onCreate before service_create is raised, so the static subs can reach instance
     * fields.
     */
    static starter mostCurrent;
	public static BA processBA;
    private anywheresoftware.b4a.objects.ServiceHelper _service;
    public anywheresoftware.b4a.keywords.Common __c = null;
    public b4a.example.dateutils _dateutils = null;
    public com.minonor.dark.main _main = null;
    public com.minonor.dark.consulta_bf _consulta_bf = null;
    public com.minonor.dark.view_calendario _view_calendario = null;
    public com.minonor.dark.faq _faq = null;
    public com.minonor.dark.firebasemessaging _firebasemessaging = null;
    public com.minonor.dark.viewbeneficio_new _viewbeneficio_new = null;
    public com.minonor.dark.mensagens _mensagens = null;
    public com.minonor.dark.firebasemessaging2 _firebasemessaging2 = null;
    public com.minonor.dark.httputils2service _httputils2service = null;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA outlives a single service instance, so a recreated service skips this setup
        // and keeps the existing subs and globals.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.minonor.dark", "com.minonor.dark.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		
            }
            // main is located by reflection from the package name, and any failure is rethrown
            // unchecked, which aborts service creation.
            try {
                // initialize the process globals of the main module
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        // A fresh helper is made for every instance, even when processBA is reused.
        _service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.minonor.dark.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // A false result means this creation was not expected, so the service stops itself.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.runWaitForLayouts() == false) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Sends the start through onStartCommand with zero flags and startId.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			// The queued runnable raises service_create again before handleStart and then takes
			// itself off the wait list.
			anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Tells Android not to recreate the service by itself after the process is killed.
		return Service.START_NOT_STICKY;
    }

@Override
public void onTaskRemoved(android.content.Intent rootIntent) {
    super.onTaskRemoved(rootIntent);
    processBA.raiseEvent(null, "service_taskremoved");
    
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// The intent is wrapped only when the start sub declares parameters, and nothing is
    		// raised if the sub is absent.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
    
	@Override
	public void onTimeout(int startId) {
		BA.LogInfo("** Service (starter) Timeout **");
        // The start id reaches the sub as the "StartId" entry of a map.
        anywheresoftware.b4a.objects.collections.Map map1 = new anywheresoftware.b4a.objects.collections.Map();map1.Initialize();
        map1.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", map1);
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Logs only, and raises no service_destroy event.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }
public static boolean _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("24259841",BA.ObjectToString(_error),0);
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _service_create() throws Exception{
// Sends a single-element array holding "general" to SubscribeToTopics, delayed until after this
// event completes.
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,(Object)(mostCurrent._firebasemessaging.getObject()),"SubscribeToTopics",(Object)(new Object[]{((Object)("general"))}));
anywheresoftware.b4a.keywords.Common.LogImpl("24063237","service create",0);
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
