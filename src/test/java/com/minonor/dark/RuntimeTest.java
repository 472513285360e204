/*
 * Robolectric tests that drive the event runtime through the app's own modules, each one starting
 * from the home screen that start opens. Subs are reached by their lower-case names. Wait For and
 * Sleep park the shared waiting callback, which stores its result in resumed. Events from the ad
 * listener reach a small class module. Several checks depend on work being posted to the main
 * looper, so a value is asserted empty before AppHarness.idle and set after it.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import com.google.android.gms.ads.LoadAdError;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The runtime rules that the app's jobs rest on, through the app's own modules. */
@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    AppHarness h = new AppHarness();
    main m;
    Object[] resumed;
    /**
     * Sleep resumes with a null result, so null becomes an empty array. That way resumed is null
     * only while nothing has resumed, which the assertNull and assertNotNull checks rely on.
     */
    final BA.ResumableSub waiting = new BA.ResumableSub() {
        @Override
        public void resume(BA ba, Object[] result) {
            resumed = result == null ? new Object[0] : result;
        }
    };

    /** A class module that receives what mwnative hands on. */
    public static class AdTarget extends B4AClass.ImplB4AClass {
        String failed;
        boolean received;

        AdTarget(BA parent) {
            ba = new BA(parent, this, null, "adtarget");
            // Registers each method that starts with an underscore under its lower-case name
            // without the underscore, so an event named nativead2_receivead reaches
            // _nativead2_receivead.
            ba.loadHtSubs(AdTarget.class);
        }

        public void _nativead2_failedtoreceivead(String error) {
            failed = error;
        }

        public void _nativead2_receivead() {
            received = true;
        }
    }

    @Before
    public void start() throws Exception {
        m = h.startHome();
    }

    @Test
    public void subsAreCalledByNameAndMissingOnesSkipped() throws Exception {
        calendarview c = new calendarview();
        c._initialize(main.processBA);
        // The event name is lower-cased before the lookup, so RemoveLastOccurrence finds its sub
        // and that sub's return value comes back from raiseEvent; a name with no sub gives null,
        // not an exception.
        assertEquals("a de b", c.getBA().raiseEvent(null, "RemoveLastOccurrence", " de ", "a de b de "));
        assertNull(c.getBA().raiseEvent(null, "no_such_sub"));
    }

    @Test
    public void waitForTakesOnlyItsSenderAndCompleteComesAfterTheCaller() throws Exception {
        httpjob mine = new httpjob();
        httpjob other = new httpjob();
        Common.WaitFor("jobdone", main.processBA, waiting, mine);
        // The waiter holds mine as its sender, and neither other nor the first argument matches
        // it, so this event goes to the ordinary sub lookup and nothing resumes.
        main.processBA.raiseEvent(other, "jobdone", other);
        assertNull(resumed);
        main.processBA.raiseEvent(mine, "jobdone", mine);
        assertSame(mine, resumed[0]);

        resumed = null;
        // The sub's result arrives through a complete event that is posted to the main handler, so
        // nothing has resumed until the looper runs.
        Common.WaitFor("complete", main.processBA, waiting, main._checknotificationpermission());
        assertNull(resumed);
        AppHarness.idle(0);
        assertEquals(true, resumed[0]);
    }

    @Test
    public void sleepResumesAfterItsTimeAndPausedModulesKeepTheirEvents() {
        Common.Sleep(main.processBA, waiting, 500);
        AppHarness.idle(400);
        assertNull(resumed);
        AppHarness.idle(100);
        assertNotNull(resumed);

        String loading = m._lblcarregando.getText();
        // While the module is paused, Sleep wake-ups that fall due are queued by whenReady instead
        // of running, so the loading text stays as it was; resume posts the queue and the text
        // moves on within 2 s.
        h.controller.pause();
        AppHarness.idle(4000);
        assertEquals(loading, m._lblcarregando.getText());
        h.controller.resume();
        AppHarness.idle(2000);
        assertEquals(false, loading.equals(m._lblcarregando.getText()));
    }

    @Test
    public void layoutsBindFieldsRunTheirScriptsAndCreateCustomViews() {
        int width = m._activity.getWidth();
        assertEquals(width, m._pnmenu.getWidth());
        assertEquals(width / 2, m._lbbtnnext.getLeft() + m._lbbtnnext.getWidth() / 2, 1);
        assertSame(m._scrollvhome_vertical.getPanel().getObject(), m._pn_consulta_calendario.getObject().getParent());
        assertSame(m._pn_consulta_calendario.getObject(), m._circularprogressbar1._panel.getObject().getParent());
    }

    @Test
    public void progressRingDrawsTheValueClockwiseFromTheTop() throws Exception {
        circularprogressbar ring = m._circularprogressbar1;
        ring._progress(50f, "5");
        int cx = (int) ring._centerx;
        int cy = (int) ring._centery;
        int r = (int) ring._radius;
        // the animation runs on the clock for at least a second
        AppHarness.idleUntil(() -> ring(ring).getPixel(cx, cy - r) != 0xFFE0E0E0 && ring(ring).getPixel(cx + r, cy) != 0xFFE0E0E0);
        android.graphics.Bitmap b = ring(ring);
        // At 50 % the arc runs clockwise from the top through the right edge to the bottom, so the
        // left point keeps the track colour 0xFFE0E0E0, the right point is painted and the centre
        // stays transparent.
        assertEquals(0xFFE0E0E0, b.getPixel(cx - r, cy));
        assertEquals(false, b.getPixel(cx + r, cy) == 0xFFE0E0E0 || b.getPixel(cx + r, cy) == 0);
        assertEquals(0, b.getPixel(cx, cy));
        assertEquals("5\nDias", ((android.widget.TextView) ring._label.getObject()).getText().toString());
    }

    static android.graphics.Bitmap ring(circularprogressbar ring) {
        return ((android.graphics.drawable.BitmapDrawable)
                ((android.widget.ImageView) ring._imageview.getObject()).getDrawable()).getBitmap();
    }

    @Test
    public void nativeAdEventsAreHandedOnLaterToTheTarget() throws Exception {
        AdTarget target = new AdTarget(main.processBA);
        mwnative ad = new mwnative();
        ad._initialize(main.processBA, null, target);
        mwnative.MyAdListener listener = new mwnative.MyAdListener("NativeAd2", ad);
        // Both callbacks run before anything is delivered: the target sees nothing until the
        // looper runs, then gets the error text built from code 3 and the message, and then the
        // received flag.
        listener.onAdFailedToLoad(new LoadAdError(3, "No fill"));
        listener.onAdLoaded();
        assertNull(target.failed);
        AppHarness.idle(0);
        assertEquals("Code: 3 Message: No fill", target.failed);
        assertEquals(true, target.received);
    }
}
