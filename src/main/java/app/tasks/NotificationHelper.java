/*
 * Creates the high-importance "push_messages" channel and notification builders bound to it. On
 * Android 8 and later, the channel must be registered with NotificationManager before
 * notifications from these builders are shown.
 */
package app.tasks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/** The push messages' notification channel. */
public final class NotificationHelper {
    public static final String CHANNEL_ID = "push_messages";

    public static NotificationChannel createChannel() {
        return new NotificationChannel(CHANNEL_ID, "Mensajes", NotificationManager.IMPORTANCE_HIGH);
    }

    public static Notification.Builder builder(Context context) {
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
