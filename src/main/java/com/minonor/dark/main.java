/*
 * Drives the app's home screen as a B4A activity: the Android lifecycle callbacks at the top
 * forward to one process-wide BA object, which raises the lowercase event subs further down
 * (activity_create, activity_resume, clicks, timer ticks). Once the first layout pass is done, it
 * loads the layouts, reads the intro and user rows from a local SQLite database, and sets up ads.
 * On resume it rebuilds the greeting, the formatted NIS and the next-payment countdown from the
 * tb_user row and the calendar helper. Static fields hold process-wide state shared by the subs.
 * mostCurrent points at the live instance whose view wrappers those subs change. Dialogs,
 * permission checks and animations run as ResumableSub state machines that return at each wait and
 * are resumed later with the result.
 */
package com.minonor.dark;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.AnimationWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.HorizontalScrollViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.GradientDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Implements B4AActivity so the framework can add menu items and route events. Both a static and
 * an instance half exist because B4A subs are static methods that reach views through mostCurrent.
 */
public class main extends Activity implements B4AActivity {
    /**
     * Cursor on the single intro row (id 1). It is opened in _activity_create and left open,
     * because _timersplash_tick reads its primeira_vez column again several seconds later. It is
     * closed before being reopened on the next create.
     */
    public static SQL.CursorWrapper _qry_pvez;
    public static SQL.CursorWrapper _tempcursor;
    /**
     * Cursor on the tb_user row with uid 1. _activity_create and _activity_resume each reopen it,
     * read the columns they need and close it again.
     */
    public static SQL.CursorWrapper _usercursor;
    /**
     * Copies of the title and body parsed from a tapped notification's JSON payload in
     * _activity_resume.
     */
    public static String _notifytitle = "";
    public static String _notifybody = "";
    /**
     * Ticks every 2000 ms into _timer1_tick, which rotates the loading text. The event prefix
     * "Timer1" is what links it to that sub.
     */
    public static Timer _loadingtimer;
    /**
     * Guard for ResumableSub_abreNT: 0 until the first notification dialog has been shown in this
     * process, then 1, so later calls do nothing.
     */
    public static int _notifyshown;
    /**
     * Name of the database file copied from assets to internal storage on the first create. It is
     * derived in _process_globals, so it must be set before _activity_create runs.
     */
    public static String _dbfilename = "";
    /**
     * One-shot timer of 7600 ms (event prefix "timersplash"). It is enabled only when the splash
     * panel is visible after the layout loads, and it disables itself on its first tick.
     */
    public static Timer _splashtimer;
    public static easymysql _dbhelper;
    /**
     * True while the roll-down settings menu is shown. Set by _lbsetings_click, cleared at the end
     * of ResumableSub_HideRollMenu, and read by _activity_keypress to decide what the back key
     * does.
     */
    public static boolean _menuopen;
    /**
     * Current calendar year as text, set in _activity_create. It is compared with _baseyear
     * without regard to case, to choose between the countdown view and the "waiting for the
     * calendar" message.
     */
    public static String _currentyear = "";
    /**
     * Timestamp taken once in _activity_create. _showpaymentstatus builds "today" from it, so a
     * resume on a later day still uses the creation date.
     */
    public static long _nowtimestamp;
    /**
     * Year covered by the bundled payment calendar, set in _globals. It is shown in the calendar
     * notice and the footer, and the next year is derived from it by adding 1.
     */
    public static String _baseyear = "";
    public static String _currentdatelabel = "";
    public static calendarview _calendarhelper;
    /**
     * Last starting intent already handled by _activity_resume. Comparing against it stops the
     * same notification payload from being parsed again on each resume.
     */
    public static IntentWrapper _lastlaunchintent;
    /**
     * Days until the next payment, as last computed in _activity_resume. It is forced to 0 when
     * the count falls outside 1..100, and it feeds the progress ring and the countdown text.
     */
    public static int _daystopayment;
    /**
     * Notification title and body waiting to be shown. A length of at least 1 shows the alert icon
     * on resume; at least 5 makes the splash tick open the dialog.
     */
    public static String _pendingtitle = "";
    public static String _pendingbody = "";
    public static String _bannerunitid = "";
    /**
     * Page of the two-page intro currently shown (0 or 1). _currentintro toggles it, and
     * ResumableSub_lbBtnNext_Click uses it to decide whether Next finishes the intro.
     */
    public static int _intropage;
    public static boolean _darktheme;
    /**
     * 0 while the horizontal shortcuts are visible, 1 once the fade-out on scroll has started. It
     * stops the fade from restarting on each scroll event past the threshold.
     */
    public static int _scrollalpha;
    /**
     * Index into the three loading messages, advanced modulo 3 by _timer1_tick.
     */
    public static int _loadingindex;
    /**
     * Set by WaitForLayout once the root layout has a non-zero width. It stops the runnable from
     * starting afterFirstLayout twice. onCreate clears it for each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * Cache for _xorwithpackagekey: slots 0 to 2 are filled once per process from package data,
     * and slot 3 is rewritten on each call from the key argument.
     */
    private static byte[][] xorKeys;
    /**
     * When true, onPause raises the pause event but keeps mostCurrent and the BA's unpaused state.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    static boolean isFirst = true;
    /**
     * Instance that currently owns the screen. It is null between a real pause and the next
     * resume, and the static subs reach all views through it.
     */
    public static main mostCurrent;
    /**
     * Weak link to an instance that was paused without finishing, so that a new onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide BA created by the first onCreate. Events are raised, hooks run and the paused
     * state is tracked through it for all later instances.
     */
    public static BA processBA;
    /**
     * Ensures initializeProcessGlobals runs the process-global setup of all modules only once per
     * process.
     */
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    /**
     * Per-instance BA bound to this activity's layout. It is null until afterFirstLayout runs,
     * which onResume relies on.
     */
    BA activityBA;
    BALayout layout;
    /**
     * Items collected through addMenuItem before onCreateOptionsMenu turns them into real menu
     * entries.
     */
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached results of subExists lookups for the key subs: null means not looked up yet. They are
     * filled on the first key event so that later events skip the lookup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public adshelper _adhelper = null;
    public AdViewWrapper _banner = null;
    public circularprogressbar _circularprogressbar1 = null;
    public ScrollViewWrapper _scrollvhome_vertical = null;
    public HorizontalScrollViewWrapper _horizontalscrollview1 = null;
    public CSBuilder _builder = null;
    public LabelWrapper _lbusern = null;
    public LabelWrapper _lb_dias_prox_pag = null;
    public PanelWrapper _pn_topo_home = null;
    public LabelWrapper _lb_lupa_btn_cstbf = null;
    public LabelWrapper _lb_calend_consulta = null;
    public LabelWrapper _lbiconenotify = null;
    public LabelWrapper _lb_lupa_const_auxi = null;
    public LabelWrapper _lb_faq = null;
    public PanelWrapper _pnmenu = null;
    public BitmapDrawable _bd = null;
    public AnimationWrapper _animish = null;
    public AnimationWrapper _anirollboton = null;
    public PanelWrapper _panel1 = null;
    public PanelWrapper _pn_splash1 = null;
    public PanelWrapper _pn_sobre = null;
    public LabelWrapper _lbnislogado = null;
    public LabelWrapper _lbversionname = null;
    public LabelWrapper _lbbtnnext = null;
    public ImageViewWrapper _img_splash1 = null;
    public LabelWrapper _lbtextosplash1 = null;
    public LabelWrapper _lbtitulosplash1 = null;
    public LabelWrapper _lbsobre = null;
    public LabelWrapper _lbcurrentpg1 = null;
    public LabelWrapper _lbcurrentpg2 = null;
    public PanelWrapper _pnadon = null;
    public PanelWrapper _panel4 = null;
    public PanelWrapper _panel3 = null;
    public PanelWrapper _pn_consulta_calendario = null;
    public PanelWrapper _pn_splash = null;
    public LabelWrapper _lbnomebene = null;
    public LabelWrapper _lb_ultima_consulta = null;
    public LabelWrapper _lbalertamsg = null;
    public ImageViewWrapper _img_splash = null;
    public LabelWrapper _labelsocial = null;
    public LabelWrapper _label20 = null;
    public LabelWrapper _lbsetings = null;
    public LabelWrapper _lbnewnis = null;
    public LabelWrapper _lbbtnsair = null;
    public LabelWrapper _lblcarregando = null;
    /**
     * Messages cycled by _timer1_tick. Its three entries match the modulo 3 used there.
     */
    public List _loadingmessages = null;
    public LabelWrapper _lb_aviso_pagts = null;
    public dateutils _dateutils = null;
    public starter _starter = null;
    public consulta_bf _consulta_bf = null;
    public view_calendario _view_calendario = null;
    public faq _faq = null;
    public firebasemessaging _firebasemessaging = null;
    public viewbeneficio_new _viewbeneficio_new = null;
    public mensagens _mensagens = null;
    public firebasemessaging2 _firebasemessaging2 = null;
    public httputils2service _httputils2service = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA survives activity recreation, so the BA, its sub table (loadHtSubs) and the
        // device scale are built only once per process.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.minonor.dark",
                    "com.minonor.dark.main")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previous = main.previousOne;
            if (previous != null) {
                Activity activity = previous.get();
                // The identity check keeps the activity from finishing itself when the weak
                // reference still points at this same instance.
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        // Keeps events from being delivered to a half-built activity. afterFirstLayout or
        // ResumeMessage clears the flag later.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the weak link to the previous activity BA; afterFirstLayout installs a new one
        // once activityBA exists.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first layout check is posted 5 ms later, and only when the starter helper returns
        // true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Second half of creation, run once the root layout has real dimensions. It builds the
     * activity BA, runs both global initialisers, raises activity_create and then activity_resume.
     * The order matters: activity_create uses the view wrappers that _globals creates.
     */
    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was pending. In that case
        // the stale instance does nothing.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA, "com.minonor.dark", "com.minonor.dark.main");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the framework's view id counter before the layout files create their views.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra CREATE and SHELL events are raised only when the BA runs in shell mode.
        if (BA.isShellModeRuntimeCheck(main.processBA)) {
            if (isFirst) {
                main.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            main.processBA.raiseEvent2(null, true, "CREATE", true, "com.minonor.dark.main", main.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before activity globals because _globals and activity_create read
        // state such as the timers and the database helper that _process_globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // After the first create in the process, isFirst stays false, so activity_create's
        // firstTime branch (the database copy) runs once.
        isFirst = false;
        // activity_create may have started another activity or finished this one. In that case the
        // resume step is skipped.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        main.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, and only on API 11 and above, so that
        // onCreateOptionsMenu rebuilds the menu from the items added during activity_create.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only if a sub is there to handle its click.
            // Reflection keeps the code loadable on API levels without ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> items = this.menuItems;
        if (items == null) {
            // Returning false tells Android to show no menu when no items were added.
            return false;
        }
        for (B4AMenuItem item : items) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    // Items flagged addToBar are shown in the action bar if room allows; the
                    // others stay in the overflow menu.
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class)
                                .invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lowercased with the BA culture because the BA looks up subs by
            // lowercase name.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class token passed to CallSubNew, CallSubDelayed3 and the ads helper so that they target
     * this module.
     */
    public static Class<?> getObject() {
        return main.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above, back is handled in a posted runnable instead of inline, and the
            // press counts as consumed right away. HandleKeyDelayed may still call finish() once
            // the sub returns false.
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent makes the new intent the one that GetStartingIntent returns in later resumes.
        // _activity_resume compares it with _lastlaunchintent to find new notification payloads.
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause can arrive before afterFirstLayout ran; with no wrapper there is nothing to pause.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Dismisses any open B4A message box so it doesn't outlive the activity window.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that is only going to the background is remembered so that the next onCreate
        // can finish it.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        // activityBA is still null while the first layout is pending
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the "globals" sub, which recreates this instance's view wrappers and resets
     * per-activity state. It has to run before the layout files are loaded.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o;
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                o = new Object[]{permissions[i], true};
            } else {
                o = new Object[]{permissions[i], false};
            }
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static boolean isAnyActivityVisible() {
        // True when any of the six activity modules listed has a current instance. mostCurrent is
        // non-null only between resume and a real pause, so this reports whether one of them is in
        // the foreground.
        boolean vis = false;
        vis = vis | (main.mostCurrent != null);
        vis = vis | (consulta_bf.mostCurrent != null);
        vis = vis | (view_calendario.mostCurrent != null);
        vis = vis | (faq.mostCurrent != null);
        vis = vis | (viewbeneficio_new.mostCurrent != null);
        vis = vis | (mensagens.mostCurrent != null);
        return vis;
    }

    public static void _abrent(String title, String body) throws Exception {
        // Starts the notification dialog state machine. It returns at once, and the dialog
        // continues as events arrive.
        new ResumableSub_abreNT(null, title, body).resume(processBA, null);
    }

    public static String _activity_click() throws Exception {
        return "";
    }

    /**
     * Runs once per activity creation after the layouts can be loaded. It prepares the database,
     * timers and ads, loads the main layout and the scroll contents, chooses splash or intro, and
     * upgrades the user table if needed. Several later subs depend on views or state set here.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // The database file is copied out of assets only on the first create in the process, and
        // only when no copy exists yet, so user data already in internal storage is never
        // overwritten.
        if (firstTime) {
            if (!File.Exists(File.getDirInternal(), _dbfilename)) {
                File.Copy(File.getDirAssets(), _dbfilename, File.getDirInternal(), _dbfilename);
                File.Delete(File.getDirAssets(), _dbfilename);
            }
        }
        mostCurrent._adhelper._initialize(processBA);
        // The timers are initialized here but only _loadingtimer starts now. _splashtimer waits
        // until the layout shows whether the splash panel is visible.
        _splashtimer.Initialize(processBA, "timersplash", 7600L);
        _loadingtimer.Initialize(processBA, "Timer1", 2000L);
        _loadingtimer.setEnabled(true);
        // The database helper has to be initialized before any _runsql call below.
        _dbhelper._initialize(processBA);
        mostCurrent._activity.LoadLayout("1", mostCurrent.activityBA);
        if (mostCurrent._pn_splash.getVisible()) {
            _splashtimer.setEnabled(true);
        }
        // Closes the cursor left open by an earlier create before replacing it.
        if (_qry_pvez.IsInitialized()) {
            _qry_pvez.Close();
        }
        _qry_pvez = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) _dbhelper._runsql("SELECT * FROM intro where id = 1", false));
        // Position 0 selects the single row returned; GetString reads from the current position.
        _qry_pvez.setPosition(0);
        // the intro pages are shown only until the user has gone through them once
        if (_qry_pvez.GetString("primeira_vez").equals(BA.NumberToString(0))) {
            mostCurrent._pn_splash.setVisible(false);
            mostCurrent._pn_splash1.setVisible(true);
        }
        // The scroll contents are loaded into the inner panels. The vertical panel is fixed at 600
        // dip and the horizontal one at 580 dip, because a scroll view scrolls only as far as its
        // inner panel's size.
        mostCurrent._scrollvhome_vertical.getPanel().LoadLayout("conteudo_scroll_home", mostCurrent.activityBA);
        mostCurrent._scrollvhome_vertical.getPanel().setHeight(Common.DipToCurrent(600));
        mostCurrent._horizontalscrollview1.getPanel()
                .LoadLayout("conteudo_horizon_scrl_home", mostCurrent.activityBA);
        mostCurrent._horizontalscrollview1.getPanel().setWidth(Common.DipToCurrent(580));
        _setscrollbarsenabled((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._horizontalscrollview1.getObject()), false, false);
        _setscrollbarsenabled((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) mostCurrent._scrollvhome_vertical.getObject()), false, false);
        // Sets the initial accent colour of the shortcut labels;
        // _togglebuttondarktheme_checkedchange later replaces it through the same sub.
        _settextcolors(Colors.RGB(39, 174, 96));
        _setstatusbarcolor(Colors.RGB(29, 34, 40));
        mostCurrent._lbversionname.setText(BA.ObjectToCharSequence("" + B4AApplication.getVersionName()));
        _usercursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) _dbhelper._runsql("SELECT * FROM tb_user where uid = 1", false));
        _usercursor.setPosition(0);
        // older databases lack the program name column
        if (_usercursor.getColumnCount() <= 3) {
            Common.LogImpl("", BA.ObjectToString(_dbhelper._runsql(
                    "ALTER TABLE tb_user ADD COLUMN nprograma TEXT default Benef\u00edcio", true)), 0);
        } else {
            Common.LogImpl("", "j\u00e1 existe a coluna...", 0);
        }
        _usercursor.Close();
        // Both gradient stops are the same colour, so the splash background is a flat fill.
        GradientDrawable background = new GradientDrawable();
        int[] gradientColors = new int[2];
        gradientColors[0] = Colors.RGB(247, 247, 247);
        gradientColors[1] = Colors.RGB(247, 247, 247);
        background.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class, ""),
                gradientColors);
        mostCurrent._pn_splash.setBackground(background.getObject());
        _currentyear = BA.NumberToString(DateTime.GetYear(DateTime.getNow()));
        _nowtimestamp = DateTime.getNow();
        mostCurrent._labelsocial.setVisible(true);
        mostCurrent._label20.setText(BA.ObjectToCharSequence("" + _baseyear + " Dev Acme Studio"));
        // Consent and ads setup continues on its own in ResumableSub_CheckConsentAndAddAds; the
        // lines below do not wait for it.
        _startconsentandads();
        mostCurrent._adhelper._setupads(_currentdatelabel, getObject(), "OpenAd");
        // The banner placement reads the calendar panel's position, so it must run after the
        // scroll layout has loaded.
        _loadbannerad();
        _calendarhelper._initialize(processBA);
        return "";
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        // While the menu is open, back closes the about panel first and only hides the menu on a
        // second press. Both presses are consumed. Other keys return false and get default
        // handling.
        if (_menuopen) {
            if (keyCode == KeyCodes.KEYCODE_BACK) {
                if (mostCurrent._pn_sobre.getVisible()) {
                    mostCurrent._pn_sobre.setVisible(false);
                } else {
                    Common.CallSubNew(processBA, getObject(), "HideRollMenu");
                }
                return true;
            }
            return false;
        }
        // Reached only when the menu is closed, so this returns false. HandleKeyDelayed then
        // finishes the activity if the key was back.
        return _menuopen;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Ads are paused only when the user closes the activity, not when it goes to the
        // background.
        if (userClosed) {
            mostCurrent._adhelper._pauseads();
        }
        return "";
    }

    /**
     * Rebuilds the header and the payment card from the tb_user row on each resume, handles a
     * notification payload in the starting intent, then loads the banner ad. A name of "Teste"
     * marks the logged-out state that the logout sub writes.
     */
    public static String _activity_resume() throws Exception {
        // After the process was restarted, the helper may be uninitialized when resume runs; it is
        // reinitialized before the query.
        if (!_dbhelper.IsInitialized()) {
            _dbhelper._initialize(processBA);
        }
        _usercursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) _dbhelper._runsql("SELECT * FROM tb_user where uid = 1", false));
        _usercursor.setPosition(0);
        if (_usercursor.GetString("nome").equals("Teste")) {
            mostCurrent._lbusern.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize().Color(Colors.White)
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold().Append(BA.ObjectToCharSequence("")).Pop()
                    .PopAll().getObject()));
            mostCurrent._lbnislogado.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                    .Color(Colors.White).Append(BA.ObjectToCharSequence("")).Pop().Bold()
                    .Append(BA.ObjectToCharSequence("Bem Vindo(a)")).Pop().PopAll().getObject()));
        } else {
            String formattedNis = _formatnis(_usercursor.GetString("nnis"));
            // Only the first word of the name is shown. For example "MARIA DA SILVA" becomes
            // "Maria da silva" and displays as "Maria".
            String[] nameParts = Regex.Split(" ", _capitalizefirst(_usercursor.GetString("nome")));
            mostCurrent._lbusern.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize().Color(Colors.White)
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold().Append(BA.ObjectToCharSequence(nameParts[0]))
                    .Pop().PopAll().getObject()));
            mostCurrent._lbnewnis.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize().Color(Colors.White)
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold().Append(BA.ObjectToCharSequence(formattedNis))
                    .Pop().PopAll().getObject()));
            mostCurrent._lbnislogado.setText(BA.ObjectToCharSequence(BA.ObjectToString(mostCurrent._builder
                    .Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence(_greeting())).Pop().Bold()
                    .Append(BA.ObjectToCharSequence("")).Pop().PopAll()) + ""));
            mostCurrent._lbbtnsair.setVisible(true);
            mostCurrent._circularprogressbar1._progress(0.0F, BA.NumberToString(0));
        }
        String nis = _usercursor.GetString("nnis");
        if (_usercursor.GetString("nome").equals("Teste")) {
            mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                    .Color(Colors.RGB(110, 102, 128))
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold()
                    .Append(BA.ObjectToCharSequence("consulta ")).Pop()
                    .Append(BA.ObjectToCharSequence("e saiba exatamente quantos dias faltam para o pr\u00f3ximo pagamento!"))
                    .PopAll().getObject()));
            mostCurrent._circularprogressbar1._progress(0.0F, BA.NumberToString(0));
        } else {
            // _proximo_pagamento returns the next payment date as a dd/MM/yyyy string, which
            // _daysuntildate turns into whole days from today.
            int days = _daysuntildate(_calendarhelper._proximo_pagamento(nis, false));
            _daystopayment = days;
            // Counts from 1 to 7 get the countdown wording and 8 to 100 the wording with the
            // expected date. 0, negatives and counts over 100 fall through to the status branch
            // below.
            if (days > 0 && days <= 100) {
                if (days < 8) {
                    mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                            .Color(Colors.RGB(110, 102, 128))
                            .Append(BA.ObjectToCharSequence("A contagem regressiva para o ")).Bold()
                            .Append(BA.ObjectToCharSequence("pr\u00f3ximo pagamento")).Pop()
                            .Append(BA.ObjectToCharSequence(" est\u00e1 em andamento, restam apenas ")).Pop().Bold()
                            .Append(BA.ObjectToCharSequence(Integer.valueOf(_daystopayment))).Pop()
                            .Append(BA.ObjectToCharSequence(" dias.")).PopAll().getObject()));
                } else {
                    mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                            .Color(Colors.RGB(110, 102, 128))
                            .Append(BA.ObjectToCharSequence("Faltam ")).Pop().Bold()
                            .Append(BA.ObjectToCharSequence(Integer.valueOf(_daystopayment))).Pop()
                            .Append(BA.ObjectToCharSequence(" dias para o seu pr\u00f3ximo pagamento. "))
                            .Append(BA.ObjectToCharSequence("\nPrevisto para "
                            + _calendarhelper._proximo_pagamento(nis, false))).PopAll().getObject()));
                }
            } else {
                _daystopayment = 0;
                // In the calendar's own year, a missing upcoming date means this month's payment
                // has already happened, so its status is shown. In any other year the text says
                // the calendar for the base year plus one has not been released.
                if (_currentyear.equalsIgnoreCase(_baseyear)) {
                    _showpaymentstatus(nis);
                } else {
                    mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                            .Color(Colors.RGB(110, 102, 128))
                            .Append(BA.ObjectToCharSequence("Estamos aguardando a libera\u00e7\u00e3o do ")).Pop()
                            .Bold().Append(BA.ObjectToCharSequence("calend\u00e1rio de pagamentos ")).Pop()
                            .Append(BA.ObjectToCharSequence("" + _usercursor.GetString("nprograma") + " para "
                            + BA.NumberToString(Double.parseDouble(_baseyear) + 1.0))).PopAll()
                            .getObject()));
                }
            }
            // The ring shows the share of the month elapsed only in the base year; otherwise it
            // stays empty.
            if (_currentyear.equalsIgnoreCase(_baseyear)) {
                mostCurrent._circularprogressbar1._progress(_percentofmonthelapsed(_daystopayment),
                        BA.NumberToString(_daystopayment));
            } else {
                mostCurrent._circularprogressbar1._progress(0.0F, BA.NumberToString(0));
            }
        }
        IntentWrapper startingIntent = mostCurrent._activity.GetStartingIntent();
        // The starting intent is handled only once per distinct intent; on later resumes of the
        // same intent the equality check skips it.
        if (startingIntent.IsInitialized() && !startingIntent.equals(_lastlaunchintent)) {
            _lastlaunchintent = startingIntent;
            // the notification payload arrives as a JSON object with title and body
            if (startingIntent.HasExtra("Notification_Tag")) {
                Common.LogImpl("", "entrou aqui", 0);
                String notificationTag = BA.ObjectToString(startingIntent.GetExtra("Notification_Tag"));
                JSONParser parser = new JSONParser();
                parser.Initialize(notificationTag);
                Map payload = parser.NextObject();
                _pendingtitle = BA.ObjectToString(payload.Get("title"));
                _pendingbody = BA.ObjectToString(payload.Get("body"));
                _notifytitle = BA.ObjectToString(payload.Get("title"));
                _notifybody = BA.ObjectToString(payload.Get("body"));
                mostCurrent._lbalertamsg.setVisible(true);
            }
        }
        // Same column-count test as the migration in _activity_create. It falls back to a fixed
        // program label when the nprograma column is absent.
        if (_usercursor.getColumnCount() > 3) {
            mostCurrent._lbnomebene.setText(BA.ObjectToCharSequence(_usercursor.GetString("nprograma")));
            mostCurrent._lb_ultima_consulta.setText(BA.ObjectToCharSequence(_usercursor.GetString("nprograma")));
        } else {
            mostCurrent._lbnomebene.setText(BA.ObjectToCharSequence("Benef\u00edcio"));
            mostCurrent._lb_ultima_consulta.setText(BA.ObjectToCharSequence("Benef\u00edcio"));
        }
        // A notification parsed on an earlier resume keeps the alert icon visible even when this
        // intent carried nothing new.
        if (_pendingtitle.length() >= 1) {
            mostCurrent._lbalertamsg.setVisible(true);
        }
        // The cursor is closed only here, after the last column read, so the reads above must stay
        // before this line.
        _usercursor.Close();
        mostCurrent._banner.LoadAd();
        mostCurrent._lb_aviso_pagts.setText(BA.ObjectToCharSequence("Calend\u00e1rio " + _baseyear));
        Common.LogImpl("", "resume carregada", 0);
        return "";
    }

    /**
     * Fires when the fade started in ResumableSub_ScrollvHome_vertical_ScrollChanged ends
     * ("Animation" is the event name given there). It hides the shortcuts so they stay gone after
     * the alpha animation is stopped.
     */
    public static String _animation_animationend() throws Exception {
        mostCurrent._horizontalscrollview1.setVisible(false);
        Common.LogImpl("", "The End ...", 0);
        return "";
    }

    /**
     * End of the roll-down animation started by ResumableSub_HideRollMenu; hides the menu panel
     * once it has slid off screen.
     */
    public static String _anirollboton_animationend() throws Exception {
        mostCurrent._pnmenu.setVisible(false);
        return "";
    }

    public static String _loadbannerad() throws Exception {
        // Sizes the banner from the helper's ad size map and centres it below the calendar panel
        // inside the scroll content. It then moves the two shortcut panels and the social label
        // down to make room.
        Map adSize = mostCurrent._adhelper._getadsize();
        int adWidth = (int) BA.ObjectToNumber(adSize.Get("width"));
        // Free width is the full screen width in pixels minus the ad width. For example, 1080 -
        // 960 = 120, which gives a left offset of 60 so the banner sits centred.
        double freeWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - adWidth;
        mostCurrent._pnadon.Initialize(mostCurrent.activityBA, "");
        mostCurrent._banner.Initialize2(mostCurrent.activityBA, "BannerAd", _bannerunitid, adSize.Get("native"));
        PanelWrapper scrollPanel = mostCurrent._scrollvhome_vertical.getPanel();
        View adPanelView = mostCurrent._pnadon.getObject();
        int calendarBottom = mostCurrent._pn_consulta_calendario.getTop()
                + mostCurrent._pn_consulta_calendario.getHeight();
        // the banner is centered horizontally just below the calendar panel
        scrollPanel.AddView(adPanelView, (int) (freeWidth / 2.0), Common.DipToCurrent(12) + calendarBottom, adWidth,
                (int) BA.ObjectToNumber(adSize.Get("height")));
        // panel3 and panel4 go 80 dip below the calendar panel, leaving a 12 dip gap plus room for
        // the banner. The social label then follows 20 dip below panel4.
        mostCurrent._panel3.setTop(mostCurrent._pn_consulta_calendario.getTop()
                + mostCurrent._pn_consulta_calendario.getHeight() + Common.DipToCurrent(80));
        mostCurrent._panel4.setTop(mostCurrent._pn_consulta_calendario.getTop()
                + mostCurrent._pn_consulta_calendario.getHeight() + Common.DipToCurrent(80));
        mostCurrent._labelsocial.setTop(mostCurrent._panel4.getTop() + mostCurrent._panel4.getHeight()
                + Common.DipToCurrent(20));
        // The banner view fills the container panel at the same size; the container is what gets
        // positioned in the scroll content.
        mostCurrent._pnadon.AddView(mostCurrent._banner.getObject(), 0, 0, adWidth,
                (int) BA.ObjectToNumber(adSize.Get("height")));
        mostCurrent._pnadon.setColor(Colors.Transparent);
        return "";
    }

    public static String _btnfloating_click() throws Exception {
        return "";
    }

    public static int _daysuntildate(String dateString) throws Exception {
        // Sets the global date format to dd/MM/yyyy, which both the target string and today's date
        // go through.
        DateTime.setDateFormat("dd/MM/yyyy");
        long endTime = DateTime.DateParse(dateString);
        // one extra hour absorbs daylight saving shifts before dividing by a day in milliseconds
        double diff = endTime - DateTime.DateParse(DateTime.Date(DateTime.getNow())) + DateTime.TicksPerHour;
        // The cast truncates toward zero, so a date one day in the past (-23 hours) gives 0, and
        // two days back gives -1.
        return (int) (diff / DateTime.TicksPerDay);
    }

    public static String _capitalizefirst(String str) throws Exception {
        // Lowercases the whole string and uppercases only the first character: "JOSE SOUZA"
        // becomes "Jose souza". An empty string gives "".
        String lower = str.toLowerCase();
        if (lower.length() > 0) {
            return lower.substring(0, 1).toUpperCase() + lower.substring(1);
        }
        return "";
    }

    public static Common.ResumableSubWrapper _checknotificationpermission() throws Exception {
        // Wraps the permission state machine so callers can Wait For its "complete" event and
        // receive its boolean result.
        ResumableSub_CheckAndRequestNotificationPermission rsub = new ResumableSub_CheckAndRequestNotificationPermission(null);
        rsub.resume(processBA, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public static void _startconsentandads() throws Exception {
        // Consent and ad start-up run as a resumable sub; this returns at once.
        new ResumableSub_CheckConsentAndAddAds(null).resume(processBA, null);
    }

    public static String _settextcolors(double color) throws Exception {
        // The colour comes in as a double from Colors.RGB and is narrowed back to an ARGB int for
        // setTextColor.
        int textColor = (int) color;
        mostCurrent._lb_lupa_btn_cstbf.setTextColor(textColor);
        mostCurrent._lb_calend_consulta.setTextColor(textColor);
        mostCurrent._lb_lupa_const_auxi.setTextColor(textColor);
        mostCurrent._lb_faq.setTextColor(textColor);
        return "";
    }

    public static String _currentintro() throws Exception {
        // Toggles between the two intro pages. Each branch swaps the indicator colours, the
        // picture and the texts, then flips _intropage, so repeated taps alternate 0 → 1 → 0.
        if (_intropage == 0) {
            mostCurrent._lbcurrentpg1.setColor(-3487030);
            mostCurrent._lbcurrentpg2.setColor(-7039852);
            mostCurrent._bd.Initialize(Common.LoadBitmap(File.getDirAssets(), "brazuca_dates.png").getObject());
            mostCurrent._bd.setGravity(Gravity.FILL);
            mostCurrent._img_splash1.setBackground(mostCurrent._bd.getObject());
            mostCurrent._lbtitulosplash1.setText(BA.ObjectToCharSequence("As datas de pagamento"));
            mostCurrent._lbbtnnext.setText(BA.ObjectToCharSequence("Come\u00e7ar"));
            mostCurrent._lbtextosplash1.setText(BA.ObjectToCharSequence("Tenha acesso a um calend\u00e1rio de pagamentos sempre atualizado e descubra quantos dias faltam para o pr\u00f3ximo pagamento."));
            _intropage = 1;
        } else if (_intropage == 1) {
            mostCurrent._lbcurrentpg2.setColor(-3487030);
            mostCurrent._lbcurrentpg1.setColor(-7039852);
            mostCurrent._bd.Initialize(Common.LoadBitmap(File.getDirAssets(), "brazuca_const.png").getObject());
            mostCurrent._bd.setGravity(Gravity.FILL);
            mostCurrent._img_splash1.setBackground(mostCurrent._bd.getObject());
            mostCurrent._lbtitulosplash1.setText(BA.ObjectToCharSequence("Acesse detalhes do seu benef\u00edcio"));
            mostCurrent._lbbtnnext.setText(BA.ObjectToCharSequence("Avan\u00e7ar"));
            mostCurrent._lbtextosplash1.setText(BA.ObjectToCharSequence("Agora consultar o seu benef\u00edcio ficou ainda mais r\u00e1pido e f\u00e1cil! Al\u00e9m disso, voc\u00ea tamb\u00e9m pode acessar o extrato do Aux\u00edlio de forma simples e pr\u00e1tica."));
            _intropage = 0;
        }
        return "";
    }

    public static String _formatnis(String nisOrig) throws Exception {
        // Formats an NIS for display as 3.3.4-1 digits. If the cleaned string is not exactly 11
        // characters, it is logged and returned unformatted.
        StringBuilderWrapper bu = new StringBuilderWrapper();
        bu.Initialize();
        String digits = Regex.Replace("", nisOrig, "");
        if (digits.length() != 11) {
            Common.LogImpl("", "O n\u00famero NIS deve conter 11 d\u00edgitos.", 0);
            return digits;
        }
        // For example "12345678901" becomes "123.456.7890-1".
        bu.Append(digits.substring(0, 3)).Append(".").Append(digits.substring(3, 6)).Append(".")
                .Append(digits.substring(6, 10)).Append("-").Append(digits.substring(10, 11));
        return bu.ToString();
    }

    public static String _globals() throws Exception {
        // Creates fresh wrappers for this activity instance before the layout loader binds them to
        // views. It also resets per-activity state such as the menu flag, intro page, scroll fade
        // flag and pending notification text.
        mostCurrent._adhelper = new adshelper();
        mostCurrent._banner = new AdViewWrapper();
        _currentdatelabel = "";
        _bannerunitid = "";
        mostCurrent._circularprogressbar1 = new circularprogressbar();
        mostCurrent._scrollvhome_vertical = new ScrollViewWrapper();
        mostCurrent._horizontalscrollview1 = new HorizontalScrollViewWrapper();
        mostCurrent._builder = new CSBuilder();
        mostCurrent._lbusern = new LabelWrapper();
        mostCurrent._lb_dias_prox_pag = new LabelWrapper();
        mostCurrent._pn_topo_home = new PanelWrapper();
        _darktheme = false;
        mostCurrent._lb_lupa_btn_cstbf = new LabelWrapper();
        mostCurrent._lb_calend_consulta = new LabelWrapper();
        mostCurrent._lbiconenotify = new LabelWrapper();
        mostCurrent._lb_lupa_const_auxi = new LabelWrapper();
        mostCurrent._lb_faq = new LabelWrapper();
        mostCurrent._pnmenu = new PanelWrapper();
        mostCurrent._bd = new BitmapDrawable();
        mostCurrent._animish = new AnimationWrapper();
        mostCurrent._anirollboton = new AnimationWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._pn_splash1 = new PanelWrapper();
        mostCurrent._pn_sobre = new PanelWrapper();
        _scrollalpha = 0;
        _daystopayment = 0;
        mostCurrent._lbnislogado = new LabelWrapper();
        mostCurrent._lbversionname = new LabelWrapper();
        mostCurrent._lbbtnnext = new LabelWrapper();
        _menuopen = false;
        mostCurrent._img_splash1 = new ImageViewWrapper();
        mostCurrent._lbtextosplash1 = new LabelWrapper();
        mostCurrent._lbtitulosplash1 = new LabelWrapper();
        mostCurrent._lbsobre = new LabelWrapper();
        mostCurrent._lbcurrentpg1 = new LabelWrapper();
        mostCurrent._lbcurrentpg2 = new LabelWrapper();
        _intropage = 0;
        mostCurrent._pnadon = new PanelWrapper();
        mostCurrent._panel4 = new PanelWrapper();
        mostCurrent._panel3 = new PanelWrapper();
        mostCurrent._pn_consulta_calendario = new PanelWrapper();
        _pendingtitle = "";
        _pendingbody = "";
        _notifyshown = 0;
        mostCurrent._pn_splash = new PanelWrapper();
        mostCurrent._lbnomebene = new LabelWrapper();
        mostCurrent._lb_ultima_consulta = new LabelWrapper();
        mostCurrent._lbalertamsg = new LabelWrapper();
        mostCurrent._img_splash = new ImageViewWrapper();
        _baseyear = "2024";
        _currentyear = "";
        mostCurrent._labelsocial = new LabelWrapper();
        mostCurrent._label20 = new LabelWrapper();
        mostCurrent._lbsetings = new LabelWrapper();
        mostCurrent._lbnewnis = new LabelWrapper();
        mostCurrent._lbbtnsair = new LabelWrapper();
        mostCurrent._lblcarregando = new LabelWrapper();
        // The empty list created on the line before is replaced at once by the three loading
        // messages that _timer1_tick cycles through.
        mostCurrent._loadingmessages = new List();
        mostCurrent._loadingmessages = Common.ArrayToList(new String[]{"Calend\u00e1rio atualizado!",
                "Informa\u00e7\u00f5es atualizadas!", "Carregando..."});
        _loadingindex = 0;
        _nowtimestamp = 0L;
        mostCurrent._lb_aviso_pagts = new LabelWrapper();
        return "";
    }

    public static void _hiderollmenu() throws Exception {
        // Starts the menu slide-out; _menuopen is cleared only when that sub resumes after its
        // sleep.
        new ResumableSub_HideRollMenu(null).resume(processBA, null);
    }

    public static String _iad_adclosed() throws Exception {
        Common.LogImpl("", "Closed", 0);
        return "";
    }

    public static String _iad_adopened() throws Exception {
        Common.LogImpl("", "Opened", 0);
        return "";
    }

    public static String _iad_failedtoreceivead(String errorCode) throws Exception {
        Common.LogImpl("", "Failed: " + errorCode, 0);
        return "";
    }

    public static String _iad_receivead() throws Exception {
        Common.LogImpl("", "IAd received. Now wait for the right moment to show the ad.", 0);
        return "";
    }

    public static void _labelsocial_click() throws Exception {
        // Opens a confirmation dialog and, unless it is answered negatively, the social profile in
        // a browser.
        new ResumableSub_LabelSocial_Click(null).resume(processBA, null);
    }

    public static String _lb_close_click() throws Exception {
        mostCurrent._pn_sobre.setVisible(false);
        return "";
    }

    public static String _lbalt_calendario_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._view_calendario.getObject());
        return "";
    }

    public static String _lbalt_compartilhe_click() throws Exception {
        // Builds a plain-text share intent with a store link built from the package name and wraps
        // it in a chooser titled "Compartilhar via...".
        IntentWrapper shareIntent = new IntentWrapper();
        shareIntent.Initialize("android.intent.action.SEND", "");
        shareIntent.SetType("text/plain");
        shareIntent.PutExtra("android.intent.extra.TEXT",
                "Consulta Bolsa Fam\u00edlia e Auxilio, Baixe agora mesmo no Google Play: https://play.google.com/store/apps/details?id="
                + B4AApplication.getPackageName());
        shareIntent.PutExtra("android.intent.extra.SUBJECT",
                "Consulte detalhes do seu benef\u00edcio, tudo isso e muito mais na palma da sua m\u00e3o.");
        shareIntent.WrapAsIntentChooser("Compartilhar via...");
        Common.StartActivity(processBA, shareIntent.getObject());
        return "";
    }

    public static String _lbalt_dicas_click() throws Exception {
        Common.ToastMessageShow(BA.ObjectToCharSequence("Obrigado por avaliar!"), true);
        String market = "market://details?id=" + B4AApplication.getPackageName();
        IntentWrapper marketIntent = new IntentWrapper();
        marketIntent.Initialize("android.intent.action.VIEW", market);
        Common.StartActivity(processBA, marketIntent.getObject());
        return "";
    }

    public static String _lbalt_extrato_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._mensagens.getObject());
        return "";
    }

    public static void _lbbtnnext_click() throws Exception {
        // Moves the intro forward. On its last page it also stores the intro as seen and asks for
        // notification permission.
        new ResumableSub_lbBtnNext_Click(null).resume(processBA, null);
    }

    public static void _lbbtnsair_click() throws Exception {
        // Asks for confirmation, then clears the stored user data and resets the header to the
        // logged-out state.
        new ResumableSub_lbBtnSair_Click(null).resume(processBA, null);
    }

    public static String _lbcurrentpg1_click() throws Exception {
        // Either page indicator toggles the intro page the same way through _currentintro.
        Common.CallSubNew(processBA, getObject(), "CurrentIntro");
        return "";
    }

    public static String _lbcurrentpg2_click() throws Exception {
        Common.CallSubNew(processBA, getObject(), "CurrentIntro");
        return "";
    }

    public static String _lbrollboton_click() throws Exception {
        Common.CallSubNew(processBA, getObject(), "HideRollMenu");
        return "";
    }

    public static String _lbsetings_click() throws Exception {
        // The flag must be set when the menu is shown so that back closes the menu instead of the
        // activity.
        _menuopen = true;
        mostCurrent._pnmenu.setVisible(true);
        return "";
    }

    public static String _lbskipintro_click() throws Exception {
        // Writing '1' to primeira_vez keeps the intro from showing on the next start;
        // _activity_create compares the column with "0".
        _dbhelper._runsql("UPDATE intro set primeira_vez ='1' WHERE id = 1", true);
        mostCurrent._pn_splash1.setVisible(false);
        return "";
    }

    public static String _greeting() throws Exception {
        // Hours 6 to 11 return "", 12 to 17 "Boa tarde", and all other hours "Boa noite".
        int hour = DateTime.GetHour(DateTime.getNow());
        return hour >= 6 && hour < 12 ? "" : hour >= 12 && hour < 18 ? "Boa tarde" : "Boa noite";
    }

    public static String _openad_failedtoreceivead(String errorCode) throws Exception {
        String message = "OpenAd_FailedToReceiveAd ErrorCode=" + Common.SmartStringFormatter("", errorCode);
        Common.LogImpl("", message, Colors.Green);
        return "";
    }

    public static String _openad_receivead() throws Exception {
        Common.LogImpl("", "OpenAd_ReceiveAd", Colors.Green);
        return "";
    }

    public static String _showpaymentstatus(String nis) throws Exception {
        // Builds today's date as day/MM/year from the creation timestamp. Only the month is padded
        // to two digits: 5 March gives "5/03/" followed by the current year. That string is
        // compared with the calendar helper's next date.
        int dayNow = DateTime.GetDayOfMonth(_nowtimestamp);
        int monthNow = DateTime.GetMonth(_nowtimestamp);
        String todayLabel = BA.NumberToString(dayNow) + "/" + Common.NumberFormat2(monthNow, 2, 0, 0, false) + "/"
                + _currentyear;
        // An exact match means today is the payment day; any other result reports the date of this
        // month's payment.
        if (_calendarhelper._proximo_pagamento(nis, false).equals(todayLabel)) {
            mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                    .Color(Colors.RGB(110, 102, 128))
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold().Append(BA.ObjectToCharSequence("pagamento"))
                    .Pop()
                    .Append(BA.ObjectToCharSequence(" deste m\u00eas foi disponibilizado hoje. \u2705\n"
                    + _calendarhelper._proximo_pagamento(nis, false))).PopAll().getObject()));
        } else {
            mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(mostCurrent._builder.Initialize()
                    .Color(Colors.RGB(110, 102, 128))
                    .Append(BA.ObjectToCharSequence("")).Pop().Bold().Append(BA.ObjectToCharSequence("pagamento"))
                    .Pop()
                    .Append(BA.ObjectToCharSequence(" deste m\u00eas foi disponibilizado em "
                    + _calendarhelper._proximo_pagamento(nis, false) + "")).PopAll().getObject()));
        }
        return "";
    }

    public static String _panel3_click() throws Exception {
        // Shows a fixed notice in an async dialog, so this returns before the user closes it.
        Common.MsgboxAsync(BA.ObjectToCharSequence("O extrato do Aux\u00edlio Brasil, esta desativado temporariamente.\n\nVale lembrar que o Auxilio Brasil foi subistuido pelo novo Bolsa Familia."),
                BA.ObjectToCharSequence("Antigo Aux\u00edlio Brasil"), processBA);
        return "";
    }

    public static String _panel4_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._faq.getObject());
        return "";
    }

    public static String _pn_consulta_calendario_click() throws Exception {
        Common.StartActivity(processBA, mostCurrent._view_calendario.getObject());
        return "";
    }

    public static String _pn_menu_consultabf_click() throws Exception {
        Common.LogImpl("", "Clikou para abrir consultaBF", 0);
        Common.StartActivity(processBA, mostCurrent._consulta_bf.getObject());
        return "";
    }

    public static String _pn_sobre_click() throws Exception {
        return "";
    }

    public static String _pn_splash_touch(int action, float x, float y) throws Exception {
        return "";
    }

    public static String _pn_splash1_click() throws Exception {
        return "";
    }

    /**
     * Touches on the transparent panel behind the menu close it. Each touch action calls
     * HideRollMenu again, including a down and an up from the same touch.
     */
    public static String _pninvisivelrollbtn_touch(int action, float x, float y) throws Exception {
        Common.CallSubNew(processBA, getObject(), "HideRollMenu");
        return "";
    }

    public static String _pnmenu_click() throws Exception {
        return "";
    }

    public static void _pnmenunotify_click() throws Exception {
        new ResumableSub_pnMenuNotify_Click(null).resume(processBA, null);
    }

    public static void _pnmenuprivacy_click() throws Exception {
        new ResumableSub_pnMenuPrivacy_Click(null).resume(processBA, null);
    }

    public static String _pnmenusobre_click() throws Exception {
        Common.LogImpl("", "Sobre", 0);
        // Loads the about text from sobre.txt in assets as UTF-8 and shows the about panel. The
        // reader is closed before the panel becomes visible.
        File.TextReaderWrapper tr = new File.TextReaderWrapper();
        tr.Initialize2(File.OpenInput(File.getDirAssets(), "sobre.txt").getObject(), "utf-8");
        mostCurrent._lbsobre.setText(BA.ObjectToCharSequence(tr.ReadAll()));
        tr.Close();
        mostCurrent._pn_sobre.setVisible(true);
        return "";
    }

    public static String _pnmenustatus_click() throws Exception {
        Common.LogImpl("", "Servi\u00e7os de terceiros", 0);
        // Reads the third-party notice from party.txt in assets and shows it in an async dialog.
        File.TextReaderWrapper tr = new File.TextReaderWrapper();
        tr.Initialize2(File.OpenInput(File.getDirAssets(), "party.txt").getObject(), "utf-8");
        String texto = tr.ReadAll();
        tr.Close();
        Common.MsgboxAsync(BA.ObjectToCharSequence(texto), BA.ObjectToCharSequence("Servi\u00e7os de terceiros"), processBA);
        return "";
    }

    /**
     * Converts days left into the share of the current month already elapsed, as a whole
     * percentage for the progress ring.
     */
    public static int _percentofmonthelapsed(int daysUntilPayment) throws Exception {
        int percent;
        // More than 31 days cannot fit in a month, so the ring shows a minimal 1 instead of a
        // negative value.
        if (daysUntilPayment > 31) {
            percent = 1;
        } else {
            int month = DateTime.GetMonth(DateTime.getNow());
            int daysInMonth = mostCurrent._dateutils._numberofdaysinmonth(mostCurrent.activityBA, month,
                    DateTime.GetYear(DateTime.getNow()));
            // For a 30-day month with 10 days left: (30 - 10) / 30 × 100 = 66.6, truncated to 66.
            // Zero days left gives 100.
            double elapsedDays = daysInMonth - daysUntilPayment;
            double monthLength = daysInMonth;
            percent = (int) (elapsedDays / monthLength * 100.0);
        }
        return percent;
    }

    public static void initializeProcessGlobals() {
        // Guarded by processGlobalsRun, so recreating activities does not reset process state such
        // as cursors, timers and the database helper.
        if (!processGlobalsRun) {
            processGlobalsRun = true;
            try {
                dateutils._process_globals();
                _process_globals();
                starter._process_globals();
                consulta_bf._process_globals();
                view_calendario._process_globals();
                faq._process_globals();
                firebasemessaging._process_globals();
                viewbeneficio_new._process_globals();
                mensagens._process_globals();
                firebasemessaging2._process_globals();
                httputils2service._process_globals();
            } catch (Exception e) {
                // Any failure in a module's setup is rethrown unchecked, which stops the activity
                // creation that called it.
                throw new RuntimeException(e);
            }
        }
    }

    // Decodes bytes by XOR-ing them with keys built from the package name, version name, version code and the given key.
    public static String _xorwithpackagekey(byte[] data, int key) throws Exception {
        // The decoding runs in the instance initializer of an anonymous Runnable whose run() is
        // empty, so it executes as soon as the object is built. data is changed in place, and the
        // same array is then read as UTF-8.
        new Runnable() {
            {
                // Integer division by 8 then a fixed offset. For key 800: 800 / 8 = 100, and 100 +
                // 503713 = 503813. Its four bytes, highest first, become key slot 3.
                int mixedKey = key / 8 + 503713;
                // Package name, version name and version code are read once per process and
                // cached; only slot 3 depends on the argument.
                if (main.xorKeys == null) {
                    main.xorKeys = new byte[4][];
                    main.xorKeys[0] = BA.packageName.getBytes("UTF8");
                    main.xorKeys[1] = BA.applicationContext.getPackageManager().getPackageInfo(BA.packageName, 0).versionName
                            .getBytes("UTF8");
                    if (main.xorKeys[1].length == 0) {
                        main.xorKeys[1] = "".getBytes("UTF8");
                    }
                    // Only the low 8 bits of versionCode are kept by the byte cast.
                    main.xorKeys[2] = new byte[]{(byte) BA.applicationContext.getPackageManager()
                            .getPackageInfo(BA.packageName, 0).versionCode};
                }
                main.xorKeys[3] = new byte[]{(byte) (mixedKey >>> 24), (byte) (mixedKey >>> 16),
                        (byte) (mixedKey >>> 8), (byte) mixedKey};
                // The four keys are applied one after another. Each repeats cyclically over the
                // data, using byteIndex modulo the key length, so a 3-byte key covers data bytes
                // 0, 1, 2, 0, 1, 2, and so on.
                for (int keyIndex = 0; keyIndex < 4; keyIndex++) {
                    int byteIndex = 0;
                    try {
                        while (true) {
                            byte[] bytes = data;
                            if (byteIndex >= bytes.length) {
                                break;
                            }
                            bytes[byteIndex] ^= main.xorKeys[keyIndex][byteIndex % main.xorKeys[keyIndex].length];
                            byteIndex++;
                        }
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }

            @Override
            public void run() {}
        };
        return new String(data, "UTF8");
    }

    /**
     * Creates the module's process-wide objects once per process: empty cursor and intent
     * wrappers, the two timers, the database helper and the calendar helper. The database file
     * name is also derived here. _activity_create uses all of them.
     */
    public static String _process_globals() throws Exception {
        _dbfilename = _xorwithpackagekey(new byte[]{}, 20112);
        _usercursor = new SQL.CursorWrapper();
        _qry_pvez = new SQL.CursorWrapper();
        _tempcursor = new SQL.CursorWrapper();
        _lastlaunchintent = new IntentWrapper();
        _splashtimer = new Timer();
        _notifytitle = "";
        _notifybody = "";
        _loadingtimer = new Timer();
        _dbhelper = new easymysql();
        _calendarhelper = new calendarview();
        return "";
    }

    public static void _scrollvhome_vertical_scrollchanged(int position) throws Exception {
        new ResumableSub_ScrollvHome_vertical_ScrollChanged(null, position).resume(processBA, null);
    }

    public static String _setscrollbarsenabled(ConcreteViewWrapper view, boolean vertical, boolean horizontal)
            throws Exception {
        // Wraps the view in a JavaObject to call the Android View methods that turn the two scroll
        // bars on or off by reflection.
        JavaObject jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), view.getObject());
        jo.RunMethod("setVerticalScrollBarEnabled", new Object[]{vertical});
        jo.RunMethod("setHorizontalScrollBarEnabled", new Object[]{horizontal});
        return "";
    }

    public static String _setstatusbarcolor(int color) throws Exception {
        // setStatusBarColor exists from Lollipop on; older versions keep the theme's bar colour.
        if (Phone.getSdkVersion() >= Build.VERSION_CODES.LOLLIPOP) {
            JavaObject js = new JavaObject();
            js.InitializeContext(processBA);
            JavaObject window = js.RunMethodJO("getWindow", (Object[]) Common.Null);
            // The window has to draw system bar backgrounds and drop the translucent status flag,
            // or Android ignores the status bar colour.
            window.RunMethod("addFlags", new Object[]{WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS});
            window.RunMethod("clearFlags", new Object[]{WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS});
            window.RunMethod("setStatusBarColor", new Object[]{color});
        }
        return "";
    }

    public static String _timer1_tick() throws Exception {
        // Shows the current message and advances the index: 0, 1, 2, 0, and so on every 2000 ms.
        mostCurrent._lblcarregando.setText(BA.ObjectToCharSequence(mostCurrent._loadingmessages.Get(_loadingindex)));
        _loadingindex = (_loadingindex + 1) % 3;
        return "";
    }

    public static String _timersplash_tick() throws Exception {
        // Disabled first so the splash slides away only once.
        _splashtimer.setEnabled(false);
        // Slides the splash panel to 101% of the screen height over 400 ms, which moves it fully
        // below the visible area.
        mostCurrent._pn_splash.SetLayoutAnimated(400, Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(101.0F, mostCurrent.activityBA), mostCurrent._pn_splash.getWidth(),
                mostCurrent._pn_splash.getHeight());
        // Reads the intro row cursor that _activity_create left open at position 0. When
        // primeira_vez is "1", the ads helper is told the intro was already seen.
        if (_qry_pvez.GetString("primeira_vez").equals(BA.NumberToString(1))) {
            mostCurrent._adhelper._markglobalintroseen(1);
        }
        // Pending notification text is shown only after the splash is gone. The dialog is opened
        // with CallSubDelayed3, so it runs after this tick returns.
        if (_pendingtitle.length() >= 5) {
            mostCurrent._lbalertamsg.setVisible(true);
            Common.CallSubDelayed3(processBA, getObject(), "abreNT", _pendingtitle, _pendingbody);
        }
        return "";
    }

    public static String _togglebuttondarktheme_checkedchange(boolean checked) throws Exception {
        // Dark mode paints the header a flat dark colour; light mode restores a two-colour
        // gradient. Each branch also updates _darktheme and the shortcut label colours.
        if (checked) {
            _darktheme = true;
            mostCurrent._pn_topo_home.setColor(Colors.RGB(27, 27, 31));
            _settextcolors(Colors.RGB(99, 110, 114));
        } else {
            _darktheme = false;
            int[] gradientColors = new int[2];
            gradientColors[0] = Colors.RGB(4, 211, 97);
            gradientColors[1] = Colors.RGB(0, 190, 255);
            GradientDrawable gradientLight = new GradientDrawable();
            gradientLight.Initialize(BA.getEnumFromString(android.graphics.drawable.GradientDrawable.Orientation.class,
                    ""), gradientColors);
            mostCurrent._pn_topo_home.setBackground(gradientLight.getObject());
            _settextcolors(Colors.RGB(130, 87, 229));
        }
        return "";
    }

    /**
     * Declared so activity_permissionresult exists as a sub; the notification permission code
     * receives the result through Wait For.
     */
    public static void _activity_permissionresult(String permission, boolean result) throws Exception {}

    public static void _complete(boolean success) throws Exception {}

    public static void _mobileads_ready() throws Exception {}

    public static void _msgbox_result(int result) throws Exception {}

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes the layout's size
     * and runs afterFirstLayout once on the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (main.afterFirstLayout) {
                return;
            }
            // The activity was paused or replaced before layout finished, so polling stops.
            if (main.mostCurrent == null) {
                return;
            }
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the measured size into the layout params, so later views are laid out against
            // fixed dimensions.
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Connects one Android menu item to its B4A click sub through the lowercased event name given
     * by onCreateOptionsMenu.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The item title is passed as the event sender; returning true marks the click as
            // handled.
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Runs the activity_keypress sub either directly or from a posted message (kc holds the key
     * code in that case).
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true answer from the sub consumes the key. A false answer on back finishes the
         * activity; other keys go to default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            } else if (keyCode == KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Delivers activity_resume after onResume has returned, provided the activity that posted it
     * is still the current one.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mc = mostCurrent;
            // The activity may have been paused or replaced between posting and running; the weak
            // reference also avoids keeping it alive.
            if (mc == null || mc != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            // Checked again in case something changed mostCurrent between the first check and
            // here.
            if (mc != mostCurrent) {
                return;
            }
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    public static class ResumableSub_abreNT extends BA.ResumableSub {
        NotificationWrapper _nt = null;
        int _result = 0;
        IntentWrapper _market = null;
        main parent;
        String _title;
        String _body;

        public ResumableSub_abreNT(main parent, String title, String body) {
            this.parent = parent;
            _title = title;
            _body = body;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each case sets the next state before acting. A return leaves the machine waiting,
            // and resume re-enters at the saved state with the dialog's result.
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 16;
                        if (main._notifyshown >= 1) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 16;
                        continue;
                    case 5:
                        state = 6;
                        (_nt = new NotificationWrapper()).Initialize();
                        // Cancels the notification with id 4 so it no longer appears in the
                        // notification shade once its content is shown here.
                        _nt.Cancel(4);
                        main._notifyshown = 1;
                        continue;
                    case 6:
                        state = 15;
                        if (_body.contains("market://")) {
                            state = 8;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 8:
                        state = 9;
                        Common.Msgbox2Async(BA.ObjectToCharSequence(_title), BA.ObjectToCharSequence(""), "SAIR",
                                "", "ACESSAR",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        // Overrides the state set at the top of the case: the next resume first
                        // stores the button code (17) and then goes on to 9.
                        state = 17;
                        return;
                    case 9:
                        state = 12;
                        // anything but the positive ("SAIR") button opens the link
                        if (_result != -1) {
                            state = 11;
                        }
                        continue;
                    case 11:
                        state = 12;
                        (_market = new IntentWrapper()).Initialize("android.intent.action.VIEW", _body);
                        Common.StartActivity(main.processBA, _market.getObject());
                        continue;
                    case 12:
                        state = 15;
                        continue;
                    case 14:
                        state = 15;
                        main._notifyshown = 1;
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_title + "\n\n" + _body), BA.ObjectToCharSequence(""),
                                main.processBA);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 9;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Resolves to true when notifications need no runtime permission or are already enabled: SDK
     * below 33, target SDK below 33, or notifications switched on. Otherwise it requests
     * POST_NOTIFICATIONS and returns the granted flag.
     */
    public static class ResumableSub_CheckAndRequestNotificationPermission extends BA.ResumableSub {
        Phone _p = null;
        JavaObject _ctxt = null;
        int _targetsdkversion = 0;
        JavaObject _notificationsmanager = null;
        boolean _notificationsenabled = false;
        RuntimePermissions _rp = null;
        String _permission = "";
        boolean _result = false;
        main parent;

        public ResumableSub_CheckAndRequestNotificationPermission(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _p = new Phone();
                        continue;
                    case 1:
                        state = 6;
                        // TIRAMISU is API 33, where POST_NOTIFICATIONS became a runtime
                        // permission.
                        if (Phone.getSdkVersion() < Build.VERSION_CODES.TIRAMISU) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 6:
                        state = 7;
                        (_ctxt = new JavaObject()).InitializeContext(main.processBA);
                        // Apps targeting below API 33 get the permission implicitly, so the app's
                        // own targetSdkVersion is read through its ApplicationInfo.
                        _targetsdkversion = (int) BA.ObjectToNumber(_ctxt.RunMethodJO("getApplicationInfo",
                                (Object[]) Common.Null).GetField("targetSdkVersion"));
                        continue;
                    case 7:
                        state = 12;
                        if (_targetsdkversion < Build.VERSION_CODES.TIRAMISU) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 12;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 12:
                        state = 13;
                        _notificationsmanager = new JavaObject();
                        _notificationsmanager = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                                _ctxt.RunMethod("getSystemService", new Object[]{"notification"}));
                        // NotificationManager.areNotificationsEnabled reflects both the permission
                        // and the user's notification toggle.
                        _notificationsenabled = BA.ObjectToBoolean(
                                _notificationsmanager.RunMethod("areNotificationsEnabled", (Object[]) Common.Null));
                        continue;
                    case 13:
                        state = 18;
                        if (_notificationsenabled) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 18;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                    case 18:
                        state = -1;
                        (_rp = new RuntimePermissions()).CheckAndRequest(main.processBA,
                                "android.permission.POST_NOTIFICATIONS");
                        // Waits for the event that onRequestPermissionsResult raises. result
                        // carries the permission name and the granted flag.
                        Common.WaitFor("activity_permissionresult", main.processBA, this, null);
                        state = 19;
                        return;
                    case 19:
                        state = -1;
                        _permission = (String) result[0];
                        _result = (Boolean) result[1];
                        Common.LogImpl("", _permission + ": " + BA.ObjectToString(_result), 0);
                        Common.ReturnFromResumableSub(this, _result);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Waits for the mobile ads SDK to be ready. It fetches consent info when the status is UNKNOWN
     * and shows the consent form when consent is REQUIRED and a form is available, then logs the
     * final status.
     */
    public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
        AdViewWrapper.MobileAdsWrapper _m = null;
        boolean _success = false;
        main parent;

        public ResumableSub_CheckConsentAndAddAds(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        _m = new AdViewWrapper.MobileAdsWrapper();
                        // Common.WaitFor receives the value returned by _m.Initialize, and resume
                        // is called again when mobileads_ready fires.
                        Common.WaitFor("mobileads_ready", main.processBA, this, _m.Initialize(main.processBA));
                        state = 8;
                        return;
                    case 1:
                        state = 4;
                        // Consent info is requested first only while the status is unknown; the
                        // status is then checked again in state 4.
                        if (main.mostCurrent._adhelper._getconsentstatus().equals("UNKNOWN")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.WaitFor("complete", main.processBA, this,
                                main.mostCurrent._adhelper._requestconsentform(false));
                        state = 9;
                        return;
                    case 4:
                        state = 7;
                        if (main.mostCurrent._adhelper._getconsentstatus().equals("REQUIRED")
                                && main.mostCurrent._adhelper._isconsentformavailable()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.WaitFor("complete", main.processBA, this,
                                main.mostCurrent._adhelper._showconsentform());
                        state = 10;
                        return;
                    case 7:
                        state = -1;
                        Common.LogImpl("", "Consent: " + main.mostCurrent._adhelper._getconsentstatus(), 0);
                        continue;
                    case 8:
                        state = 1;
                        Common.LogImpl("", "After MobileAds_Ready", Colors.Magenta);
                        continue;
                    case 9:
                        state = 4;
                        _success = (Boolean) result[0];
                        continue;
                    case 10:
                        state = 7;
                        _success = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Slides the menu panel down by twice the activity height over 950 ms. After 800 ms it stops
     * the animation and clears _menuopen, so back works normally again.
     */
    public static class ResumableSub_HideRollMenu extends BA.ResumableSub {
        main parent;

        public ResumableSub_HideRollMenu(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        main.mostCurrent._anirollboton.InitializeTranslate(main.mostCurrent.activityBA,
                                "AniRollBoton", 0.0F, 0.0F, 0.0F, main.mostCurrent._activity.getHeight() * 2);
                        main.mostCurrent._anirollboton.setDuration(950L);
                        main.mostCurrent._anirollboton.Start(main.mostCurrent._pnmenu.getObject());
                        // Sleep returns control to the message loop; the sub resumes in state 1
                        // after about 800 ms.
                        Common.Sleep(main.mostCurrent.activityBA, this, 800);
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        main.mostCurrent._anirollboton.Stop(main.mostCurrent._pnmenu.getObject());
                        main._menuopen = false;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Asks before leaving the app and opens the social profile in a browser when the answer is not
     * the negative button.
     */
    public static class ResumableSub_LabelSocial_Click extends BA.ResumableSub {
        int _result = 0;
        IntentWrapper _i = null;
        main parent;

        public ResumableSub_LabelSocial_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The dialog is not cancelable and only the positive button has a label.
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Voc\u00ea sera redirecionado o nosso perfil no Instagram. Deseja visitar agora?"),
                                BA.ObjectToCharSequence("Siga @acmestudio"), "Sim", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        // -2 is the negative button
                        if (_result != -2) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_i = new IntentWrapper())
                                .Initialize("android.intent.action.VIEW", "https://www.instagram.com/acmestudio/");
                        Common.StartActivity(main.processBA, _i.getObject());
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Handles Next on the intro. From page 1 or later it stores the intro as seen, hides the
     * intro, and waits for the notification permission check. From page 0 it shows the first page
     * and moves _intropage to 1.
     */
    public static class ResumableSub_lbBtnNext_Click extends BA.ResumableSub {
        boolean _haspermission = false;
        main parent;

        public ResumableSub_lbBtnNext_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 12;
                        if (main._intropage >= 1) {
                            state = 3;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 3:
                        state = 4;
                        // The same database update as _lbskipintro_click, so finishing and
                        // skipping the intro both leave primeira_vez at '1'.
                        main._dbhelper._runsql("UPDATE intro set primeira_vez ='1' WHERE id = 1", true);
                        main.mostCurrent._pn_splash1.setVisible(false);
                        // The result of the permission check decides between a log line and a
                        // toast that says permission was denied.
                        Common.WaitFor("complete", main.processBA, this, main._checknotificationpermission());
                        state = 13;
                        return;
                    case 4:
                        state = 9;
                        if (_haspermission) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        Common.LogImpl("", "Permite notificacao", 0);
                        continue;
                    case 8:
                        state = 9;
                        Common.LogImpl("", "no permission", 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permiss\u00e3o para Notifica\u00e7\u00f5es Negada."),
                                true);
                        continue;
                    case 9:
                        state = 12;
                        continue;
                    case 11:
                        state = 12;
                        main.mostCurrent._lbcurrentpg1.setColor(-3487030);
                        main.mostCurrent._lbcurrentpg2.setColor(-7039852);
                        main.mostCurrent._bd.Initialize(Common.LoadBitmap(File.getDirAssets(), "brazuca_dates.png").getObject());
                        main.mostCurrent._bd.setGravity(Gravity.FILL);
                        main.mostCurrent._img_splash1.setBackground(main.mostCurrent._bd.getObject());
                        main.mostCurrent._lbtitulosplash1.setText(BA.ObjectToCharSequence("Datas de pagamento"));
                        main.mostCurrent._lbbtnnext.setText(BA.ObjectToCharSequence("Come\u00e7ar"));
                        main.mostCurrent._lbtextosplash1.setText(BA.ObjectToCharSequence("Tenha acesso a um calend\u00e1rio de pagamentos sempre atualizado e descubra quantos dias faltam para o pr\u00f3ximo pagamento."));
                        main._intropage = 1;
                        continue;
                    case 12:
                        state = -1;
                        continue;
                    case 13:
                        state = 4;
                        _haspermission = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Confirms logout, then writes the placeholder name "Teste" and NIS '0' that _activity_resume
     * treats as logged out. It also resets the header, the countdown text and the progress ring to
     * match.
     */
    public static class ResumableSub_lbBtnSair_Click extends BA.ResumableSub {
        int _result = 0;
        main parent;

        public ResumableSub_lbBtnSair_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Deseja sair?\nAo fazer logout, todas as informa\u00e7\u00f5es ser\u00e3o removidas do seu dispositivo.\n\nSer\u00e1 preciso inserir novamente o NIS para futuras consultas."),
                                BA.ObjectToCharSequence(""), "", "", "SIM",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        // "SIM" is the negative button, so any answer but positive logs out
                        if (_result != -1) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The menu is hidden first, because logout is started from inside it.
                        Common.CallSubNew(main.processBA, main.getObject(), "HideRollMenu");
                        main._dbhelper._runsql("UPDATE tb_user set nnis ='0', nome ='Teste' WHERE uid = 1", true);
                        // Also clears the NIS stored in tb_NIS, so the next query has to ask for
                        // it again.
                        main._dbhelper._runsql("UPDATE tb_NIS set nis ='' WHERE id = 1", true);
                        main.mostCurrent._lbusern.setText(BA.ObjectToCharSequence(main.mostCurrent._builder.Initialize()
                                .Color(Colors.White).Append(BA.ObjectToCharSequence("")).Pop().Bold()
                                .Append(BA.ObjectToCharSequence("")).Pop().PopAll().getObject()));
                        main.mostCurrent._lbnislogado.setText(BA.ObjectToCharSequence(main.mostCurrent._builder
                                .Initialize().Color(Colors.White).Append(BA.ObjectToCharSequence("")).Pop().Bold()
                                .Append(BA.ObjectToCharSequence("Bem Vindo(a)")).Pop().PopAll().getObject()));
                        main.mostCurrent._lbbtnsair.setVisible(false);
                        main.mostCurrent._lbnewnis.setText(BA.ObjectToCharSequence(""));
                        main.mostCurrent._lb_dias_prox_pag.setText(BA.ObjectToCharSequence(main.mostCurrent._builder
                                .Initialize().Color(Colors.RGB(110, 102, 128))
                                .Append(BA.ObjectToCharSequence("")).Pop().Bold()
                                .Append(BA.ObjectToCharSequence("consulta ")).Pop()
                                .Append(BA.ObjectToCharSequence("e saiba exatamente quantos dias faltam para o pr\u00f3ximo pagamento!"))
                                .PopAll().getObject()));
                        main.mostCurrent._circularprogressbar1._progress(0.0F, BA.NumberToString(0));
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Opera\u00e7\u00e3o realizada com sucesso"),
                                true);
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Runs the notification permission check from the menu and reports the outcome in a toast.
     */
    public static class ResumableSub_pnMenuNotify_Click extends BA.ResumableSub {
        boolean _haspermission = false;
        main parent;

        public ResumableSub_pnMenuNotify_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("", "notify", 0);
                        Common.WaitFor("complete", main.processBA, this, main._checknotificationpermission());
                        state = 7;
                        return;
                    case 1:
                        state = 6;
                        if (_haspermission) {
                            state = 3;
                            continue;
                        }
                        state = 5;
                        continue;
                    case 3:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("As notifica\u00e7\u00f5es est\u00e3o ativadas."),
                                true);
                        continue;
                    case 5:
                        state = 6;
                        Common.LogImpl("", "no permission", 0);
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Permiss\u00e3o para Notifica\u00e7\u00f5es Negada."),
                                true);
                        continue;
                    case 6:
                        state = -1;
                        continue;
                    case 7:
                        state = 1;
                        _haspermission = (Boolean) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Asks before leaving the app and opens the privacy policy page in a browser when the answer
     * is not the negative button.
     */
    public static class ResumableSub_pnMenuPrivacy_Click extends BA.ResumableSub {
        int _result = 0;
        IntentWrapper _i = null;
        main parent;

        public ResumableSub_pnMenuPrivacy_Click(main parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("", "privacy", 0);
                        Common.Msgbox2Async(BA.ObjectToCharSequence("Voc\u00ea sera redirecionado para um link externo. Deseja visitar agora?"),
                                BA.ObjectToCharSequence("Polit\u00edca de Privacidade"), "Sim", "", "",
                                (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
                                (Bitmap) Common.Null), main.processBA, false);
                        Common.WaitFor("msgbox_result", main.processBA, this, null);
                        state = 5;
                        return;
                    case 1:
                        state = 4;
                        // -2 is the negative button
                        if (_result != -2) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_i = new IntentWrapper())
                                .Initialize("android.intent.action.VIEW", "https://www.acmestudio.example/privacidade-termos/");
                        Common.StartActivity(main.processBA, _i.getObject());
                        continue;
                    case 4:
                        state = -1;
                        continue;
                    case 5:
                        state = 1;
                        _result = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Fades out the horizontal shortcuts once the home page is scrolled to 102 px or more, and
     * shows them again at 100 or less. Position 101 changes nothing, which keeps small scrolls
     * around the threshold from flickering.
     */
    public static class ResumableSub_ScrollvHome_vertical_ScrollChanged extends BA.ResumableSub {
        main parent;
        int _position;

        public ResumableSub_ScrollvHome_vertical_ScrollChanged(main parent, int position) {
            this.parent = parent;
            _position = position;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 10;
                        if (_position >= 102) {
                            state = 3;
                            continue;
                        }
                        if (_position <= 100) {
                            state = 9;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 7;
                        // The fade starts only while _scrollalpha is 0; setting it to 1 keeps
                        // later scroll events past 102 from restarting it.
                        if (main._scrollalpha <= 0) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        // fade out the horizontal shortcuts once the page is scrolled down
                        state = 7;
                        main._scrollalpha = 1;
                        main.mostCurrent._animish.InitializeAlpha(main.mostCurrent.activityBA, "Animation", 1.0F, 0.0F);
                        main.mostCurrent._animish.setDuration(700L);
                        main.mostCurrent._animish.Start(main.mostCurrent._horizontalscrollview1.getObject());
                        // Stops the animation after 650 ms of its 700 ms. _animation_animationend
                        // then hides the view so it doesn't jump back to full opacity.
                        Common.Sleep(main.mostCurrent.activityBA, this, 650);
                        state = 11;
                        return;
                    case 7:
                        state = 10;
                        continue;
                    case 9:
                        state = 10;
                        main._scrollalpha = 0;
                        // Scrolling back to the top resets the flag and shows the shortcuts again
                        // without an animation.
                        main.mostCurrent._horizontalscrollview1.setVisible(true);
                        continue;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 7;
                        main.mostCurrent._animish.Stop(main.mostCurrent._horizontalscrollview1.getObject());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Plain record for an ad's width, height and native size object. Initialize marks it set up
     * with zero sizes, and toString lists the fields through the BA helper.
     */
    public static class _adsize {
        public int Height;
        public boolean IsInitialized;
        public Object Native;
        public int Width;

        public void Initialize() {
            IsInitialized = true;
            Native = new Object();
            Width = 0;
            Height = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
