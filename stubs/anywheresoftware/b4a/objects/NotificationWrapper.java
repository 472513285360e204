/*
 * Replacement for the B4A runtime's NotificationWrapper (not the maker's code): a status bar
 * notification whose tap opens an activity; a tag given with SetInfo2 reaches that activity as the
 * extra "Notification_Tag".
 */
package anywheresoftware.b4a.objects;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

public class NotificationWrapper {
    private static final String CHANNEL = "default";
    private Notification.Builder builder;

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void Initialize() {
        manager().createNotificationChannel(
                new NotificationChannel(CHANNEL, "Notificações", NotificationManager.IMPORTANCE_DEFAULT));
        builder = new Notification.Builder(BA.applicationContext, CHANNEL)
                .setSmallIcon(BA.applicationContext.getApplicationInfo().icon)
                .setAutoCancel(true);
    }

    public void SetInfo2(CharSequence title, CharSequence body, String tag, Object activity) {
        Intent i = new Intent(BA.applicationContext, (Class<?>) activity);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("Notification_Tag", tag);
        builder.setContentTitle(title).setContentText(body).setContentIntent(PendingIntent.getActivity(
                BA.applicationContext, 0, i, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void Notify(int id) {
        manager().notify(id, builder.build());
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }
}
