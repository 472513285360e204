/*
 * Replacement for the B4A runtime's BA (not the maker's code): the event hub of one module or
 * class instance. Subs are the methods named _name; events are raised to them by lower-case name,
 * parked resumable subs (Wait For) are resumed by the event they wait for, and calls for a module
 * that is not running yet are kept until it is ready.
 */
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Context applicationContext;
    public static String packageName;
    public static Handler handler;
    public static final Locale cul = Locale.US;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    /** Calls for modules that are not running yet, by class name, delivered when they are ready. */
    static final HashMap<String, ArrayList<Runnable>> pendingByModule = new HashMap<>();
    static final ArrayList<Waiter> waiters = new ArrayList<>();

    public final Context context;
    public final Activity activity;
    public final BALayout vg;
    public final Object eventsTarget;
    public final String className;
    public final SharedProcessBA sharedProcessBA;
    public HashMap<String, Method> htSubs;
    public Service service;

    public static class SharedProcessBA {
        public WeakReference<BA> activityBA;
        boolean paused = true;
        final ArrayList<Runnable> queue = new ArrayList<>();
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    static class Waiter {
        BA ba;
        String event;
        Object sender;
        ResumableSub rsub;
    }

    public BA(Context context, BALayout vg, BA processBA, String notUsedPackageName, String className) {
        applicationContext = context.getApplicationContext();
        packageName = applicationContext.getPackageName();
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.vg = vg;
        this.eventsTarget = null;
        this.className = className;
        this.sharedProcessBA = processBA == null ? new SharedProcessBA() : processBA.sharedProcessBA;
        this.htSubs = processBA == null ? null : processBA.htSubs;
    }

    public BA(BA other, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.context = other.context;
        this.activity = other.activity;
        this.vg = other.vg;
        this.eventsTarget = eventsTarget;
        this.className = className;
        this.sharedProcessBA = other.sharedProcessBA;
        this.htSubs = htSubs;
    }

    /** The activity that shows this module's dialogs: its own, or the module's current one. */
    public Activity activity() {
        if (activity != null) {
            return activity;
        }
        BA current = sharedProcessBA.activityBA == null ? null : sharedProcessBA.activityBA.get();
        return current == null ? null : current.activity;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && !m.isSynthetic()) {
                m.setAccessible(true);
                htSubs.put(m.getName().substring(1).toLowerCase(cul), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(cul));
    }

    /**
     * Always false here, so no hook sub ever runs; the B4A runtime calls the module's sub of that
     * name when one exists.
     */
    public boolean runHook(String hook, Object target, Object[] args) {
        return false;
    }

    /**
     * Empty in this stub, so activity results are dropped; the B4A runtime passes each result to
     * the callback that was registered for its request code.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isActivityPaused() {
        return sharedProcessBA.paused;
    }

    public void setActivityPaused(boolean paused) {
        sharedProcessBA.paused = paused;
        if (paused) {
            return;
        }
        ArrayList<Runnable> ready = new ArrayList<>(sharedProcessBA.queue);
        sharedProcessBA.queue.clear();
        ArrayList<Runnable> kept = pendingByModule.remove(className);
        if (kept != null) {
            ready.addAll(kept);
        }
        for (Runnable r : ready) {
            handler.post(r);
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub,
            Object... params) {
        final String name = event.toLowerCase(cul);
        final Object[] args = params == null ? new Object[0] : params;
        if (!allowDuringPause && isActivityPaused()) {
            if (findWaiter(this, name, sender, args, false) != null) {
                sharedProcessBA.queue.add(() -> raiseEvent2(sender, true, name, throwErrorIfMissingSub, args));
            } else {
                LogInfo("event ignored while paused: " + name);
            }
            return null;
        }
        Waiter w = findWaiter(this, name, sender, args, true);
        if (w != null) {
            resumeSub(w.rsub, w.ba, args);
            return null;
        }
        return callSubNow(sender, name, args);
    }

    private Object callSubNow(Object sender, String name, Object[] args) {
        try {
            senderHolder.set(sender);
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(name, sender, args);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(name);
            if (m == null) {
                return null;
            }
            Object[] call = args.length == m.getParameterCount() ? args : Arrays.copyOf(args, m.getParameterCount());
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, call);
        } catch (InvocationTargetException e) {
            throw new RuntimeException("error in sub " + name + " of " + className, e.getCause());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void raiseEventFromUI(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent2(sender, false, event, false, params));
    }

    public void raiseEventFromDifferentThread(Object sender, Object container, int taskId, String event,
            boolean throwErrorIfMissingSub, Object[] params) {
        handler.post(() -> raiseEvent2(sender, false, event, throwErrorIfMissingSub, params));
    }

    // ---- Wait For, Sleep and delayed calls (used by Common) ----

    public static void addWaiter(String event, BA ba, ResumableSub rsub, Object sender) {
        Waiter w = new Waiter();
        w.ba = ba;
        w.event = event.toLowerCase(cul);
        w.sender = unwrap(sender);
        w.rsub = rsub;
        waiters.add(w);
    }

    /** Finds the sub that waits for this event on ba (any ba when null), sent by or for sender. */
    static Waiter findWaiter(BA ba, String event, Object sender, Object[] params, boolean take) {
        for (Waiter w : waiters) {
            if (!w.event.equals(event)) {
                continue;
            }
            if (ba != null && w.ba != ba
                    && !(w.ba.sharedProcessBA == ba.sharedProcessBA && w.ba.eventsTarget == ba.eventsTarget)) {
                continue;
            }
            if (w.sender == null || w.sender == unwrap(sender)
                    || (params.length > 0 && unwrap(params[0]) == w.sender)) {
                if (take) {
                    waiters.remove(w);
                }
                return w;
            }
        }
        return null;
    }

    static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    public static void resumeSub(ResumableSub rsub, BA ba, Object[] result) {
        try {
            rsub.resume(ba, result);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises "complete" for whoever waits on rsub, after the current code has run. */
    public static void complete(ResumableSub rsub, Object value) {
        handler.post(() -> {
            Waiter w = findWaiter(null, "complete", rsub, new Object[0], true);
            if (w != null) {
                resumeSub(w.rsub, w.ba, new Object[]{value});
            }
        });
    }

    /** Runs r once this module is ready: now if it runs, else when it resumes. */
    void whenReady(Runnable r) {
        if (isActivityPaused()) {
            sharedProcessBA.queue.add(r);
        } else {
            r.run();
        }
    }

    public static void sleep(BA ba, ResumableSub rsub, long ms) {
        handler.postDelayed(() -> ba.whenReady(() -> resumeSub(rsub, ba, null)), Math.max(0, ms));
    }

    /** The BA of a running module, or null. */
    public static BA moduleBA(Class<?> module) {
        try {
            Field f = module.getDeclaredField("processBA");
            return (BA) f.get(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    static boolean isRunning(Class<?> module) {
        if (Service.class.isAssignableFrom(module)) {
            return moduleBA(module) != null;
        }
        try {
            return module.getDeclaredField("mostCurrent").get(null) != null;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Calls sub on a module (Class) or class instance; a module that does not run is started first. */
    public static Object callSub(Object component, String sub, Object sender, Object[] args, boolean startIfNeeded) {
        if (component instanceof B4AClass) {
            return ((B4AClass) component).getBA().raiseEvent2(sender, true, sub, false, args);
        }
        Class<?> module = (Class<?>) component;
        BA target = moduleBA(module);
        if (target != null && !target.isActivityPaused() && isRunning(module)) {
            return target.raiseEvent2(sender, true, sub, false, args);
        }
        if (startIfNeeded) {
            pendingByModule.computeIfAbsent(module.getName(), k -> new ArrayList<>())
                    .add(() -> callSub(component, sub, sender, args, false));
            Intent i = new Intent(applicationContext, module);
            if (Service.class.isAssignableFrom(module)) {
                applicationContext.startService(i);
            } else {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applicationContext.startActivity(i);
            }
        }
        return "";
    }

    // ---- conversions ----

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String s) {
        Log.i("B4A", s);
    }

    public static void Log(String s) {
        Log.i("B4A", s);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && !Double.isInfinite(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return Double.toString(d);
    }

    public static String NumberToString(long l) {
        return Long.toString(l);
    }

    public static String NumberToString(int i) {
        return Integer.toString(i);
    }

    public static String NumberToString(float f) {
        return NumberToString((double) f);
    }

    public static String ObjectToString(Object o) {
        if (o instanceof Double || o instanceof Float) {
            return NumberToString(((Number) o).doubleValue());
        }
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        return o instanceof CharSequence ? (CharSequence) o : ObjectToString(o);
    }

    public static boolean ObjectToBoolean(Object o) {
        return o instanceof Boolean ? (Boolean) o : "true".equalsIgnoreCase(String.valueOf(o));
    }

    public static double ObjectToNumber(Object o) {
        return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(String.valueOf(o));
    }

    public static String TypeToString(Object o, boolean isClass) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers())) {
                try {
                    sb.append(sb.length() > 1 ? ", " : "").append(f.getName()).append('=').append(f.get(o));
                } catch (IllegalAccessException ignored) {
                    // public fields only
                }
            }
        }
        return sb.append(']').toString();
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        for (T t : cls.getEnumConstants()) {
            if (t.name().equals(name)) {
                return t;
            }
        }
        return null;
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (test instanceof Number && values[i] instanceof Number
                    ? ((Number) test).doubleValue() == ((Number) values[i]).doubleValue()
                    : String.valueOf(test).equals(String.valueOf(values[i]))) {
                return i;
            }
        }
        return -1;
    }
}
