/*
 * Opens the questions and messages screens from home through the harness and checks what they
 * show, how they scroll and how the message text resizes. Each screen is left with the back key,
 * which must finish it.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The questions and the messages screens, opened from home. */
@RunWith(RobolectricTestRunner.class)
public class FaqMensagensTest {
    AppHarness h = new AppHarness();
    main m;

    Activity open(String shortcut) throws Exception {
        // Clicks the shortcut on the current main, then launches the activity that the click
        // queued.
        AppHarness.click(m, shortcut);
        return h.launchStarted();
    }

    static void back(Activity a) {
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void faqShowsTitleAndQuestions() throws Exception {
        m = h.startHome();
        faq f = (faq) open("panel4");
        // shownTexts skips whatever lies under a full-size panel that has a background, so this is
        // what the user sees, in drawing order.
        String shown = AppHarness.shownTexts(f.getWindow().getDecorView(), new StringBuilder()).toString();
        assertTrue(shown, shown.startsWith("Dúvidas frequentes\nComo vejo a data do meu pagamento?"));
        f._scrollfaq.getObject().scrollTo(0, 10_000);
        // After scrolling past the end, the inner panel must be as tall as the content panel, so
        // that every question fits.
        assertEquals(f._pn_conteudo.getHeight(), f._scrollfaq.getPanel().getHeight());
        back(f);
    }

    @Test
    public void mensagensShowsTheLastNotificationAndResizesIt() throws Exception {
        m = h.startHome();
        mensagens none = (mensagens) open("lbalt_extrato");
        assertEquals("Nenhuma mensagem", none._lbmensagens.getText());
        back(none);

        m.finish();
        // Fresh statics make main read the notification tag from the new intent; a new harness
        // drops the services of the old process.
        AppHarness.newProcess();
        m = new AppHarness().startMain(new Intent().putExtra("Notification_Tag",
                "{\"title\":\"Calendário\",\"body\":\"Pagamentos de dezembro liberados.\"}"));
        mensagens msg = (mensagens) open("lbalt_extrato");
        assertEquals("Calendário", msg._lbmensagens.getText());
        assertEquals("Pagamentos de dezembro liberados.", msg._lbvaluemsg.getText());
        float size = msg._lbvaluemsg.getTextSize();
        AppHarness.click(msg, "lb_almentatxt");
        // Each click changes the size by 2: one up and two down leave it 2 below the start.
        assertEquals(size + 2, msg._lbvaluemsg.getTextSize(), 0.01);
        AppHarness.click(msg, "lb_diminuitxt");
        AppHarness.click(msg, "lb_diminuitxt");
        assertEquals(size - 2, msg._lbvaluemsg.getTextSize(), 0.01);
        back(msg);
    }
}
