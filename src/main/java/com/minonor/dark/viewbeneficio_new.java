/*
 * Starts like the app's other activities: onCreate sets up the shared process BA and polls every 5
 * ms for a laid-out width, then afterFirstLayout builds the activity BA and raises globals and
 * activity_create. activity_create does all the work once: it loads the scroll layout, opens the
 * database and the calendar helper, parses consulta_bf._response as one JSON object, fills the
 * labels, asks the calendar for the next payment date and writes NIS, name and program into
 * tb_user row 1. Nothing is refreshed on resume.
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
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.ref.WeakReference;

/**
 * The benefit that consulta_bf found: fills the labels from its JSON response and the next payment
 * date, and keeps the user's NIS, name and program in tb_user so that home greets the user. The
 * top bar closes it.
 */
public class viewbeneficio_new extends Activity {
    public static viewbeneficio_new mostCurrent;
    public static BA processBA;
    /**
     * Static, reset in each onCreate, so each new instance waits for its own layout.
     */
    static boolean afterFirstLayout;
    static boolean isFirst = true;
    BALayout layout;
    BA activityBA;
    ActivityWrapper _activity;
    public Common __c = null;
    public ScrollViewWrapper _scrollview_beneficio = null;
    public LabelWrapper _lbgetnome = null;
    public LabelWrapper _lbgetnis = null;
    public LabelWrapper _lbgetvalor = null;
    public LabelWrapper _lbgetestado = null;
    public LabelWrapper _lbgetcidade = null;
    public LabelWrapper _lbgetmsg = null;
    public LabelWrapper _lbgetproxpag = null;
    public LabelWrapper _lbmesref = null;
    /**
     * A new easymysql for each instance, created in _globals; it opens the database only when
     * activity_create initializes it.
     */
    public easymysql _database = null;
    public calendarview _calendario = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.minonor.dark",
                    "com.minonor.dark.viewbeneficio_new")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        // Stays paused until afterFirstLayout has raised activity_create.
        processBA.setActivityPaused(true);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when startFromActivity returns true is the first layout poll posted here.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "com.minonor.dark", "com.minonor.dark.viewbeneficio_new");
        processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
        BA.LogInfo("** Activity (viewbeneficio_new) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If another instance became current during activity_create, this one stays paused.
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // _activity is null before afterFirstLayout, so a pause that early leaves the state alone.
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
        // Before afterFirstLayout there is no activity BA, and that method unpauses the BA itself.
        if (activityBA != null) {
            processBA.setActivityPaused(false);
        }
    }

    public static Class<?> getObject() {
        return viewbeneficio_new.class;
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout || mostCurrent == null) {
                return;
            }
            // Not laid out yet; try again in 5 ms.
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
        mostCurrent._scrollview_beneficio = new ScrollViewWrapper();
        mostCurrent._lbgetnome = new LabelWrapper();
        mostCurrent._lbgetnis = new LabelWrapper();
        mostCurrent._lbgetvalor = new LabelWrapper();
        mostCurrent._lbgetestado = new LabelWrapper();
        mostCurrent._lbgetcidade = new LabelWrapper();
        mostCurrent._lbgetmsg = new LabelWrapper();
        mostCurrent._lbgetproxpag = new LabelWrapper();
        mostCurrent._lbmesref = new LabelWrapper();
        mostCurrent._database = new easymysql();
        mostCurrent._calendario = new calendarview();
        return "";
    }

    public static String _activity_create(boolean firstTime) throws Exception {
        JSONParser _parser = new JSONParser();
        Map _beneficio = null;
        mostCurrent._activity.LoadLayout("scroll_view_beneficio", mostCurrent.activityBA);
        mostCurrent._scrollview_beneficio.getPanel().LoadLayout("view_beneficio_new", mostCurrent.activityBA);
        // A fixed 700 dips whatever the content; on a density 2 screen the panel is 1400 px tall.
        mostCurrent._scrollview_beneficio.getPanel().setHeight(Common.DipToCurrent(700));
        // Must come before the UPDATE below, which uses _database._sql.
        mostCurrent._database._initialize(processBA);
        mostCurrent._calendario._initialize(processBA);
        // consulta_bf._response has to hold a JSON object at this point; NextObject reads it into
        // a Map.
        _parser.Initialize(consulta_bf._response);
        _beneficio = _parser.NextObject();
        // The NIS is turned into a string once and reused for its label, the payment date lookup
        // and the tb_user update.
        String _nis = BA.ObjectToString(_beneficio.Get("nis"));
        mostCurrent._lbgetnome.setText(BA.ObjectToCharSequence(_beneficio.Get("nome")));
        mostCurrent._lbgetnis.setText(BA.ObjectToCharSequence(_nis));
        // Prefixed with the currency sign: a valor of "600,00" shows as "R$ 600,00".
        mostCurrent._lbgetvalor.setText(BA.ObjectToCharSequence("R$ " + BA.ObjectToString(_beneficio.Get("valor"))));
        mostCurrent._lbgetestado.setText(BA.ObjectToCharSequence(_beneficio.Get("estado")));
        mostCurrent._lbgetcidade.setText(BA.ObjectToCharSequence(_beneficio.Get("cidade")));
        mostCurrent._lbgetmsg.setText(BA.ObjectToCharSequence(_beneficio.Get("mensagem")));
        mostCurrent._lbmesref.setText(BA.ObjectToCharSequence(_beneficio.Get("mesref")));
        mostCurrent._lbgetproxpag.setText(BA.ObjectToCharSequence(mostCurrent._calendario._proximo_pagamento(_nis, Common.True)));
        // Only row 1 is updated; easymysql inserts that row when it creates tb_user, so the update
        // has a row to change.
        mostCurrent._database._sql.ExecNonQuery2("UPDATE tb_user SET nnis = ?, nome = ?, nprograma = ? WHERE uid = 1",
                Common.ArrayToList(new Object[]{_nis, _beneficio.Get("nome"), _beneficio.Get("programa")}));
        return "";
    }

    public static String _lbtopmenu_click() throws Exception {
        // Finish closes the activity; its onPause then clears mostCurrent.
        mostCurrent._activity.Finish();
        return "";
    }
}
