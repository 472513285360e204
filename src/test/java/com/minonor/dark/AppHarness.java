package com.minonor.dark;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.firebase.FirebaseMessaging;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Plays Android's part for the app under Robolectric: starts activities and creates the services
 * the app starts, runs the main looper, and resets the process state between runs.
 */
public class AppHarness {
    static final Class<?>[] PROCESS = {main.class, consulta_bf.class, view_calendario.class, faq.class,
            mensagens.class, viewbeneficio_new.class, starter.class, firebasemessaging.class, httputils2service.class,
            BA.class, ServiceHelper.StarterHelper.class, Msgbox.class, FirebaseMessaging.class};
    final Map<Class<?>, Service> services = new HashMap<>();
    ActivityController<? extends Activity> controller;

    /** A new process: every static of the app and of its runtime back to its start value. */
    public static void newProcess() throws Exception {
        for (Class<?> c : PROCESS) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers())) {
                    continue;
                }
                f.setAccessible(true);
                if (Modifier.isFinal(f.getModifiers())) {
                    Object v = f.get(null);
                    if (v instanceof Collection) {
                        ((Collection<?>) v).clear();
                    } else if (v instanceof Map) {
                        ((Map<?, ?>) v).clear();
                    }
                } else if (f.getType() == boolean.class) {
                    f.setBoolean(null, f.getName().equals("isFirst"));
                } else if (f.getType() == int.class) {
                    f.setInt(null, 0);
                } else if (!f.getType().isPrimitive()) {
                    f.set(null, null);
                }
            }
        }
    }

    public static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the looper until cond holds, also for work that comes back from other threads. */
    public static void idleUntil(java.util.function.BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 500 && !cond.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
    }

    static ShadowApplication app() {
        return shadowOf((Application) BA.applicationContext.getApplicationContext());
    }

    /** Creates (or starts again) each service that the app started. */
    public void runServices() {
        for (Intent i; (i = app().getNextStartedService()) != null; ) {
            Class<? extends Service> cls = serviceClass(i);
            Service s = services.get(cls);
            if (s == null) {
                s = Robolectric.buildService(cls, i).create().get();
                services.put(cls, s);
            }
            s.onStartCommand(i, 0, 1);
            idle(10);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Service> serviceClass(Intent i) {
        try {
            return (Class<? extends Service>) Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Launches an activity as Android would, with the starter service it asks for. */
    public <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        controller = c;
        runServices();
        idle(100);
        runServices();
        idle(100);
        return c.get();
    }

    public main startMain(Intent intent) {
        return launch(main.class, intent);
    }

    /** A new process whose user has passed the intro, on the home screen. */
    public main startHome() throws Exception {
        newProcess();
        main m = startMain(null);
        click(m, "lbskipintro");
        return m;
    }

    /** Launches the activity that the app started last, if it is one of its own. */
    @SuppressWarnings("unchecked")
    public Activity launchStarted() throws Exception {
        Intent i = app().getNextStartedActivity();
        return launch((Class<? extends Activity>) Class.forName(i.getComponent().getClassName()), i);
    }

    public static Intent nextStartedActivity() {
        return app().getNextStartedActivity();
    }

    /** Clicks the view of that layout name. */
    public static void click(Activity a, String name) {
        View v = a.getWindow().getDecorView().findViewWithTag(name);
        if (v == null) {
            throw new AssertionError("no view " + name);
        }
        v.performClick();
        idle(10);
    }

    /** The message box shown last (progress dialogs aside), or null. */
    public static AlertDialog dialog() {
        AlertDialog last = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d instanceof AlertDialog && !(d instanceof android.app.ProgressDialog)) {
                last = (AlertDialog) d;
            }
        }
        return last;
    }

    public static String dialogText(AlertDialog d) {
        return String.valueOf(shadowOf(d).getTitle()) + "|" + shadowOf(d).getMessage();
    }

    /** The texts of the views shown on screen; a full-size panel hides what lies under it. */
    public static StringBuilder shownTexts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            int first = 0;
            for (int i = g.getChildCount() - 1; i > 0 && first == 0; i--) {
                View c = g.getChildAt(i);
                if (c.getVisibility() == View.VISIBLE && c.getBackground() != null && c.getLeft() <= 0 && c.getTop() <= 0
                        && c.getRight() >= g.getWidth() && c.getBottom() >= g.getHeight()) {
                    first = i;
                }
            }
            for (int i = first; i < g.getChildCount(); i++) {
                shownTexts(g.getChildAt(i), out);
            }
        }
        return out;
    }
}
