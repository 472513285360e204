/*
 * An Android service: onCreate builds the process BA once, and service_create initializes _fm with
 * the prefix "fm", which routes arrived messages to _fm_messagearrived. Each start passes its
 * intent on to _fm.HandleIntent. _fm is created in _process_globals but only initialized in
 * service_create, which must therefore have run before _subscribetotopics.
 */
package com.minonor.dark;

import android.app.Service;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.firebase.FirebaseMessaging;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Push messages: subscribes the topics that starter hands on, and turns each arrived message into
 * notification 4, whose tap opens main with the message as JSON in the extra Notification_Tag.
 */
public class firebasemessaging extends Service {
    static firebasemessaging mostCurrent;
    public static BA processBA;
    private ServiceHelper _service;
    public static FirebaseMessaging _fm = null;

    public static Class<?> getObject() {
        return firebasemessaging.class;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "com.minonor.dark", "com.minonor.dark.firebasemessaging");
            main.initializeProcessGlobals();
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (firebasemessaging) Create ***");
        processBA.raiseEvent(null, "service_create");
    }

    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("** Service (firebasemessaging) Start **");
        processBA.raiseEvent(null, "service_start",
                ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
        // START_NOT_STICKY: Android does not restart the service after killing it unless a new
        // start intent arrives.
        return Service.START_NOT_STICKY;
    }

    @Override
    public android.os.IBinder onBind(android.content.Intent intent) {
        return null;
    }

public static String  _process_globals() throws Exception{
_fm = new FirebaseMessaging();
return "";
}
public static String  _service_create() throws Exception{
_fm.Initialize(processBA,"fm");
return "";
}
public static String  _subscribetotopics(Object[] _topics) throws Exception{
// Each topic is turned into a string; an empty array subscribes nothing.
for (Object _topic : _topics) {
_fm.SubscribeToTopic(BA.ObjectToString(_topic));
}
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
// An uninitialized wrapper is skipped, so HandleIntent only gets a real intent.
if (_startingintent.IsInitialized()) { 
_fm.HandleIntent(_startingintent);
 };
return "";
}
public static String  _fm_messagearrived(FirebaseMessaging.RemoteMessageWrapper _message) throws Exception{
Map _data = _message.GetData();
Map _tag = new Map();
JSONParser.JSONGenerator _json = new JSONParser.JSONGenerator();
NotificationWrapper _n = new NotificationWrapper();
_tag.Initialize();
// Only title and body are copied into the tag; any other data keys are dropped, so data with title
// "A", body "B" and x "1" gives a tag JSON holding just title "A" and body "B".
_tag.Put((Object)("title"),_data.Get("title"));
_tag.Put((Object)("body"),_data.Get("body"));
_json.Initialize(_tag);
_n.Initialize();
_n.SetInfo2(BA.ObjectToCharSequence(_data.Get("title")),BA.ObjectToCharSequence(_data.Get("body")),_json.ToString(),main.getObject());
// main cancels notification 4 once it has shown the message
_n.Notify((int) (4));
Common.LogImpl("","Message arrived: "+BA.ObjectToString(_data.Get("title")),0);
return "";
}
}
