/*
 * Turns each Firebase push message into one system notification. Title, body and image URL are
 * read from the message data. A channel is registered and a builder is filled with the text, icon
 * and app color. The notification is posted under a null tag and id 1, unless it is flagged for
 * the side channel, or POST_NOTIFICATIONS is not granted, in which case nothing is shown.
 */
package com.evnelio.vpn;

import androidx.core.content.ContextCompat;
import app.messaging.PushMessage;
import app.notifications.NotificationNotifier;
import app.notifications.SideChannelDispatcher;
import app.notifications.SideChannelNotifyTask;
import app.tasks.NotificationHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.evnelio.http.R;

public class PushNotification extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(PushMessage remoteMessage) {
        // Each value is cast to String: a missing value stays null, and a value of another type
        // throws ClassCastException.
        String title = (String) remoteMessage.getData().title;
        String body = (String) remoteMessage.getData().body;
        String imageUrl = (String) remoteMessage.getData().imageUrl;
        if (imageUrl != null) {
            Uri.parse(imageUrl);
        }

        // The channel is created and registered on every message, before the builder is made.
        NotificationChannel channel = NotificationHelper.createChannel();
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
        Notification.Builder builder =
                NotificationHelper
                        .builder(this)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setSmallIcon(R.drawable.ic_wkk)
                        .setShowWhen(true)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(getApplicationContext(), R.color.blue_app));

        // The permission is checked only after building, and a denied message is dropped with no
        // retry.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NotificationNotifier notifier = new NotificationNotifier(this);
        Notification notification = builder.build();
        Bundle extras = notification.extras;
        // Notifications flagged for the side channel are handed to it instead of being posted directly
        if (extras != null && extras.getBoolean("android.support.useSideChannel")) {
            SideChannelNotifyTask notifyTask = new SideChannelNotifyTask(getPackageName(), notification);
            // Under the shared lock the single dispatcher is created lazily, only once, even when
            // messages arrive on several threads. The task is then sent as message 0 to the
            // dispatcher's handler.
            synchronized (NotificationNotifier.sideChannelLock) {
                if (NotificationNotifier.sideChannelDispatcher == null) {
                    NotificationNotifier.sideChannelDispatcher = new SideChannelDispatcher(getApplicationContext());
                }
                NotificationNotifier.sideChannelDispatcher.handler.obtainMessage(0, notifyTask).sendToTarget();
            }
            // Any notification already posted directly with a null tag and id 1 is cancelled, so
            // only the side-channel copy remains.
            notifier.notificationManager.cancel(null, 1);
        } else {
            // Every message uses the same null tag and id 1, so a new push replaces the
            // notification shown before it.
            notifier.notificationManager.notify(null, 1, notification);
        }
    }
}
