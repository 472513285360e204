/*
 * Checks the two ways the app starts, each test beginning from a fresh process. A first start
 * shows the intro panel, has the starter module running and subscribes to the general topic. Once
 * the intro is skipped, a later start shows the splash, whose loading text changes within 2 s, and
 * then the home screen with its texts and layout.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.firebase.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    AppHarness h = new AppHarness();

    @Before
    public void newProcess() throws Exception {
        AppHarness.newProcess();
    }

    @Test
    public void firstStartShowsIntroAndLaterStartShowsSplashThenHome() throws Exception {
        main m = h.startMain(null);
        assertTrue(starter.processBA != null);
        assertTrue(m._pn_splash1.getVisible());
        assertFalse(m._pn_splash.getVisible());
        assertTrue(FirebaseMessaging.subscribedTopics.contains("general"));
        AppHarness.click(m, "lbskipintro");
        m.finish();

        // A new process and a new harness stand for a later launch of the app.
        AppHarness.newProcess();
        h = new AppHarness();
        m = h.startMain(null);
        assertFalse(m._pn_splash1.getVisible());
        assertTrue(m._pn_splash.getVisible());
        String first = m._lblcarregando.getText();
        AppHarness.idle(2000);
        assertFalse(first.equals(m._lblcarregando.getText()));
        AppHarness.idle(6000);
        String shown = AppHarness.shownTexts(m.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.contains("Bem Vindo(a)"));
        assertTrue(shown, shown.contains("Calendário 2024"));
        assertTrue(shown, shown.contains("1.0"));
        // The ad panel sits 12 px below the bottom of the consult panel, inside the same scrolling
        // panel.
        assertEquals(m._pn_consulta_calendario.getTop() + m._pn_consulta_calendario.getHeight() + 12, m._pnadon.getTop());
        assertEquals(m._scrollvhome_vertical.getPanel().getObject(), m._pnadon.getObject().getParent());
        assertEquals("0\nDias", m._circularprogressbar1._label.getObject() instanceof android.widget.TextView
                ? ((android.widget.TextView) m._circularprogressbar1._label.getObject()).getText().toString() : "");
    }
}
