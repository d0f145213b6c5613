/*
 * Handles main-looper messages for an owner chosen by kind. Only kind 4 acts: on message 1 it
 * rebuilds the speed notification's title from the owner's current figures. Every other kind or
 * message is dropped.
 */
package app.tasks;

import android.app.Notification;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.evnelio.sshservice.NetSpeedNotification;

/** Main-thread handler of a service; the kind picks the service and its messages. */
public final class ServiceHandler extends Handler {
    public final Object owner;
    public final int kind;

    public ServiceHandler(Object owner, Looper looper, int kind) {
        super(looper);
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (kind) {
            case 4:
                // 1: new speed figures, shown in the speed notification (id 26)
                if (msg.what == 1) {
                    NetSpeedNotification service = (NetSpeedNotification) owner;
                    // Once the service is stopped, a late message must not bring the notification
                    // back.
                    if (service.stopped) {
                        return;
                    }
                    Notification.Builder builder = service.notificationBuilder;
                    // Speed and unit are joined with no space, so a download of 1.2 "MB/s" and an
                    // upload of 300 "KB/s" give "↓ 1.2MB/s   ↑ 300KB/s".
                    builder.setContentTitle("\u2193 " + service.downloadSpeed + service.downloadUnit
                            + "   \u2191 " + service.uploadSpeed + service.uploadUnit);
                    service.notificationManager.notify(26, builder.build());
                }
                return;
            default:
        }
    }
}
