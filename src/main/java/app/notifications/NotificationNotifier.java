/*
 * Wraps the system NotificationManager fetched from the given context. The static lock and
 * dispatcher fields are shared by every instance in the process.
 */
package app.notifications;

import android.app.NotificationManager;
import android.content.Context;

/** Posts notifications; side-channel ones go through one shared dispatcher. */
public final class NotificationNotifier {
    public static final Object sideChannelLock = new Object();
    public static SideChannelDispatcher sideChannelDispatcher;

    public final NotificationManager notificationManager;

    public NotificationNotifier(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
