package com.minonor.dark;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class consulta_bf extends Activity implements B4AActivity {
    /**
     * Token taken from the "message" field of a successful auth reply; sent as the x-access-token
     * header of the benefit request and checked by _iad_adclosed before it starts that request.
     */
    public static String _tmp_tkauth = "";
    /**
     * Reused for the single-row NIS read in _activity_resume, which closes it before returning.
     */
    public static SQL.CursorWrapper _cursor;
    /**
     * Raw body of the last successful benefit download, stored before its shape is checked.
     */
    public static String _response = "";
    /**
     * Built in the click handler from _cod and sent as the "user" field of the auth body.
     */
    public static String _key = "";
    /**
     * Set in _activity_create and zeroed in _globals, like _mode2; only _cod is read afterwards in
     * this class.
     */
    public static int _mode1;
    public static int _mode2;
    /**
     * Fixed in _activity_create and turned into the leading part of _key when the button is
     * clicked.
     */
    public static int _cod;
    /**
     * Passed as the ad unit id to the banner's Initialize2 in _activity_create.
     */
    public static String _ad_id = "";
    /**
     * Base address to which the "/api/v2/..." paths are appended; set once in _process_globals.
     */
    public static String _api = "";
    /**
     * NIS text captured when the button is clicked; sent as the "client" field and saved to tb_NIS
     * when the checkbox is checked.
     */
    public static String _nis = "";
    /**
     * Stops WaitForLayout from running afterFirstLayout twice; onCreate resets it to false for
     * each new instance.
     */
    static boolean afterFirstLayout;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and keeps
     * mostCurrent set.
     */
    public static boolean dontPause;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * True until the first activity_create of the process has been raised; passed to it as
     * firstTime.
     */
    static boolean isFirst = true;
    /**
     * The live instance; set in onCreate and onResume, cleared in onPause unless dontPause is set.
     * Every static handler dereferences it, so they fail if called while it is null.
     */
    public static consulta_bf mostCurrent;
    /**
     * Weak reference to an instance that was paused without finishing; a later onCreate finishes
     * it if it is a different object, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Process-wide dispatcher created by the first onCreate and reused by later instances; the
     * per-screen activityBA is built on top of it.
     */
    public static BA processBA;
    private static boolean processGlobalsRun;
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up the activity_keypress handler; null until the first key press,
     * so the lookup runs only once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public EditTextWrapper _txtconsultanis = null;
    public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
    public easymysql _database = null;
    public adshelper _adshelper = null;
    public AdViewWrapper _banner = null;
    public AdViewWrapper.InterstitialAdWrapper _interstitial = null;
    public PanelWrapper _panel = null;
    public LabelWrapper _btn_consultar = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public starter _starter = null;
    public view_calendario _view_calendario = null;
    public faq _faq = null;
    public firebasemessaging _firebasemessaging = null;
    public viewbeneficio_new _viewbeneficio_new = null;
    public mensagens _mensagens = null;
    public firebasemessaging2 _firebasemessaging2 = null;
    public httputils2service _httputils2service = null;

    /**
     * Builds processBA on the first creation in the process, or finishes a stale earlier instance
     * on later ones, then sets up the root layout and schedules the rest of creation for after the
     * first layout pass.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "com.minonor.dark",
                    "com.minonor.dark.consulta_bf")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = consulta_bf.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (consulta_bf).");
                    activity.finish();
                }
            }
        }
        // Marked paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Android only accepts window features before content is set, so this has to precede
        // setContentView.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Drops the shared reference to the old screen's BA; afterFirstLayout installs the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When startFromActivity returns true the layout poll is posted here with a 5 ms delay;
        // otherwise the helper, which receives the same runnable, is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root layout has a width: creates the per-screen BA and wrapper, runs global
     * initialization, then raises activity_create followed by activity_resume.
     */
    private void afterFirstLayout() {
        // A newer instance may have become current while this one waited for layout; only the
        // current one continues.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, consulta_bf.processBA, "com.minonor.dark",
                "com.minonor.dark.consulta_bf");
        consulta_bf.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering before any layout is loaded for this screen.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(consulta_bf.processBA)) {
            if (isFirst) {
                consulta_bf.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            BA processBA = consulta_bf.processBA;
            processBA.raiseEvent2(null, true, "CREATE", true, "com.minonor.dark.consulta_bf", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first, then _globals creates the fresh wrappers that
        // _activity_create calls methods on, which would fail on null fields if this step were
        // skipped.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo(new StringBuilder("** Activity (consulta_bf) Create ").append(isFirst ? "(first time)" : "")
                .append(" **").toString());
        consulta_bf.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared only after the event, so the first activity_create sees firstTime true and every
        // later one sees false.
        isFirst = false;
        // activity_create can finish or replace the screen; if this is no longer current, resume
        // is not raised.
        if (this != mostCurrent) {
            return;
        }
        consulta_bf.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (consulta_bf) Resume **");
        consulta_bf.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            try {
                // Invoked by reflection so the menu is rebuilt with items added during create;
                // guarded to API 11 and later, and failures are only printed.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items lazily in insertion order; onCreateOptionsMenu adds them to the menu in
     * that same order.
     */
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
            // The home button is enabled only when a handler for the home-click event exists; a
            // failure here is printed and the menu is still built.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the whole menu and the items below are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false tells Android not to show a menu when no items were added.
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                try {
                    if (item.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class)
                                .invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each click raises the item's lowercased event name with "_click" appended, for
            // example an event name "Save" raises "save_click".
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button arrives as android.R.id.home and is routed to its own event
        // instead of the base handling.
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
        // Raised only when a handler exists, so screens without one pay no dispatch cost.
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    /**
     * Class passed as the target to CallSubNew2, CallSubDelayed2 and httpjob initialization so
     * calls and job results come back to this module.
     */
    public static Class<?> getObject() {
        return consulta_bf.class;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hook returning true consumes the key before any handler runs.
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // back key is handled after the current event on newer Android versions
            if (keyCode == KeyCodes.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys run the handler synchronously; only a false answer for a non-back key
            // falls through to the default handling.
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
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A handler result of null counts as handled, so only an explicit false passes the key
            // to the base class.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that a later getIntent returns the newest intent.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Raises activity_pause with whether the screen is finishing, and unless dontPause is set
     * marks the process paused and clears mostCurrent.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Before the first layout pass no wrapper exists and no pause event is raised.
        if (_activity == null) {
            return;
        }
        // A stale instance pausing after a newer one took over must not clear the newer one's
        // state.
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before the screen goes to the background.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (consulta_bf) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (consulta_bf) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A screen paused without finishing is remembered so the next onCreate can finish it.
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
        // activityBA is still null on the first start, where afterFirstLayout raises resume
        // itself; on later resumes the event is posted so it runs after the current message.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The hook receives only the two codes; the intent goes to processBA alone.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One permission event is raised per entry, pairing each name with the grant result at the
        // same index.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    /**
     * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
     * rethrown unchecked, which aborts creation of this screen.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
            return;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Loads the layout, initializes the database and ad helpers, centres a 300x250 dip panel that
     * holds the banner, and sets the fixed values behind _key.
     */
    public static String _activity_create(boolean firstTime) throws Exception {
        // Views that the code below uses without initializing, such as _txtconsultanis and
        // _btn_consultar, have to come from this layout.
        mostCurrent._activity.LoadLayout("lay_consulta_bf", mostCurrent.activityBA);
        mostCurrent._database._initialize(processBA);
        mostCurrent._adshelper._initialize(processBA);
        // Initialized here so that _activity_resume and AuthV2 can load and show it.
        mostCurrent._interstitial.Initialize(mostCurrent.activityBA, "", "");
        // Both gravity flags are combined with a bitwise OR into one value.
        mostCurrent._txtconsultanis.setGravity(Bit.Or(Gravity.CENTER_VERTICAL, Gravity.CENTER));
        _key = "";
        _mode1 = 16;
        _mode2 = 1;
        _cod = 16 * 2 + 1;
        // horizontal space left beside the 300dip ad panel
        double panelWidth = Common.PerXToCurrent(100.0F, mostCurrent.activityBA) - Common.DipToCurrent(300);
        mostCurrent._panel.Initialize(mostCurrent.activityBA, "");
        mostCurrent._panel.setColor(Colors.RGB(243, 242, 250));
        mostCurrent._activity.AddView(mostCurrent._panel.getObject(), (int) (panelWidth / 2.0),
                Common.DipToCurrent(40), Common.DipToCurrent(300), Common.DipToCurrent(250));
        // The medium-rectangle size matches the 300x250 dip panel, and the banner is added to fill
        // it exactly.
        mostCurrent._banner.Initialize2(mostCurrent.activityBA, "BannerAd", _ad_id, AdViewWrapper.SIZE_IAB_MRECT);
        mostCurrent._panel.AddView(mostCurrent._banner.getObject(), 0, 0, Common.DipToCurrent(300),
                Common.DipToCurrent(250));
        mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
        return "";
    }

    /**
     * Has no body; pausing is handled by onPause itself.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        return "";
    }

    /**
     * Loads the banner, fills the NIS field from row ID 1 of tb_NIS, and preloads the interstitial
     * so AuthV2 can show it.
     */
    public static String _activity_resume() throws Exception {
        mostCurrent._banner.LoadAd();
        // The code assumes this query returns a row with ID 1, since it moves straight to position
        // 0 and reads from it.
        _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                (Cursor) mostCurrent._database._runsql("SELECT nis FROM tb_NIS where ID = 1", false));
        _cursor.setPosition(0);
        if (!_cursor.GetString("nis").equals("") && !_cursor.GetString("nis").equals(BA.NumberToString(0))) {
            mostCurrent._txtconsultanis.setText(BA.ObjectToCharSequence(_cursor.GetString("nis")));
        } else {
            mostCurrent._txtconsultanis.setText(BA.ObjectToCharSequence(_cursor.GetString("nis")));
        }
        if (_cursor.GetString("nis").equals("")) {
            mostCurrent._checkbox1.setChecked(true);
        } else {
            mostCurrent._checkbox1.setChecked(true);
        }
        // Closed here because the cursor is static and reused on the next resume.
        _cursor.Close();
        mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
        // Initializes the database helper again if it is not initialized before the next query
        // needs it.
        if (!mostCurrent._database.IsInitialized()) {
            mostCurrent._database._initialize(processBA);
        }
        mostCurrent._interstitial.LoadAd(mostCurrent.activityBA);
        return "";
    }

    /**
     * Starts the auth state machine; the call returns once the request is sent, and the rest runs
     * when the job completes.
     */
    public static void _authv2(String cliente) throws Exception {
        new ResumableSub_AuthV2(null, cliente).resume(processBA, null);
    }

    /**
     * Runs on the button click: checks the network, hides the keyboard, validates the NIS, then
     * disables the button and calls AuthV2 by name.
     */
    public static String _btn_consultar_click() throws Exception {
        Common.LogImpl("", "btn consulta", 0);
        if (_isnetworkconnected()) {
            mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Aguarde..."));
            Phone.HideKeyboard(mostCurrent._activity);
            // Worked example: "12345678901" has 11 characters and passes, "1234567890" has 10 and
            // fails; only the length is checked, not that the characters are digits.
            if (_validade_nis(mostCurrent._txtconsultanis.getText())) {
                // Disabled so a second tap cannot start a parallel request; the AuthV2 and
                // ConsultaBFAuth0k paths re-enable it.
                mostCurrent._btn_consultar.setEnabled(false);
                _nis = mostCurrent._txtconsultanis.getText();
                _key = BA.NumberToString(_cod) + "labs";
                Common.LogImpl("", "NIS correto! chama a callsub", 0);
                // AuthV2 builds its request from _key and _nis; the text passed here is only kept
                // in its _cliente field.
                Common.CallSubNew2(processBA, getObject(), "AuthV2", mostCurrent._txtconsultanis.getText());
            } else {
                Common.MsgboxAsync(BA.ObjectToCharSequence("por favor, digite um NIS v\u00e1lido."),
                        BA.ObjectToCharSequence(""), processBA);
                mostCurrent._txtconsultanis.RequestFocus();
                mostCurrent._btn_consultar.setEnabled(true);
                mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
            }
        } else {
            Common.MsgboxAsync(BA.ObjectToCharSequence(""), BA.ObjectToCharSequence(""), processBA);
        }
        return "";
    }

    public static String _btn_voltar_click() throws Exception {
        mostCurrent._activity.Finish();
        return "";
    }

    /**
     * Follows the context to the connectivity service and its active network info; no active
     * network gives null and so false, and a network that is still connecting counts as connected.
     */
    public static boolean _isnetworkconnected() throws Exception {
        Reflection reflection = new Reflection();
        reflection.Target = reflection.GetContext(processBA);
        reflection.Target = reflection.RunMethod2("getSystemService", "connectivity", "java.lang.String");
        reflection.Target = reflection.RunMethod("getActiveNetworkInfo");
        if (reflection.Target != null) {
            return BA.ObjectToBoolean(reflection.RunMethod("isConnectedOrConnecting"));
        }
        return false;
    }

    /**
     * Starts the benefit download state machine; the request header is read from _tmp_tkauth, and
     * the token passed here is only kept in _token.
     */
    public static void _consultabfauth0k(String token) throws Exception {
        new ResumableSub_ConsultaBFAuth0k(null, token).resume(processBA, null);
    }

    /**
     * Runs before each activity_create through initializeGlobals, replacing the view and ad
     * wrappers with new ones and zeroing the NIS, key and code values.
     */
    public static String _globals() throws Exception {
        _tmp_tkauth = "";
        mostCurrent._txtconsultanis = new EditTextWrapper();
        _key = "";
        _nis = "";
        _cod = 0;
        _mode1 = 0;
        _mode2 = 0;
        mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
        mostCurrent._database = new easymysql();
        mostCurrent._adshelper = new adshelper();
        mostCurrent._banner = new AdViewWrapper();
        mostCurrent._interstitial = new AdViewWrapper.InterstitialAdWrapper();
        _ad_id = "";
        mostCurrent._panel = new PanelWrapper();
        mostCurrent._btn_consultar = new LabelWrapper();
        return "";
    }

    public static String _iad_adclosed() throws Exception {
        Common.LogImpl("", "ad to close", 0);
        // Worked example: a stored token "abc" has length 3 and starts nothing; only a string
        // longer than five characters starts the benefit request.
        if (_tmp_tkauth.length() > 5) {
            Common.CallSubNew2(processBA, getObject(), "ConsultaBFAuth0k", _tmp_tkauth);
        }
        return "";
    }

    public static String _iad_adopened() throws Exception {
        Common.LogImpl("", "AD adopened", 0);
        return "";
    }

    public static String _iad_failedtoreceivead(String errorReason) throws Exception {
        // Starts loading a new interstitial as soon as one fails to arrive.
        mostCurrent._interstitial.LoadAd(mostCurrent.activityBA);
        return "";
    }

    public static String _iad_receivead() throws Exception {
        Common.LogImpl("", "Received", 0);
        return "";
    }

    /**
     * Checks only the outer shape: after trimming, the text must start with { or [ and end with }
     * or ], with (?s) letting the middle span line breaks. "{}" is rejected because its length is
     * not above 2, while " {} " trims to a match and its untrimmed length of 4 passes; mismatched
     * pairs such as "[}" with content also pass.
     */
    public static boolean _is_json(String input) throws Exception {
        return Regex.IsMatch("(?s)[\\{\\[].*[\\}\\]]", input.trim()) && input.length() > 2;
    }

    /**
     * Sets up process-wide state: a new cursor wrapper, an empty response and the _api base
     * returned by main._xorwithpackagekey.
     */
    public static String _process_globals() throws Exception {
        _cursor = new SQL.CursorWrapper();
        _response = "";
        _api = main._xorwithpackagekey(new byte[]{}, 652357);
        return "";
    }

    public static boolean _validade_nis(String nis) throws Exception {
        return nis.length() == 11;
    }

    /**
     * Has no body; job results are delivered to the resumable subs waiting on jobdone through
     * WaitFor.
     */
    public static void _jobdone(httpjob job) throws Exception {}

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then fixes its layout params to
     * the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (consulta_bf.afterFirstLayout) {
                return;
            }
            // Stops polling when no instance is current, such as after a pause during startup.
            if (consulta_bf.mostCurrent == null) {
                return;
            }
            if (consulta_bf.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            consulta_bf.mostCurrent.layout.getLayoutParams().height = consulta_bf.mostCurrent.layout.getHeight();
            consulta_bf.mostCurrent.layout.getLayoutParams().width = consulta_bf.mostCurrent.layout.getWidth();
            consulta_bf.afterFirstLayout = true;
            consulta_bf.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises eventName + "_click" with the item's title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            consulta_bf.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Treats a null or true handler result as handled; a false result finishes the screen for
         * the back key and reports other keys as not handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) consulta_bf.processBA.raiseEvent2(consulta_bf.this._activity, false,
                    "activity_keypress", false, keyCode);
            if (handled != null && !handled) {
                if (keyCode == KeyCodes.KEYCODE_BACK) {
                    consulta_bf.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Raises activity_resume from the handler queue only if the instance it was created for is
     * still current, so a screen that paused again meanwhile gets no resume event.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            consulta_bf mostCurrent = consulta_bf.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                consulta_bf.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (consulta_bf) Resume **");
                if (mostCurrent != consulta_bf.mostCurrent) {
                    return;
                }
                consulta_bf.processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[]) null);
            }
        }
    }

    // Requests an auth token, then shows the interstitial or queries the benefit directly.
    public static class ResumableSub_AuthV2 extends BA.ResumableSub {
        /**
         * Parser reused for the success body and for a JSON error body.
         */
        JSONParser _jsonv2 = null;
        /**
         * Parsed reply; its "error" flag picks the path and "message" holds either the token or
         * the text shown to the user.
         */
        Map _mapauthv2 = null;
        httpjob _jobauth = null;
        consulta_bf parent;
        /**
         * Kept from the constructor; the request body below reads the static _key and _nis
         * instead.
         */
        String _cliente;

        public ResumableSub_AuthV2(consulta_bf parent, String cliente) {
            this.parent = parent;
            _cliente = cliente;
        }

        /**
         * State machine driven by processBA: each call runs states until a wait, then returns;
         * state -1 ends it. Waiting on the job resumes at 29, which takes the finished job from
         * result[0], and the short sleep resumes at 30.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        // The button shows a waiting text and a waiting color, and a
                        // non-cancelable progress dialog covers the screen during the request.
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Aguarde..."));
                        consulta_bf.mostCurrent._btn_consultar.setColor(-6052957);
                        Common.ProgressDialogShow2(consulta_bf.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("Buscando informa\u00e7\u00f5es, aguarde..."), false);
                        _jsonv2 = new JSONParser();
                        _mapauthv2 = new Map();
                        (_jobauth = new httpjob())._initialize(consulta_bf.processBA, "jobAuth", consulta_bf.getObject());
                        // Posts a JSON object with "user" set to _key and "client" set to _nis,
                        // with the values inserted into the text unchanged.
                        _jobauth._poststring(consulta_bf._api + "/api/v2/auth",
                                "{\"user\":\"" + Common.SmartStringFormatter("", consulta_bf._key) + "\",\"client\":\""
                                + Common.SmartStringFormatter("", consulta_bf._nis)
                                + "\"}");
                        _jobauth._getrequest().SetContentType("application/json");
                        _jobauth._getrequest().SetHeader("x-android-package", B4AApplication.getPackageName());
                        // Timeout of 40000 ms, that is 40 seconds.
                        _jobauth._getrequest().setTimeout(40000);
                        Common.LogImpl("", "Aguardando Auth...", Colors.Yellow);
                        // Waits for the jobdone event of this job; the break that follows leaves
                        // the method until the result arrives.
                        Common.WaitFor("jobdone", consulta_bf.processBA, this, _jobauth);
                        state = 29;
                        break;
                    case 1:
                        state = 28;
                        // A successful job goes to parsing; a failed one goes to the error paths
                        // from state 17.
                        if (_jobauth._success) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        // A success body that is not a JSON object makes this parse throw, which
                        // ends the flow without the release in state 28.
                        _jsonv2.Initialize(_jobauth._getstring());
                        _mapauthv2 = _jsonv2.NextObject();
                        continue;
                    case 4:
                        state = 15;
                        // A true "error" flag in a successful reply shows its message and restores
                        // the button for another try.
                        if (BA.ObjectToBoolean(_mapauthv2.Get("error"))) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 15;
                        Common.ProgressDialogHide();
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
                        consulta_bf.mostCurrent._btn_consultar.setEnabled(true);
                        // The same color value is set on every path that re-enables the button.
                        consulta_bf.mostCurrent._btn_consultar.setColor(-16460959);
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_mapauthv2.Get("message")),
                                BA.ObjectToCharSequence(""), consulta_bf.processBA);
                        continue;
                    case 8:
                        state = 9;
                        // Without an error, "message" holds the token that the second step sends
                        // and that _iad_adclosed checks.
                        consulta_bf._tmp_tkauth = BA.ObjectToString(_mapauthv2.Get("message"));
                        // Sleeping for 1 ms yields to the message queue before the interstitial's
                        // readiness is checked; the flow resumes at state 30, which leads to state
                        // 9.
                        Common.Sleep(consulta_bf.mostCurrent.activityBA, this, 1);
                        state = 30;
                        return;
                    case 9:
                        state = 14;
                        // A ready ad is shown, and no benefit request is started on this path;
                        // otherwise a new ad is requested and the benefit request is queued with
                        // the token.
                        if (consulta_bf.mostCurrent._interstitial.getReady()) {
                            state = 11;
                            continue;
                        }
                        state = 13;
                        continue;
                    case 11:
                        state = 14;
                        consulta_bf.mostCurrent._interstitial.Show(consulta_bf.mostCurrent.activityBA);
                        continue;
                    case 13:
                        state = 14;
                        consulta_bf.mostCurrent._interstitial.LoadAd(consulta_bf.mostCurrent.activityBA);
                        // CallSubDelayed2 queues the call instead of running it at once, so this
                        // state machine finishes first.
                        Common.CallSubDelayed2(consulta_bf.processBA, consulta_bf.getObject(), "ConsultaBFAuth0k",
                                consulta_bf._tmp_tkauth);
                        continue;
                    case 14:
                        state = 15;
                        continue;
                    case 15:
                        state = 28;
                        continue;
                    case 17:
                        state = 18;
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
                        consulta_bf.mostCurrent._btn_consultar.setEnabled(true);
                        consulta_bf.mostCurrent._btn_consultar.setColor(-16460959);
                        // On failure the button is restored and the error text logged before its
                        // content is examined.
                        Common.LogImpl("", "Error : " + _jobauth._errormessage, 0);
                        continue;
                    case 18:
                        state = 27;
                        // An error text shaped like JSON is parsed and its "message" shown under
                        // the title "Opss!" when its "error" flag is true; any other text shows
                        // the connection problem message.
                        if (consulta_bf._is_json(_jobauth._errormessage)) {
                            state = 20;
                            continue;
                        }
                        state = 26;
                        continue;
                    case 20:
                        state = 21;
                        _jsonv2.Initialize(_jobauth._errormessage);
                        _mapauthv2 = _jsonv2.NextObject();
                        continue;
                    case 21:
                        state = 24;
                        if (BA.ObjectToBoolean(_mapauthv2.Get("error"))) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        Common.ProgressDialogHide();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_mapauthv2.Get("message")),
                                BA.ObjectToCharSequence("Opss!"), consulta_bf.processBA);
                        continue;
                    case 24:
                        state = 27;
                        continue;
                    case 26:
                        state = 27;
                        Common.ProgressDialogHide();
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Houve um problema de conex\u00e3o; por favor, tente novamente."),
                                BA.ObjectToCharSequence(""), consulta_bf.processBA);
                        continue;
                    case 27:
                        state = 28;
                        continue;
                    // Every path ends here, releasing the job before the state becomes -1.
                    case 28:
                        state = -1;
                        _jobauth._release();
                        continue;
                    // Entered when the jobdone wait completes; the finished job replaces the local
                    // reference before the success check.
                    case 29:
                        state = 1;
                        _jobauth = (httpjob) result[0];
                        continue;
                    case 30:
                        state = 9;
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    // Fetches the benefit data with the auth token and opens the result screen.
    public static class ResumableSub_ConsultaBFAuth0k extends BA.ResumableSub {
        /**
         * Parser used only for a JSON-shaped error text.
         */
        JSONParser _json = null;
        Map _mapauth = null;
        httpjob _getinfo = null;
        consulta_bf parent;
        /**
         * Kept from the constructor; the request header uses the static _tmp_tkauth instead.
         */
        String _token;

        public ResumableSub_ConsultaBFAuth0k(consulta_bf parent, String token) {
            this.parent = parent;
            _token = token;
        }

        /**
         * Same resumable pattern as AuthV2: the download wait resumes at 25 and the sleep at 26,
         * and every finished path passes state 24, which releases the job.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        Common.ProgressDialogShow2(consulta_bf.mostCurrent.activityBA,
                                BA.ObjectToCharSequence("buscando informa\u00e7\u00f5es, aguarde..."), false);
                        _json = new JSONParser();
                        _mapauth = new Map();
                        (_getinfo = new httpjob())._initialize(consulta_bf.processBA, "getInfo", consulta_bf.getObject());
                        // Sends a download request to the benefit view path, authorized by the
                        // token header and identified by the package name header.
                        _getinfo._download(consulta_bf._api + "/api/v2/beneficio/1/view");
                        _getinfo._getrequest().SetHeader("x-access-token", consulta_bf._tmp_tkauth);
                        _getinfo._getrequest().SetHeader("x-android-package", B4AApplication.getPackageName());
                        _getinfo._getrequest().setTimeout(40000);
                        Common.WaitFor("jobdone", consulta_bf.processBA, this, _getinfo);
                        state = 25;
                        break;
                    case 1:
                        state = 24;
                        // A successful job goes to saving the NIS; a failed one goes to state 17.
                        if (_getinfo._success) {
                            state = 3;
                            continue;
                        }
                        state = 17;
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 9;
                        // When checked, the queried NIS is stored in row ID 1 so the next resume
                        // shows it; when unchecked, the row's value is cleared.
                        if (consulta_bf.mostCurrent._checkbox1.getChecked()) {
                            state = 6;
                            continue;
                        }
                        state = 8;
                        continue;
                    case 6:
                        state = 9;
                        // Single quotes are doubled for the SQL literal, so O'1 is written as
                        // O''1.
                        consulta_bf.mostCurrent._database._runsql("UPDATE tb_NIS set nis ='"
                                + consulta_bf._nis.replace("'", "''") + "' WHERE id = 1", true);
                        Common.LogImpl("", "update nis on table", Colors.Magenta);
                        continue;
                    case 8:
                        state = 9;
                        consulta_bf.mostCurrent._database._runsql("UPDATE tb_NIS set nis ='' WHERE id = 1", true);
                        continue;
                    case 9:
                        state = 10;
                        consulta_bf.mostCurrent._btn_consultar.setColor(-16460959);
                        // Stored in the static field before the shape check, so it holds the body
                        // even when the check fails.
                        consulta_bf._response = _getinfo._getstring();
                        continue;
                    case 10:
                        state = 15;
                        // A body that passes _is_json opens the result screen after a short sleep;
                        // any other body tells the user no information was found for that NIS.
                        if (consulta_bf._is_json(_getinfo._getstring())) {
                            state = 12;
                            continue;
                        }
                        state = 14;
                        continue;
                    case 12:
                        state = 15;
                        Common.LogImpl("", "Json validado \ud83d\udd25", 0);
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Aguarde..."));
                        consulta_bf.mostCurrent._btn_consultar.setEnabled(true);
                        // Yields for 1 ms; resuming at state 26 starts viewbeneficio_new, then the
                        // flow reaches the release in state 24.
                        Common.Sleep(consulta_bf.mostCurrent.activityBA, this, 1);
                        state = 26;
                        return;
                    case 14:
                        state = 15;
                        Common.ProgressDialogHide();
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
                        consulta_bf.mostCurrent._btn_consultar.setEnabled(true);
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Ops, n\u00e3o encontramos informa\u00e7\u00f5es, verifique se o NIS digitado est\u00e1 correto!"),
                                BA.ObjectToCharSequence(""), consulta_bf.processBA);
                        continue;
                    case 15:
                        state = 24;
                        continue;
                    // On failure the dialog is hidden and the button restored; an error text
                    // shaped like JSON is parsed, which leads to state 18, and any other text goes
                    // to the connection message.
                    case 17:
                        state = 18;
                        Common.ProgressDialogHide();
                        consulta_bf.mostCurrent._btn_consultar.setText(BA.ObjectToCharSequence("Consultar"));
                        consulta_bf.mostCurrent._btn_consultar.setEnabled(true);
                        Common.LogImpl("", "Error : " + _getinfo._errormessage, 0);
                        if (!consulta_bf._is_json(_getinfo._errormessage)) {
                            state = 22;
                            continue;
                        }
                        _json.Initialize(_getinfo._errormessage);
                        _mapauth = _json.NextObject();
                        continue;
                    case 18:
                        state = 23;
                        // Only a true "error" flag shows the server's message; a JSON error
                        // without it also gets the connection problem message.
                        if (BA.ObjectToBoolean(_mapauth.Get("error"))) {
                            state = 20;
                            continue;
                        }
                        state = 22;
                        continue;
                    case 20:
                        state = 23;
                        consulta_bf.mostCurrent._btn_consultar.setColor(-16460959);
                        Common.ProgressDialogHide();
                        Common.MsgboxAsync(BA.ObjectToCharSequence(_mapauth.Get("message")),
                                BA.ObjectToCharSequence(""), consulta_bf.processBA);
                        continue;
                    case 22:
                        state = 23;
                        Common.ProgressDialogHide();
                        Common.MsgboxAsync(BA.ObjectToCharSequence("Houve um problema de conex\u00e3o; por favor, tente novamente."),
                                BA.ObjectToCharSequence(""), consulta_bf.processBA);
                        continue;
                    case 23:
                        state = 24;
                        continue;
                    // Releases the job on every path before the state becomes -1.
                    case 24:
                        state = -1;
                        _getinfo._release();
                        continue;
                    // Entered when the jobdone wait completes; the finished job from result[0] is
                    // taken before the success check.
                    case 25:
                        state = 1;
                        _getinfo = (httpjob) result[0];
                        continue;
                    case 26:
                        state = 15;
                        // The result screen is started here, after the NIS has been saved or
                        // cleared and _response filled.
                        Common.StartActivity(consulta_bf.processBA, viewbeneficio_new.getObject());
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }
}
