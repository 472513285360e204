/*
 * Drives the benefit query end to end. A local HTTP server on port 8087 answers from a CSV of
 * beneficiaries, and home opens the query screen. query() types a NIS, clicks consult and runs the
 * looper until either a dialog appears or an activity start is queued, so a null result means a
 * screen was opened instead of a message. Other tests stop or replace the server to cover
 * failures, and check that the consult button comes back enabled afterwards.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.sun.net.httpserver.HttpServer;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;

/** The benefit query, through consulta_bf and the real httpjob against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConsultaTest {
    AppHarness h = new AppHarness();
    HttpServer server;
    ActivityController<? extends Activity> home;
    consulta_bf c;

    @Before
    public void openQuery() throws Exception {
        // Started before home so it already listens at the first query; stopApi stops it after
        // each test.
        server = api.ApiServer.start(8087, "stubs/api/beneficiarios.csv");
        h.startHome();
        // Kept apart because launchStarted overwrites h.controller; the test later pauses and
        // resumes home through it.
        home = h.controller;
        AppHarness.click(home.get(), "pn_menu_consultabf");
        c = (consulta_bf) h.launchStarted();
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /** Queries a NIS and waits until a dialog says it or a screen is opened. */
    String query(String nis) throws Exception {
        // Clears the shown dialogs so dialog() can only find a message from this query.
        org.robolectric.shadows.ShadowDialog.reset();
        c._txtconsultanis.setText(nis);
        AppHarness.click(c, "btn_consultar");
        // idleUntil gives up after 500 rounds of about 10 ms; if nothing happened, query returns
        // null just as for success. Peeking leaves the intent queued for launchStarted.
        AppHarness.idleUntil(() -> AppHarness.dialog() != null || AppHarness.app().peekNextStartedActivity() != null);
        return AppHarness.dialog() == null ? null : AppHarness.dialogText(AppHarness.dialog());
    }

    @Test
    public void knownNisOpensBenefitAndHomeGreetsTheUser() throws Exception {
        assertNull(query("12345678901"));
        viewbeneficio_new v = (viewbeneficio_new) h.launchStarted();
        assertEquals("MARIA DA SILVA SOUZA", v._lbgetnome.getText());
        assertEquals("12345678901", v._lbgetnis.getText());
        assertEquals("Campinas", v._lbgetcidade.getText());
        assertEquals("12/2024", v._lbmesref.getText());
        // The next payment reads as digits, a capitalised Portuguese month name (which may contain
        // ç) and the year.
        assertTrue(v._lbgetproxpag.getText(), v._lbgetproxpag.getText().matches("\\d+ de [A-Z][a-zç]+ de 2024"));
        AppHarness.click(v, "lbtopmenu");
        assertTrue(v.isFinishing());

        // Pausing and resuming home reloads the saved user: the first name in title case, the NIS
        // grouped with dots and a dash.
        home.pause().resume();
        AppHarness.idle(10);
        main m = (main) home.get();
        assertEquals("Maria", m._lbusern.getText());
        assertEquals("123.456.7890-1", m._lbnewnis.getText());
        assertEquals("Bolsa Família", m._lbnomebene.getText());

        AppHarness.click(m, "pn_menu_consultabf");
        consulta_bf again = (consulta_bf) h.launchStarted();
        // The query screen opens again with the last NIS filled in.
        assertEquals("12345678901", again._txtconsultanis.getText());
        AppHarness.click(again, "btn_voltar");
        assertTrue(again.isFinishing());
    }

    @Test
    public void serverErrorsAndBadInputAreShown() throws Exception {
        assertEquals("Opss!|NIS não encontrado.", query("99999999999"));
        assertEquals("Consultar", c._btn_consultar.getText());
        assertTrue(c._btn_consultar.getObject().isEnabled());

        assertEquals("|por favor, digite um NIS válido.", query("1234567890"));

        // _cod goes into the auth user string, as the request built below shows, so changing it
        // makes authorization fail, and no benefit screen opens.
        consulta_bf._cod = 34;
        assertEquals("Opss!|Acesso não autorizado.", query("12345678901"));
        assertNull(AppHarness.app().peekNextStartedActivity());
    }

    @Test
    public void noNetworkOrNoServerIsAConnectionProblem() throws Exception {
        server.stop(0);
        assertEquals("|Houve um problema de conexão; por favor, tente novamente.", query("12345678901"));

        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the app shows a dialog whose title and message are both empty,
        // and it gives the button back.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals("|", query("12345678901"));
        assertEquals("Consultar", c._btn_consultar.getText());
    }

    /** A benefit answer that is not JSON is shown as a message, and the screen can be used again. */
    @Test
    public void benefitAnswerThatIsNotJsonLeavesTheScreenUsable() throws Exception {
        server.stop(0);
        // Held in an array so the handler lambda sees later changes to the status.
        int[] status = {502};
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8087), 0);
        // Auth always succeeds here, so the query reaches the benefit endpoint. A 502 with a
        // non-JSON body reads as a connection problem; a 200 with the same body reads as not
        // found.
        server.createContext("/api/v2/auth", ex -> api.ApiServer.send(ex, 200, "{\"error\":false,\"message\":\"t\"}"));
        server.createContext("/api/v2/beneficio/1/view", ex -> api.ApiServer.send(ex, status[0], "Bad Gateway"));
        server.start();
        assertEquals("|Houve um problema de conexão; por favor, tente novamente.", query("12345678901"));
        assertUsable();
        status[0] = 200;
        assertEquals("|Ops, não encontramos informações, verifique se o NIS digitado está correto!",
                query("12345678901"));
        assertUsable();
    }

    void assertUsable() {
        // No progress dialog may still be showing after the message.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof android.app.ProgressDialog && d.isShowing());
        }
        assertEquals("Consultar", c._btn_consultar.getText());
        assertTrue(c._btn_consultar.getObject().isEnabled());
    }

    /** What the caller sets on the request after _poststring still goes out with it. */
    @Test
    public void requestIsSentOnlyAfterTheCallerHasSetIt() throws Exception {
        // Tests httpjob directly, outside the activity. The 200 ms sleep gives a send that started
        // at once time to leave before the content type and package header are set.
        httpjob job = new httpjob();
        job._initialize(consulta_bf.processBA, "jobAuth", consulta_bf.getObject());
        job._poststring("/api/v2/auth", "{\"user\":\"" + BA.NumberToString(consulta_bf._cod) + "labs\",\"client\":\"12345678901\"}");
        Thread.sleep(200);
        job._getrequest().SetContentType("application/json");
        job._getrequest().SetHeader("x-android-package", B4AApplication.getPackageName());
        AppHarness.idleUntil(() -> job._success || job._errormessage.length() > 0);
        assertTrue(job._errormessage, job._success);
        // The auth answer must carry a 32-character lowercase hex message.
        assertTrue(job._getstring(), job._getstring().matches("\\{\"error\":false,\"message\":\"[0-9a-f]{32}\"}"));
    }

    @Test
    public void onlyJsonResponsesAreTakenAsJson() throws Exception {
        // Surrounding spaces are allowed, while an empty object and exception text are rejected.
        assertTrue(consulta_bf._is_json("{\"error\":true,\"message\":\"x\"}"));
        assertTrue(consulta_bf._is_json(" [1, 2] "));
        assertFalse(consulta_bf._is_json("java.net.ConnectException: Connection refused"));
        assertFalse(consulta_bf._is_json("{}"));
    }
}
