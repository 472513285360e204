/*
 * Checks the payment calendar screen. Each test starts a fresh process on the home screen, clicks
 * the calendar shortcut and launches the activity that the click queued. The screen's public
 * fields, named with a leading underscore, are then read by reflection. Tapping a final NIS digit
 * hides the digit panel and fills one date label per month. Month colours depend on the device
 * clock, so which panels are grey or green depends on when the test runs.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;

import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The payment calendar, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class CalendarioTest {
    AppHarness h = new AppHarness();
    view_calendario v;

    /**
     * Runs before each test; startHome resets every static first, so no state carries over from an
     * earlier test.
     */
    @Before
    public void open() throws Exception {
        AppHarness.click(h.startHome(), "lbalt_calendario");
        // The cast fails if the click queued some other activity.
        v = (view_calendario) h.launchStarted();
    }

    Object field(String name) throws Exception {
        // getField reads only public fields and throws for an unknown name, which fails the test;
        // for example, "m0" reads _m0.
        return view_calendario.class.getField("_" + name).get(v);
    }

    String text(String label) throws Exception {
        return ((LabelWrapper) field(label)).getText();
    }

    int colour(String panel) throws Exception {
        // This assumes a ColorDrawable background; any other drawable throws ClassCastException.
        return ((ColorDrawable) ((PanelWrapper) field(panel)).getObject().getBackground()).getColor();
    }

    @Test
    public void digitShowsItsDatesWithPastMonthsGreyAndThisMonthGreen() throws Exception {
        assertTrue(text("lbmsgdatas").contains("últimos 10 dias úteis"));
        assertTrue(v._pnmeses.getVisible());
        AppHarness.click(v, "lnn3");
        assertEquals("NIS com final: [ 3 ]", text("lbcapituradigito"));
        assertFalse(v._pnmeses.getVisible());
        assertEquals("🗓️ Calendário de pagamentos", text("lbqualnumero"));
        assertEquals("Janeiro", text("mest0"));
        assertEquals("22/01/2024", text("m0"));
        assertEquals("Dezembro", text("mest11"));
        assertEquals("12/12/2024", text("m11"));
        // Calendar.MONTH counts from 0, matching panel0 to panel11; in March now is 2, so panel2
        // must be green and panel0 and panel1 grey. Later months are not checked.
        int now = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals(Colors.RGB(123, 237, 159), colour("panel" + now));
        assertEquals(Colors.RGB(52, 73, 94), ((LabelWrapper) field("mest" + now)).getObject().getCurrentTextColor());
        for (int past = 0; past < now; past++) {
            assertEquals(Colors.RGB(220, 221, 225), colour("panel" + past));
        }

        AppHarness.click(v, "lnn7");
        assertEquals("NIS com final: [ 7 ]", text("lbcapituradigito"));
        assertEquals("26/01/2024", text("m0"));
        assertEquals("18/12/2024", text("m11"));

        // June's last business days
        AppHarness.click(v, "lnn9");
        // Digits 9 and 0 get different dates in month index 5, one business day apart.
        assertEquals("27/06/2024", text("m5"));
        AppHarness.click(v, "lnn0");
        assertEquals("28/06/2024", text("m5"));
    }

    @Test
    public void backLabelClosesTheScreen() {
        AppHarness.click(v, "lb_back_cl");
        assertTrue(v.isFinishing());
    }
}
