/*
 * Checks Play services availability and builds the ways to resolve a problem with it.
 * getErrorResolutionIntent picks an intent for the codes it can resolve. showErrorNotification
 * posts the error's name with that intent as the tap action. INSTANCE and DEFAULT refer to the
 * same single object.
 */
package app.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import app.availability.AvailabilityChecker;

/**
 * Play services availability plus the ways to resolve a missing, old or disabled install.
 */
public final class ConnectionConfig extends AvailabilityChecker {
    public static final Object LOCK = new Object();
    public static final ConnectionConfig INSTANCE = new ConnectionConfig();
    public static final ConnectionConfig DEFAULT = INSTANCE;

    // Store page for a missing or old install, app settings for a disabled one; else null.
    public final PendingIntent getErrorResolutionIntent(int errorCode, Context context, String tag) {
        Intent intent;
        switch (errorCode) {
            // Codes 1 and 2 are SERVICE_MISSING and SERVICE_VERSION_UPDATE_REQUIRED. Setting the
            // package limits the store link to the Play Store app.
            case 1:
            case 2:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms"))
                        .setPackage("com.android.vending");
                break;
            // Code 3, SERVICE_DISABLED, opens the system settings page where the package can be
            // enabled again.
            case 3:
                intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.parse("package:com.google.android.gms"));
                break;
            default:
                return null;
        }
        // NEW_TASK is needed because the intent may be started from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The PendingIntent is immutable, with request code 0, so equal intents resolve to the
        // same PendingIntent.
        return PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    public final void showErrorNotification(Context context, int errorCode, PendingIntent resolution) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // From API 26 a notification must have a channel, and creating a channel that already
        // exists on each call is allowed.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("com.google.android.gms.availability",
                    "Google Play services", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "com.google.android.gms.availability");
        } else {
            builder = new Notification.Builder(context);
        }
        // The text is the code's name, for example 2 shows "SERVICE_VERSION_UPDATE_REQUIRED".
        // Auto-cancel removes the notification once it is tapped.
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle("Google Play services")
                .setContentText(ConnectResult.errorName(errorCode))
                .setContentIntent(resolution)
                .setAutoCancel(true);
        // A fixed id means a newer error notification replaces the one already shown.
        manager.notify(39789, builder.build());
    }
}
