/*
 * Stand-in for Firebase Cloud Messaging (not the real service): it records topic subscriptions,
 * and turns a starting intent's extras into an arrived message, raised as <event>_messagearrived.
 */
package anywheresoftware.b4a.firebase;

import android.os.Bundle;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
    public static final Set<String> subscribedTopics = new LinkedHashSet<>();
    private BA ba;
    private String eventName;

    public static class RemoteMessageWrapper extends AbsObjectWrapper<Map> {
        public Map GetData() {
            return getObject();
        }
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void SubscribeToTopic(String topic) {
        // This stub only adds the topic to the shared set, while the Firebase library subscribes
        // the device to the topic on Firebase's servers.
        subscribedTopics.add(topic);
    }

    public boolean HandleIntent(IntentWrapper intent) {
        Bundle extras = intent.IsInitialized() ? intent.getObject().getExtras() : null;
        if (extras == null || extras.isEmpty()) {
            return false;
        }
        Map data = new Map();
        data.Initialize();
        for (String key : extras.keySet()) {
            data.Put(key, String.valueOf(extras.get(key)));
        }
        RemoteMessageWrapper message = AbsObjectWrapper.ConvertToWrapper(new RemoteMessageWrapper(), data);
        ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_messagearrived", false, new Object[]{message});
        return true;
    }
}
