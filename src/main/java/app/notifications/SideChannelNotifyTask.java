package app.notifications;

import android.app.Notification;

/** One notification for the side channel, with the package that posts it. */
public final class SideChannelNotifyTask {
    public final String packageName;
    public final Notification notification;

    public SideChannelNotifyTask(String packageName, Notification notification) {
        this.packageName = packageName;
        this.notification = notification;
    }
}
