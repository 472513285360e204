/*
 * Starts like the app's other activities: onCreate sets up the shared process BA and polls every 5
 * ms until the layout has a width, then afterFirstLayout builds the activity BA and raises
 * globals, activity_create and activity_resume. Later resumes raise activity_resume from onResume,
 * so the labels are refilled from main's _notifytitle and _notifybody each time the screen comes
 * back. The text-size buttons change only the message body label.
 */
package com.minonor.dark;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Shows the title and body of the last notification that main received, or the layout's own text
 * when there was none; two buttons make the message text larger and smaller. The back key closes
 * it.
 */
public class mensagens extends Activity {
    public static mensagens mostCurrent;
    public static BA processBA;
    static boolean afterFirstLayout;
    /**
     * True only until the first activity_create in this process has run.
     */
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public LabelWrapper _lbmensagens = null;
    public LabelWrapper _lbvaluemsg = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.minonor.dark",
                    "com.minonor.dark.mensagens")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the link to the previous activity's BA until this one builds its own.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout; only the
        // current one goes on.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.minonor.dark", "com.minonor.dark.mensagens");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (mensagens) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        // Raised here directly because onResume ran before activityBA existed and skipped it.
        processBA.raiseEvent(null, "activity_resume");
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null || this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(true);
        mostCurrent = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        if (activityBA != null) {
            // Posted so the resume event runs after the current message; the check skips it if the
            // activity was paused or replaced meanwhile.
            BA.handler.post(() -> {
                if (mostCurrent == this) {
                    processBA.setActivityPaused(false);
                    processBA.raiseEvent(_activity, "activity_resume");
                }
            });
        }
    }

    public static Class<?> getObject() {
        return mensagens.class;
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // Width 0: not laid out yet, so poll again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Fixes the layout params at the measured size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static String _globals() throws Exception {
        mostCurrent._lbmensagens = new LabelWrapper();
        mostCurrent._lbvaluemsg = new LabelWrapper();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        mostCurrent._activity.LoadLayout("lay_mensagens", mostCurrent.activityBA);
        return "";
    }

    public static String _activity_resume() throws Exception {
        // the layout's own text stays until a notification has arrived
        if (main._notifytitle.length() > 0 || main._notifybody.length() > 0) {
            // Both labels are set when either text is non-empty, so a message with only a body
            // shows an empty title: title "" and body "x" give labels "" and "x".
            mostCurrent._lbmensagens.setText(BA.ObjectToCharSequence(main._notifytitle));
            mostCurrent._lbvaluemsg.setText(BA.ObjectToCharSequence(main._notifybody));
        }
        return "";
    }

    public static String _lb_almentatxt_click() throws Exception {
        // Each tap adds 2 to the current size: 16 becomes 18, then 20.
        mostCurrent._lbvaluemsg.setTextSize((float) (mostCurrent._lbvaluemsg.getTextSize() + 2));
        return "";
    }

    public static String _lb_diminuitxt_click() throws Exception {
        // Each tap takes 2 away: 16 becomes 14.
        mostCurrent._lbvaluemsg.setTextSize((float) (mostCurrent._lbvaluemsg.getTextSize() - 2));
        return "";
    }
}
