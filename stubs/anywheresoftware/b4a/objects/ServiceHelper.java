/*
 * Replacement for the B4A runtime's ServiceHelper (not the maker's code). StarterHelper makes the
 * starter service run before any activity: an activity that finds it not running starts it and
 * leaves its start-up runnable, which the starter runs once it is created.
 */
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public static class StarterHelper {
        static final ArrayList<Runnable> waitForLayouts = new ArrayList<>();

        private static Class<?> starter(Context context) throws ClassNotFoundException {
            return Class.forName(context.getPackageName() + ".starter");
        }

        public static boolean startFromActivity(Activity activity, BA ba, Runnable waitForLayout, boolean b) {
            try {
                Class<?> starter = starter(activity);
                if (BA.moduleBA(starter) != null) {
                    return true;
                }
                waitForLayouts.add(waitForLayout);
                activity.startService(new Intent(activity, starter));
                return false;
            } catch (ClassNotFoundException e) {
                return true;
            }
        }

        /** Runs what the activities left; false when there was nothing. */
        public static boolean runWaitForLayouts() {
            ArrayList<Runnable> kept = new ArrayList<>(waitForLayouts);
            waitForLayouts.clear();
            for (Runnable r : kept) {
                r.run();
            }
            return !kept.isEmpty();
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayouts.add(r);
        }

        public static void removeWaitForLayout() {
        }

        public static boolean onStartCommand(BA ba, Runnable handleStart) {
            handleStart.run();
            return true;
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> cls) {
            context.startService(intent);
        }

        /** The intent that started the service: the one a receiver passed on, else intent itself. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            Intent inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            return AbsObjectWrapper.ConvertToWrapper(new IntentWrapper(), inner != null ? inner : intent);
        }
    }
}
