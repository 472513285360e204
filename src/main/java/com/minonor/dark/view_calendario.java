/*
 * Shows a payment calendar screen. After the user picks the last digit of a NIS, twelve month rows
 * are filled with the date strings for that digit, past months are greyed and the current month is
 * highlighted. Two ad views share one slot under the digit label. The Activity half passes Android
 * lifecycle, menu, key and permission callbacks on as B4A events through processBA, and the static
 * underscore methods are the handlers those events reach. Creation waits for the first measured
 * layout, then runs _globals, activity_create and activity_resume in that order, all working
 * through the static mostCurrent.
 */
package com.minonor.dark;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;

public class view_calendario extends Activity implements B4AActivity{
	/**
	 * The instance the static handlers act on. It is set in onCreate and onResume and cleared in
	 * onPause unless dontPause is set, so handlers never reach a paused instance.
	 */
	public static view_calendario mostCurrent;
	/**
	 * True once WaitForLayout has seen a nonzero width and started afterFirstLayout. Every
	 * onCreate resets it to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has run, and passed to that handler as
	 * its firsttime flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built by the first onCreate and reused by later instances. activityBA is
	 * rebuilt per instance once its layout exists.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Created lazily by addMenuItem. It stays null when no item is added, which makes
     * onCreateOptionsMenu show no menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes it
     * so only one instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;

    /**
     * Caches whether an activity_keypress handler exists so the lookup runs once per instance.
     * Null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _pnscr_calendario = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _horizontalscrollnumeroscalendario = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _mest11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m0 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _m11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbcapituradigito = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbqualnumero = null;
/**
 * Colours are held as doubles and cast to int at each use. Both stay 0 until _activity_create
 * assigns them.
 */
public static double _greencolor = 0;
public static double _darkcolor = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnmeses = null;
public anywheresoftware.b4a.objects.PanelWrapper _adbannerpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _adnativepanel = null;
/**
 * Ad unit ids passed to Initialize2 in _activity_create. _globals assigns them before that handler
 * runs.
 */
public static String _nativeadunitid = "";
public static String _banneradunitid = "";
public anywheresoftware.b4a.objects.PanelWrapper _panel0 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel5 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel8 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel9 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel10 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel11 = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adbannerview = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adnativeview = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbmsgdatas = null;
public com.minonor.dark.adshelper _adshelper = null;
public b4a.example.dateutils _dateutils = null;
public com.minonor.dark.main _main = null;
public com.minonor.dark.starter _starter = null;
public com.minonor.dark.consulta_bf _consulta_bf = null;
public com.minonor.dark.faq _faq = null;
public com.minonor.dark.firebasemessaging _firebasemessaging = null;
public com.minonor.dark.viewbeneficio_new _viewbeneficio_new = null;
public com.minonor.dark.mensagens _mensagens = null;
public com.minonor.dark.firebasemessaging2 _firebasemessaging2 = null;
public com.minonor.dark.httputils2service _httputils2service = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in the process builds processBA and registers the handler subs.
        // Later instances reuse it and instead finish any earlier instance still held in
        // previousOne.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.minonor.dark", "com.minonor.dark.view_calendario");
			processBA.loadHtSubs(this.getClass());
	        BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test keeps the instance being created from finishing itself if the
			// reference points back to it.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (view_calendario).");
				p.finish();
			}
		}
        // Stays marked paused until afterFirstLayout or a ResumeMessage clears it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        // The previous instance's activity BA is dropped here, and afterFirstLayout builds a new
        // one for this instance.
        processBA.sharedProcessBA.activityBA = null;
		// The window feature above must be requested before setContentView adds content, which is
		// why the request comes first.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // wl is also handed to startFromActivity, and the 5 ms post happens only when that call
        // returns true.
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}

	/**
	 * Polls every 5 ms until the root layout has a nonzero width, then copies the measured size
	 * into the layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// retry until the layout has been measured
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private void afterFirstLayout() {
        // A newer instance may have replaced this one while it waited for layout, so only the
        // current one builds its BA and raises events.
        if (this != mostCurrent)
			return;
		// activityBA is tied to this instance and its layout, and the shared BA keeps only a weak
		// reference to it.
		activityBA = new BA(this, layout, processBA, "com.minonor.dark", "com.minonor.dark.view_calendario");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.minonor.dark.view_calendario", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must exist before activity_create, because that handler loads layouts into the
        // fields _globals assigns and then reads them.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (view_calendario) Create " + (isFirst ? "(first time)" : "") + " **");
        // isFirst is passed before it is cleared, so only the first create in the process sees
        // true.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// mostCurrent can change while activity_create runs, so resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (view_calendario) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection and only from API 11 up. It makes
        // onCreateOptionsMenu run again and pick up items added during create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	 @Override
	 public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when an activity_actionbarhomeclick handler exists.
            // The ActionBar is reached by reflection, and any failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook returning true takes over menu creation, and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // Returning false means no menu is shown.
        if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items with addToBar set are asked to appear on the action bar, through
                    // reflection on API 11 and up.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi,
				            android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul, so an item whose event name is Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
	 @Override
	 public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This id is the one routed to the activity_actionbarhomeclick handler; every other item
        // goes to the default handling.
        if (item.getItemId() == 16908332) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        else
            return super.onOptionsItemSelected(item); 
    }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
            super.onPrepareOptionsMenu(menu);
		    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
		    return true;
	        
        }
	 @Override
	 protected void onStart() {
		super.onStart();
        processBA.runHook("onstart", this, null);
	}
    @Override
    protected void onStop() {
		super.onStop();
        processBA.runHook("onstop", this, null);
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when a handler exists, carrying the new focus state.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName_click from the UI thread with the menu item's title as sender, and always
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return view_calendario.class;
	}
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // A hook returning true consumes the key before any B4A handler sees it.
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // On API 18 and up the back key is handled in a posted message and reported as
            // consumed at once. The handler's answer then decides, inside run, whether finish is
            // called.
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled synchronously, so the handler's result decides whether
                // Android's default handling still runs.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * kc is set before posting. run forwards it to runDirectly and discards the returned value.
	 */
	private class HandleKeyDelayed implements Runnable {
	    int kc;
	    public void run() {
	        runDirectly(kc);
	    }
	    public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	        // A null or true result means the handler consumed the key. With false, back finishes
	        // the activity here, and any other key returns false so onKeyDown falls through to
	        // super.
	        if (res == null || res == true) {
                return true;
            }
	        else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
	    }
		
	}
    @Override 
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once and cached, as in onKeyDown.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// A null or true result consumes the key-up; false lets super handle it.
			if (res == null || res == true)
                return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this intent rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null if the activity pauses before afterFirstLayout has run, and then no
        // pause event is raised.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (view_calendario) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (view_calendario) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause is set, the process is marked paused and mostCurrent is cleared. Queued
        // ResumeMessages and the static handlers then no longer reach this instance until
        // onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so a new instance's onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		mostCurrent = this; 
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here. It is skipped on first start
        	// because afterFirstLayout raises activity_resume itself, so the event never fires
        	// twice.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a queued message does not keep a destroyed instance alive. run
     * raises activity_resume only if that instance is still mostCurrent, both before and after
     * logging.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            view_calendario current = mostCurrent;
			if (current == null || current != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (view_calendario) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
        // processBA handles the result first. The hook receives only the request and result codes,
        // not the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the _globals sub through raiseEvent2 so the view fields are created before
	 * activity_create.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant result of
        // PackageManager.PERMISSION_GRANTED is reported as true and anything else as false. Both
        // arrays are read by the same index, so grantResults must be at least as long as
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Finds the package's main class by name and runs its initializeProcessGlobals. Any reflection
 * failure is rethrown unchecked, which stops afterFirstLayout before activity_create.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Builds the screen. It loads scr_calendario, then view_calendario into the scroll view's inner
 * panel, then fills the horizontal digit strip, sets the colours and places two ad panels at the
 * same spot under _lbcapituradigito.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.Map _nativeadsize = null;
double _larguralista = 0;
int _widthx = 0;
int _heightx = 0;
double _larguralistanative = 0;
// The outer layout must load first because it supplies _pnscr_calendario and
// _horizontalscrollnumeroscalendario, which the next two loads go into.
mostCurrent._activity.LoadLayout("scr_calendario",mostCurrent.activityBA);
mostCurrent._adshelper._initialize(processBA);
mostCurrent._pnscr_calendario.getPanel().LoadLayout("view_calendario",mostCurrent.activityBA);
// The inner panel gets a fixed height of 900 dip, which sets how far the scroll view can scroll.
mostCurrent._pnscr_calendario.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (900)));
mostCurrent._horizontalscrollnumeroscalendario.getPanel().LoadLayout("NumerosHorizontal",mostCurrent.activityBA);
// Turns the vertical scrollbar off and the horizontal one on for the digit strip.
_setscrollbarsenabled((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._horizontalscrollnumeroscalendario.getObject())),anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.True);
_nativeadsize = new anywheresoftware.b4a.objects.collections.Map();
// map with the native ad "width", "height" and "native" size
_nativeadsize = mostCurrent._adshelper._getnativeadsize();
// The banner uses the fixed medium rectangle size, matching the 300 by 250 dip panel it is placed
// in below.
mostCurrent._adbannerview.Initialize2(mostCurrent.activityBA,"BannerAd",_banneradunitid,anywheresoftware.b4a.admobwrapper.AdViewWrapper.SIZE_IAB_MRECT);
_greencolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (123),(int) (237),(int) (159));
_darkcolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (52),(int) (73),(int) (94));
// Free width left beside a 300 dip panel; half of it is the left offset that centres the banner.
// Example: on a 360 dip wide screen 100%x minus 300 dip is 60 dip, so the panel starts at 30 dip.
_larguralista = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300));
mostCurrent._adbannerpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._adbannerpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (243),(int) (242),(int) (250)));
// The top edge is the bottom of _lbcapituradigito, so the ad sits right below that label and moves
// with it.
mostCurrent._pnscr_calendario.getPanel().AddView((android.view.View)(mostCurrent._adbannerpanel.getObject()),(int) (_larguralista/(double)2),(int) (mostCurrent._lbcapituradigito.getTop()+mostCurrent._lbcapituradigito.getHeight()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
mostCurrent._adbannerpanel.AddView((android.view.View)(mostCurrent._adbannerview.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)));
// The width and height read from the size map set the native panel's size and are used to centre
// it the same way as the banner.
_widthx = (int) BA.ObjectToNumber(_nativeadsize.Get((Object)("width")));
_heightx = (int) BA.ObjectToNumber(_nativeadsize.Get((Object)("height")));
anywheresoftware.b4a.keywords.Common.LogImpl("26225956",BA.ObjectToString(_nativeadsize.Get((Object)("native"))),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
// Centring offset for the native panel: the full width minus the map width, halved when the panel
// is placed.
_larguralistanative = anywheresoftware.b4a.keywords.Common.PerXToCurrent(100f,mostCurrent.activityBA)-_widthx;
mostCurrent._adnativepanel.Initialize(mostCurrent.activityBA,"");
// The native view takes the map's native entry as its size argument.
mostCurrent._adnativeview.Initialize2(mostCurrent.activityBA,"BannerAd3",_nativeadunitid,_nativeadsize.Get((Object)("native")));
// Placed at the same top as the banner panel. The two share the slot, and only the visibility set
// in _activity_resume and _selectnisdigit decides which one shows.
mostCurrent._pnscr_calendario.getPanel().AddView((android.view.View)(mostCurrent._adnativepanel.getObject()),(int) (_larguralistanative/(double)2),(int) (mostCurrent._lbcapituradigito.getTop()+mostCurrent._lbcapituradigito.getHeight()),(int) (_widthx),(int) (_heightx));
mostCurrent._adnativepanel.AddView((android.view.View)(mostCurrent._adnativeview.getObject()),(int) (0),(int) (0),(int) (_widthx),(int) (_heightx));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Every resume loads a new banner and hides the native panel, even if a digit was chosen earlier,
 * and resets the info text.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._adbannerview.LoadAd();
mostCurrent._adnativepanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbmsgdatas.setText(BA.ObjectToCharSequence("📢 Os pagamentos serão realizados nos últimos 10 dias úteis de cada mês, sendo a data de pagamento atrelada ao final de NIS do beneficiário."));
return "";
}
/**
 * Fills all twelve month rows for one NIS last digit. It shows a progress dialog, greys the months
 * before the current one, highlights the current month, then writes the month names and the date
 * strings chosen for the digit.
 */
public static String  _loadpaymentcalendar(int _ultimodigito) throws Exception{
String _jan = "";
String _feb = "";
String _mar = "";
String _abr = "";
String _mai = "";
String _jun = "";
String _jul = "";
String _aug = "";
String _sep = "";
String _oct = "";
String _nov = "";
String _dec = "";
int _mescolor = 0;
int _mesnow = 0;
int _mes = 0;
anywheresoftware.b4a.keywords.Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("NIS final "+BA.NumberToString(_ultimodigito)+"..."),anywheresoftware.b4a.keywords.Common.True);
_jan = "";
_feb = "";
_mar = "";
_abr = "";
_mai = "";
_jun = "";
_jul = "";
_aug = "";
_sep = "";
_oct = "";
_nov = "";
_dec = "";
// The format is left at MM after this method, so other DateTime.Date calls in the process get a
// two-digit month unless they set their own format.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("MM");
// zero-based index of the current month
_mesnow = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()))) - 1;
_mescolor = 0;
_mescolor = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (221),(int) (225));
// grey out the months that have already passed
if (_mesnow>0) { 
// Panel k is greyed when _mesnow > k. Example: in March the formatted month is 03, so _mesnow is
// 2; panels 0 and 1 are greyed and panel 2 is left for the highlight.
mostCurrent._panel0.setColor(_mescolor);
mostCurrent._m0.setTextColor((int) (-6052957));
 };
if (_mesnow>1) { 
mostCurrent._panel1.setColor(_mescolor);
mostCurrent._m1.setTextColor((int) (-6052957));
 };
if (_mesnow>2) { 
mostCurrent._panel2.setColor(_mescolor);
mostCurrent._m2.setTextColor((int) (-6052957));
 };
if (_mesnow>3) { 
mostCurrent._panel3.setColor(_mescolor);
mostCurrent._m3.setTextColor((int) (-6052957));
 };
if (_mesnow>4) { 
mostCurrent._panel4.setColor(_mescolor);
mostCurrent._m4.setTextColor((int) (-6052957));
 };
if (_mesnow>5) { 
mostCurrent._panel5.setColor(_mescolor);
mostCurrent._m5.setTextColor((int) (-6052957));
 };
if (_mesnow>6) { 
mostCurrent._panel6.setColor(_mescolor);
mostCurrent._m6.setTextColor((int) (-6052957));
 };
if (_mesnow>7) { 
mostCurrent._panel7.setColor(_mescolor);
mostCurrent._m7.setTextColor((int) (-6052957));
 };
if (_mesnow>8) { 
mostCurrent._panel8.setColor(_mescolor);
mostCurrent._m8.setTextColor((int) (-6052957));
 };
if (_mesnow>9) { 
mostCurrent._panel9.setColor(_mescolor);
mostCurrent._m9.setTextColor((int) (-6052957));
 };
if (_mesnow>10) { 
mostCurrent._panel10.setColor(_mescolor);
mostCurrent._m10.setTextColor((int) (-6052957));
 };
if (_mesnow>11) { 
mostCurrent._panel11.setColor(_mescolor);
mostCurrent._m11.setTextColor((int) (-6052957));
 };
{
// The loop covers month indexes 0 to 11. Each pass repeats the highlight and the digit lookup and
// fills only the row for _mes.
final int step64 = 1;
final int limit64 = (int) (11);
_mes = (int) (0) ;
for (;_mes <= limit64 ;_mes = _mes + step64 ) {
// highlight the current month
switch (BA.switchObjectToInt(_mesnow,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11))) {
// This switch depends only on _mesnow, so every pass paints the same panel: a green background
// with dark text on both of its labels.
case 0: {
mostCurrent._panel0.setColor((int) (_greencolor));
mostCurrent._mest0.setTextColor((int) (_darkcolor));
mostCurrent._m0.setTextColor((int) (_darkcolor));
 break; }
case 1: {
mostCurrent._panel1.setColor((int) (_greencolor));
mostCurrent._mest1.setTextColor((int) (_darkcolor));
mostCurrent._m1.setTextColor((int) (_darkcolor));
 break; }
case 2: {
mostCurrent._panel2.setColor((int) (_greencolor));
mostCurrent._mest2.setTextColor((int) (_darkcolor));
mostCurrent._m2.setTextColor((int) (_darkcolor));
 break; }
case 3: {
mostCurrent._panel3.setColor((int) (_greencolor));
mostCurrent._mest3.setTextColor((int) (_darkcolor));
mostCurrent._m3.setTextColor((int) (_darkcolor));
 break; }
case 4: {
mostCurrent._panel4.setColor((int) (_greencolor));
mostCurrent._mest4.setTextColor((int) (_darkcolor));
mostCurrent._m4.setTextColor((int) (_darkcolor));
 break; }
case 5: {
mostCurrent._panel5.setColor((int) (_greencolor));
mostCurrent._mest5.setTextColor((int) (_darkcolor));
mostCurrent._m5.setTextColor((int) (_darkcolor));
 break; }
case 6: {
mostCurrent._panel6.setColor((int) (_greencolor));
mostCurrent._mest6.setTextColor((int) (_darkcolor));
mostCurrent._m6.setTextColor((int) (_darkcolor));
 break; }
case 7: {
mostCurrent._panel7.setColor((int) (_greencolor));
mostCurrent._mest7.setTextColor((int) (_darkcolor));
mostCurrent._m7.setTextColor((int) (_darkcolor));
 break; }
case 8: {
mostCurrent._panel8.setColor((int) (_greencolor));
mostCurrent._mest8.setTextColor((int) (_darkcolor));
mostCurrent._m8.setTextColor((int) (_darkcolor));
 break; }
case 9: {
mostCurrent._panel9.setColor((int) (_greencolor));
mostCurrent._mest9.setTextColor((int) (_darkcolor));
mostCurrent._m9.setTextColor((int) (_darkcolor));
 break; }
case 10: {
mostCurrent._panel10.setColor((int) (_greencolor));
mostCurrent._mest10.setTextColor((int) (_darkcolor));
mostCurrent._m10.setTextColor((int) (_darkcolor));
 break; }
case 11: {
mostCurrent._panel11.setColor((int) (_greencolor));
mostCurrent._mest11.setTextColor((int) (_darkcolor));
mostCurrent._m11.setTextColor((int) (_darkcolor));
 break; }
}
;
// payment dates for the last digit of the NIS
switch (BA.switchObjectToInt(_ultimodigito,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9))) {
// A digit outside 0 to 9 matches no case, so all twelve strings stay empty and the rows show blank
// dates.
case 0: {
_jan = "31/01/2024";
_feb = "29/02/2024";
_mar = "28/03/2024";
_abr = "30/04/2024";
_mai = "31/05/2024";
_jun = "28/06/2024";
_jul = "31/07/2024";
_aug = "30/08/2024";
_sep = "30/09/2024";
_oct = "31/10/2024";
_nov = "29/11/2024";
_dec = "23/12/2024";
 break; }
case 1: {
_jan = "18/01/2024";
_feb = "16/02/2024";
_mar = "15/03/2024";
_abr = "17/04/2024";
_mai = "17/05/2024";
_jun = "17/06/2024";
_jul = "18/07/2024";
_aug = "19/08/2024";
_sep = "17/09/2024";
_oct = "18/10/2024";
_nov = "18/11/2024";
_dec = "10/12/2024";
 break; }
case 2: {
_jan = "19/01/2024";
_feb = "19/02/2024";
_mar = "18/03/2024";
_abr = "18/04/2024";
_mai = "20/05/2024";
_jun = "18/06/2024";
_jul = "19/07/2024";
_aug = "20/08/2024";
_sep = "18/09/2024";
_oct = "21/10/2024";
_nov = "19/11/2024";
_dec = "11/12/2024";
 break; }
case 3: {
_jan = "22/01/2024";
_feb = "20/02/2024";
_mar = "19/03/2024";
_abr = "19/04/2024";
_mai = "21/05/2024";
_jun = "19/06/2024";
_jul = "22/07/2024";
_aug = "21/08/2024";
_sep = "19/09/2024";
_oct = "22/10/2024";
_nov = "20/11/2024";
_dec = "12/12/2024";
 break; }
case 4: {
_jan = "23/01/2024";
_feb = "21/02/2024";
_mar = "20/03/2024";
_abr = "22/04/2024";
_mai = "22/05/2024";
_jun = "20/06/2024";
_jul = "23/07/2024";
_aug = "22/08/2024";
_sep = "20/09/2024";
_oct = "23/10/2024";
_nov = "21/11/2024";
_dec = "13/12/2024";
 break; }
case 5: {
_jan = "24/01/2024";
_feb = "22/02/2024";
_mar = "21/03/2024";
_abr = "23/04/2024";
_mai = "23/05/2024";
_jun = "21/06/2024";
_jul = "24/07/2024";
_aug = "23/08/2024";
_sep = "23/09/2024";
_oct = "24/10/2024";
_nov = "22/11/2024";
_dec = "16/12/2024";
 break; }
case 6: {
_jan = "25/01/2024";
_feb = "23/02/2024";
_mar = "22/03/2024";
_abr = "24/04/2024";
_mai = "24/05/2024";
_jun = "24/06/2024";
_jul = "25/07/2024";
_aug = "26/08/2024";
_sep = "24/09/2024";
_oct = "25/10/2024";
_nov = "25/11/2024";
_dec = "17/12/2024";
 break; }
case 7: {
_jan = "26/01/2024";
_feb = "26/02/2024";
_mar = "25/03/2024";
_abr = "25/04/2024";
_mai = "27/05/2024";
_jun = "25/06/2024";
_jul = "26/07/2024";
_aug = "27/08/2024";
_sep = "25/09/2024";
_oct = "28/10/2024";
_nov = "26/11/2024";
_dec = "18/12/2024";
 break; }
case 8: {
_jan = "29/01/2024";
_feb = "27/02/2024";
_mar = "26/03/2024";
_abr = "26/04/2024";
_mai = "28/05/2024";
_jun = "26/06/2024";
_jul = "29/07/2024";
_aug = "28/08/2024";
_sep = "26/09/2024";
_oct = "29/10/2024";
_nov = "27/11/2024";
_dec = "19/12/2024";
 break; }
case 9: {
_jan = "30/01/2024";
_feb = "28/02/2024";
_mar = "27/03/2024";
_abr = "29/04/2024";
_mai = "29/05/2024";
_jun = "27/06/2024";
_jul = "30/07/2024";
_aug = "29/08/2024";
_sep = "27/09/2024";
_oct = "30/10/2024";
_nov = "28/11/2024";
_dec = "20/12/2024";
 break; }
}
;
// _mes picks the one row written in this pass; for example, pass 2 writes Março and the March
// string.
switch (BA.switchObjectToInt(_mes,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4),(int) (5),(int) (6),(int) (7),(int) (8),(int) (9),(int) (10),(int) (11))) {
case 0: {
mostCurrent._mest0.setText(BA.ObjectToCharSequence("Janeiro"));
mostCurrent._m0.setText(BA.ObjectToCharSequence(_jan));
 break; }
case 1: {
mostCurrent._mest1.setText(BA.ObjectToCharSequence("Fevereiro"));
mostCurrent._m1.setText(BA.ObjectToCharSequence(_feb));
 break; }
case 2: {
mostCurrent._mest2.setText(BA.ObjectToCharSequence("Março"));
mostCurrent._m2.setText(BA.ObjectToCharSequence(_mar));
 break; }
case 3: {
mostCurrent._mest3.setText(BA.ObjectToCharSequence("Abril"));
mostCurrent._m3.setText(BA.ObjectToCharSequence(_abr));
 break; }
case 4: {
mostCurrent._mest4.setText(BA.ObjectToCharSequence("Maio"));
mostCurrent._m4.setText(BA.ObjectToCharSequence(_mai));
 break; }
case 5: {
mostCurrent._mest5.setText(BA.ObjectToCharSequence("Junho"));
mostCurrent._m5.setText(BA.ObjectToCharSequence(_jun));
 break; }
case 6: {
mostCurrent._mest6.setText(BA.ObjectToCharSequence("Julho"));
mostCurrent._m6.setText(BA.ObjectToCharSequence(_jul));
 break; }
case 7: {
mostCurrent._mest7.setText(BA.ObjectToCharSequence("Agosto"));
mostCurrent._m7.setText(BA.ObjectToCharSequence(_aug));
 break; }
case 8: {
mostCurrent._mest8.setText(BA.ObjectToCharSequence("Setembro"));
mostCurrent._m8.setText(BA.ObjectToCharSequence(_sep));
 break; }
case 9: {
mostCurrent._mest9.setText(BA.ObjectToCharSequence("Outubro"));
mostCurrent._m9.setText(BA.ObjectToCharSequence(_oct));
 break; }
case 10: {
mostCurrent._mest10.setText(BA.ObjectToCharSequence("Novembro"));
mostCurrent._m10.setText(BA.ObjectToCharSequence(_nov));
 break; }
case 11: {
mostCurrent._mest11.setText(BA.ObjectToCharSequence("Dezembro"));
mostCurrent._m11.setText(BA.ObjectToCharSequence(_dec));
 break; }
}
;
 }
};
// The dialog is hidden only after all twelve passes have finished.
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
return "";
}
/**
 * The back label closes the activity.
 */
public static String  _lb_back_cl_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Each of the ten digit labels forwards its own digit, 0 to 9, to _selectnisdigit.
 */
public static String  _lnn0_click() throws Exception{
_selectnisdigit((int) (0));
return "";
}
public static String  _lnn1_click() throws Exception{
_selectnisdigit((int) (1));
return "";
}
public static String  _lnn2_click() throws Exception{
_selectnisdigit((int) (2));
return "";
}
public static String  _lnn3_click() throws Exception{
_selectnisdigit((int) (3));
return "";
}
public static String  _lnn4_click() throws Exception{
_selectnisdigit((int) (4));
return "";
}
public static String  _lnn5_click() throws Exception{
_selectnisdigit((int) (5));
return "";
}
public static String  _lnn6_click() throws Exception{
_selectnisdigit((int) (6));
return "";
}
public static String  _lnn7_click() throws Exception{
_selectnisdigit((int) (7));
return "";
}
public static String  _lnn8_click() throws Exception{
_selectnisdigit((int) (8));
return "";
}
public static String  _lnn9_click() throws Exception{
_selectnisdigit((int) (9));
return "";
}
/**
 * Gives every view field a fresh wrapper and resets the colours and ad unit ids. It runs before
 * activity_create, which needs these objects to exist.
 */
public static String  _globals() throws Exception{
mostCurrent._pnscr_calendario = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._horizontalscrollnumeroscalendario = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
mostCurrent._mest0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._mest11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m0 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._m11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbcapituradigito = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lbqualnumero = new anywheresoftware.b4a.objects.LabelWrapper();
_greencolor = 0;
_darkcolor = 0;
mostCurrent._pnmeses = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adbannerpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adnativepanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel0 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel5 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel8 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel9 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel10 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel11 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._adbannerview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._adnativeview = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._lbmsgdatas = new anywheresoftware.b4a.objects.LabelWrapper();
_nativeadunitid = "YOUR_NATIVE_AD_UNIT_ID";
_banneradunitid = "YOUR_BANNER_AD_UNIT_ID";
mostCurrent._adshelper = new com.minonor.dark.adshelper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * Switches the screen from choosing a digit to showing the calendar. The native ad replaces the
 * banner in the shared slot, the label shows the chosen digit, the rows are filled, _pnmeses is
 * hidden and the heading changes.
 */
public static String  _selectnisdigit(int _digito) throws Exception{
mostCurrent._adnativepanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._adnativeview.LoadAd();
mostCurrent._adbannerpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
// Example: digit 7 gives the text NIS com final: [ 7 ].
mostCurrent._lbcapituradigito.setText(BA.ObjectToCharSequence("NIS com final: [ "+BA.NumberToString(_digito)+" ]"));
_loadpaymentcalendar(_digito);
mostCurrent._pnmeses.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lbqualnumero.setText(BA.ObjectToCharSequence("🗓️ Calendário de pagamentos"));
return "";
}
/**
 * Wraps the view as a JavaObject and calls the Android View setters by name, so any view type can
 * be passed.
 */
public static String  _setscrollbarsenabled(anywheresoftware.b4a.objects.ConcreteViewWrapper _k4aview, boolean _aisvertical, boolean _aishorizontal) throws Exception{
anywheresoftware.b4j.object.JavaObject _view = null;
_view = new anywheresoftware.b4j.object.JavaObject();
_view = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_k4aview.getObject()));
_view.RunMethod("setVerticalScrollBarEnabled",new Object[]{(Object)(_aisvertical)});
_view.RunMethod("setHorizontalScrollBarEnabled",new Object[]{(Object)(_aishorizontal)});
return "";
}
}
