/*
 * Checks push handling. Starting the firebasemessaging service with a title and body posts
 * notification 4. Sending its content intent after main has finished starts a new main, which
 * shows the message after the splash and removes the notification. A broadcast to starter's
 * receiver must queue a start of the starter service.
 */
package com.minonor.dark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Push messages: the notification, its tap, and the starter's receiver. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {
    AppHarness h = new AppHarness();
    main m;

    @Before
    public void start() throws Exception {
        m = h.startHome();
    }

    @Test
    public void messagePostsNotificationWhoseTapShowsItInMain() throws Exception {
        Context ctx = BA.applicationContext;
        ctx.startService(new Intent(ctx, firebasemessaging.class).putExtra("title", "Aviso")
                .putExtra("body", "Pagamento liberado"));
        // Creates the queued service and calls its onStartCommand.
        h.runServices();
        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification n = shadowOf(nm).getNotification(4);
        assertEquals("Aviso", shadowOf(n).getContentTitle().toString());
        assertEquals("Pagamento liberado", shadowOf(n).getContentText().toString());

        m.finish();
        // Sending the intent only queues the activity start; launchStarted below runs it.
        n.contentIntent.send();
        main tapped = (main) h.launchStarted();
        assertTrue(tapped._lbalertamsg.getVisible());
        AppHarness.idle(8000);
        assertEquals("|Aviso\n\nPagamento liberado", AppHarness.dialogText(AppHarness.dialog()));
        // The notification is gone once its message is shown.
        assertEquals(null, shadowOf(nm).getNotification(4));
    }

    @Test
    public void broadcastToStarterReceiverStartsStarter() {
        // Clears the starts left from startHome so the next started service comes from this
        // broadcast.
        AppHarness.app().clearStartedServices();
        BA.applicationContext.sendBroadcast(new Intent("any").setClass(BA.applicationContext, starter.starter_BR.class));
        AppHarness.idle(10);
        assertEquals(starter.class.getName(), AppHarness.app().getNextStartedService().getComponent().getClassName());
    }
}
