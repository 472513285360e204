/*
 * Runs the activity start-up: onCreate builds the shared process BA once, installs a BALayout and
 * starts WaitForLayout, which polls every 5 ms until the layout has a width and then calls
 * afterFirstLayout. That builds the activity BA and raises globals and then activity_create, which
 * loads both layouts and sizes the scroll panel. mostCurrent names the instance in front; the
 * steps check it so an instance that has been replaced stops.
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
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;

import java.lang.ref.WeakReference;

/**
 * Questions and answers about the app's screens, in a scroll view whose panel is as tall as its
 * content. The back key closes it.
 */
public class faq extends Activity {
    /**
     * The static subs reach their views through this field, so they only work while it is set:
     * onCreate and onResume set it, onPause clears it.
     */
    public static faq mostCurrent;
    public static BA processBA;
    /**
     * Static, and reset in each onCreate, so every new instance waits for its own first layout.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public ScrollViewWrapper _scrollfaq = null;
    public PanelWrapper _pn_conteudo = null;
    public LabelWrapper _lbtitulofaq = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Created once per process and kept by every later instance.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.minonor.dark",
                    "com.minonor.dark.faq")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first poll is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.minonor.dark", "com.minonor.dark.faq");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (faq) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If another instance became current during activity_create, this one is left paused.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null until afterFirstLayout has run, so a pause before then changes
        // nothing.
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
            processBA.setActivityPaused(false);
        }
    }

    public static Class<?> getObject() {
        return faq.class;
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // A width of 0 means the view has not been laid out yet; check again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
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
        mostCurrent._scrollfaq = new ScrollViewWrapper();
        mostCurrent._pn_conteudo = new PanelWrapper();
        mostCurrent._lbtitulofaq = new LabelWrapper();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        // lay_faq binds _scrollfaq and lay_faq_scroll binds _pn_conteudo, so both loads must come
        // before the height is set below; a content panel at top 20 with height 1500 gives a
        // scroll panel 1520 tall.
        mostCurrent._activity.LoadLayout("lay_faq", mostCurrent.activityBA);
        mostCurrent._scrollfaq.getPanel().LoadLayout("lay_faq_scroll", mostCurrent.activityBA);
        // the scroll panel ends where its content ends
        mostCurrent._scrollfaq.getPanel().setHeight(mostCurrent._pn_conteudo.getTop() + mostCurrent._pn_conteudo.getHeight());
        return "";
    }
}
