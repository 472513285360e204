/*
 * Covers the jobs of main's home screen. Before each test a fresh process starts main with no
 * intent, so the intro shows until a test skips it. Tests click views by tag, answer the latest
 * dialog by button, and read or write the app's database through main._dbhelper. Several steps run
 * the looper for a second or more so that delayed work posted by the app has run before the
 * assert.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.keywords.constants.Colors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the home screen, each started from its view. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    AppHarness h = new AppHarness();
    main m;

    @Before
    public void start() throws Exception {
        AppHarness.newProcess();
        m = h.startMain(null);
    }

    String db(String sql) {
        // Returns the first column of the first row; the result of moveToFirst is ignored, so an
        // empty result makes getString throw.
        Cursor c = (Cursor) call(sql);
        c.moveToFirst();
        String s = c.getString(0);
        c.close();
        return s;
    }

    Object call(String sql) {
        try {
            // The second argument is true for any statement not starting with "SELECT"; the check
            // is case-sensitive, so "select" counts as a write.
            return main._dbhelper._runsql(sql, !sql.startsWith("SELECT"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    void click(String name) {
        AppHarness.click(m, name);
    }

    void answer(int button) {
        // If no message box is showing, dialog() returns null and this throws
        // NullPointerException.
        AlertDialog d = AppHarness.dialog();
        d.getButton(button).performClick();
        AppHarness.idle(10);
    }

    /** Leaves home and comes back, which resumes it. */
    void resume() {
        // h.controller is the activity launched last, which here is main.
        h.controller.pause().resume();
        AppHarness.idle(10);
    }

    @Test
    public void introPagesThenSeenAndPermissionRefusedShowsToast() {
        click("lbbtnnext");
        assertEquals("Datas de pagamento", m._lbtitulosplash1.getText());
        assertEquals("Começar", m._lbbtnnext.getText());
        click("lbcurrentpg2");
        assertEquals("Acesse detalhes do seu benefício", m._lbtitulosplash1.getText());
        click("lbcurrentpg1");
        assertEquals("As datas de pagamento", m._lbtitulosplash1.getText());

        NotificationManager nm = (NotificationManager) m.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(nm).setNotificationsEnabled(false);
        click("lbbtnnext");
        // Finishing the intro stores 1 in the intro table's row 1.
        assertEquals("1", db("SELECT primeira_vez FROM intro WHERE id = 1"));
        assertFalse(m._pn_splash1.getVisible());
        assertEquals("android.permission.POST_NOTIFICATIONS",
                shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        // Request code 1 with grant result -1 (PERMISSION_DENIED) acts out a user who refuses.
        m.onRequestPermissionsResult(1, new String[]{"android.permission.POST_NOTIFICATIONS"}, new int[]{-1});
        AppHarness.idle(10);
        assertEquals("Permissão para Notificações Negada.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void skipIntroMarksItSeen() {
        click("lbskipintro");
        assertFalse(m._pn_splash1.getVisible());
        assertEquals("1", db("SELECT primeira_vez FROM intro WHERE id = 1"));
    }

    @Test
    public void rollMenuOpensAndClosesByButtonTouchAndBack() {
        click("lbskipintro");
        click("lbsetings");
        assertTrue(m._pnmenu.getVisible());
        click("lbrollboton");
        // One second lets the menu finish closing before its visibility is checked.
        AppHarness.idle(1000);
        assertFalse(m._pnmenu.getVisible());

        click("lbsetings");
        View invisible = m.getWindow().getDecorView().findViewWithTag("pninvisivelrollbtn");
        long t = SystemClock.uptimeMillis();
        // A touch down at (5, 5) on the invisible panel closes the menu, like the roll button
        // does.
        invisible.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        AppHarness.idle(1000);
        assertFalse(m._pnmenu.getVisible());

        click("lbsetings");
        click("pnmenusobre");
        // The first back closes only the about panel; the second closes the menu, and the activity
        // does not finish.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHarness.idle(10);
        assertFalse(m._pn_sobre.getVisible());
        assertTrue(m._pnmenu.getVisible());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AppHarness.idle(1000);
        assertFalse(m._pnmenu.getVisible());
        assertFalse(m.isFinishing());
    }

    @Test
    public void menuItemsShowAboutThirdPartiesPrivacyAndNotifications() throws Exception {
        click("lbskipintro");
        click("lbsetings");
        click("pnmenusobre");
        assertTrue(m._pn_sobre.getVisible());
        assertTrue(m._lbsobre.getText().startsWith("Calendário de Pagamentos"));
        click("lb_close");
        assertFalse(m._pn_sobre.getVisible());

        click("pnmenustatus");
        assertTrue(AppHarness.dialogText(AppHarness.dialog()).contains("Firebase Cloud Messaging"));
        answer(DialogInterface.BUTTON_POSITIVE);

        click("pnmenuprivacy");
        answer(DialogInterface.BUTTON_POSITIVE);
        Intent privacy = AppHarness.nextStartedActivity();
        assertEquals("https://www.acmestudio.example/privacidade-termos/", privacy.getDataString());

        click("pnmenunotify");
        AppHarness.idle(10);
        assertEquals("As notificações estão ativadas.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedUserIsGreetedAndLogoutResetsIt() throws Exception {
        click("lbskipintro");
        // Writes the user straight to the database; the resume below makes main load it again.
        call("UPDATE tb_user set nnis ='12345678901', nome ='MARIA DA SILVA', nprograma ='Bolsa Família' WHERE uid = 1");
        resume();
        assertEquals("Maria", m._lbusern.getText());
        assertEquals("123.456.7890-1", m._lbnewnis.getText());
        assertEquals(main._greeting(), m._lbnislogado.getText());
        assertTrue(m._lbbtnsair.getVisible());
        assertTrue(m._lb_dias_prox_pag.getText(),
                m._lb_dias_prox_pag.getText().contains("aguardando a liberação do calendário de pagamentos Bolsa Família para 2025"));
        assertEquals("Bolsa Família", m._lbnomebene.getText());

        click("lbsetings");
        click("lbbtnsair");
        // The neutral button confirms logout: the user name goes back to "Teste" and the saved NIS
        // is emptied.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Teste", db("SELECT nome FROM tb_user WHERE uid = 1"));
        assertEquals("", db("SELECT nis FROM tb_NIS WHERE id = 1"));
        assertEquals("Bem Vindo(a)", m._lbnislogado.getText());
        assertEquals("", m._lbnewnis.getText());
        assertFalse(m._lbbtnsair.getVisible());
        assertEquals("Operação realizada com sucesso", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shortcutsOpenTheirScreensAndIntents() throws Exception {
        click("lbskipintro");
        // Pairs of view tag and activity class; passing o[0] as the message names the shortcut
        // that failed.
        String[][] opens = {{"lbalt_calendario", "view_calendario"}, {"pn_consulta_calendario", "view_calendario"},
                {"lbalt_extrato", "mensagens"}, {"pn_menu_consultabf", "consulta_bf"}, {"panel4", "faq"}};
        for (String[] o : opens) {
            click(o[0]);
            assertEquals(o[0], "com.minonor.dark." + o[1], AppHarness.nextStartedActivity().getComponent().getClassName());
        }
        click("lbalt_compartilhe");
        Intent share = AppHarness.nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps the share intent in EXTRA_INTENT, and its text ends with the app's
        // package id.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("id=com.minonor.dark"));

        click("lbalt_dicas");
        assertEquals("Obrigado por avaliar!", ShadowToast.getTextOfLatestToast());
        assertEquals("market://details?id=com.minonor.dark", AppHarness.nextStartedActivity().getDataString());

        click("panel3");
        // dialogText joins title and message with "|", so this checks the start of the title.
        assertTrue(AppHarness.dialogText(AppHarness.dialog()).startsWith("Antigo Auxílio Brasil"));
        answer(DialogInterface.BUTTON_POSITIVE);

        click("labelsocial");
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://www.instagram.com/acmestudio/", AppHarness.nextStartedActivity().getDataString());
    }

    @Test
    public void darkThemeColoursTopPanelAndIconsBothWays() {
        click("lbskipintro");
        View toggle = m.getWindow().getDecorView().findViewWithTag("togglebuttondarktheme");
        toggle.performClick();
        // The first toggle sets dark colours; the second brings back the gradient top and the
        // purple icons.
        assertEquals(Colors.RGB(27, 27, 31), ((ColorDrawable) m._pn_topo_home.getObject().getBackground()).getColor());
        assertEquals(Colors.RGB(99, 110, 114), m._lb_faq.getObject().getCurrentTextColor());
        toggle.performClick();
        assertTrue(m._pn_topo_home.getObject().getBackground() instanceof GradientDrawable);
        assertEquals(Colors.RGB(130, 87, 229), m._lb_calend_consulta.getObject().getCurrentTextColor());
    }

    @Test
    public void scrollingDownHidesShortcutsAndUpShowsThem() {
        click("lbskipintro");
        // Scrolling down to 150 hides the shortcut row after a delay, and scrolling back up to 50
        // shows it again.
        m._scrollvhome_vertical.getObject().scrollTo(0, 150);
        AppHarness.idle(1000);
        assertFalse(m._horizontalscrollview1.getVisible());
        m._scrollvhome_vertical.getObject().scrollTo(0, 50);
        AppHarness.idle(10);
        assertTrue(m._horizontalscrollview1.getVisible());
    }

    /** A notification tap starts main with the message; after the splash it opens once. */
    @Test
    public void notificationMessageOpensAfterSplash() throws Exception {
        click("lbskipintro");
        m.finish();
        AppHarness.newProcess();
        Intent tap = new Intent(Intent.ACTION_MAIN).putExtra("Notification_Tag",
                "{\"title\":\"Novidade\",\"body\":\"Atualize: market://details?id=x\"}");
        m = new AppHarness().startMain(tap);
        // During the splash only the alert label shows, with no dialog yet; eight seconds of
        // looper time lets the message open.
        assertTrue(m._lbalertamsg.getVisible());
        assertNull(ShadowAlertDialogLatest());
        AppHarness.idle(8000);
        assertTrue(AppHarness.dialogText(AppHarness.dialog()).startsWith("|Novidade"));
        // The neutral button starts an activity whose data is the message body.
        answer(DialogInterface.BUTTON_NEUTRAL);
        assertEquals("Atualize: market://details?id=x", AppHarness.nextStartedActivity().getDataString());

        // Resetting _notifyshown lets _abrent show another dialog; title and body are joined by a
        // blank line.
        main._notifyshown = 0;
        main._abrent("Aviso", "Pagamento liberado");
        assertEquals("|Aviso\n\nPagamento liberado", AppHarness.dialogText(AppHarness.dialog()));
    }

    static AlertDialog ShadowAlertDialogLatest() {
        return AppHarness.dialog();
    }
}
