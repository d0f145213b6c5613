package app.messaging;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Color;

import com.evnelio.http.R;
import com.evnelio.sshservice.StartVpn;

/**
 * Static wrappers over NotificationChannel calls, which exist only on Android 8.0 (API 26) and
 * later.
 */
public abstract class NotificationChannelHelper {

    public static void createChannel(NotificationManager notificationManager, NotificationChannel channel) {
        notificationManager.createNotificationChannel(channel);
    }

    /**
     * First argument is the channel id, second the name shown to the user.
     */
    public static NotificationChannel createServiceChannel() {
        return new NotificationChannel("WakkoServiceChannel", "V2ray Service", NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createBackgroundChannel(String app_name) {
        return new NotificationChannel("openvpn_bg", app_name, NotificationManager.IMPORTANCE_MIN);
    }

    /**
     * The id must name a channel already created, or Android 8.0+ does not show the notification.
     */
    public static void setChannelId(Notification.Builder builder, String channelId) {
        builder.setChannelId(channelId);
    }

    public static void setCyanLight(NotificationChannel channel) {
        channel.setLightColor(Color.CYAN);
    }

    /**
     * The started service must call startForeground within a few seconds, or Android stops the
     * app.
     */
    public static void startVpnService(StartVpn vpnService, Intent serviceIntent) {
        vpnService.startForegroundService(serviceIntent);
    }

    public static NotificationChannel createStatusChannel(String app_name) {
        return new NotificationChannel("openvpn_newstat", app_name, NotificationManager.IMPORTANCE_LOW);
    }

    public static void disableLights(NotificationChannel channel) {
        channel.enableLights(false);
    }

    public static NotificationChannel createUserRequestChannel(String app_name) {
        return new NotificationChannel("openvpn_userreq", app_name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel createSpeedChannel(String app_name) {
        // Here the passed string is the channel id and the fixed text is the visible name.
        return new NotificationChannel(app_name, "Internet Speed Notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void setDarkGrayLight(NotificationChannel channel) {
        channel.setLightColor(Color.DKGRAY);
    }

    public static void enableLights(NotificationChannel channel) {
        channel.enableLights(true);
    }

    public static void setBlue3Light(NotificationChannel channel) {
        channel.setLightColor(R.color.blue3);
    }

    public static void setBlueLight(NotificationChannel channel) {
        channel.setLightColor(Color.BLUE);
    }

    public static NotificationChannel createSmsUpdateChannel(String app_name) {
        return new NotificationChannel(app_name, "SMSuUpdater Notification", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void enableVibration(NotificationChannel channel) {
        channel.enableVibration(true);
    }

    public static void setShowBadge(NotificationChannel channel) {
        channel.setShowBadge(true);
    }

    /**
     * Notifications on a channel with this importance are not shown.
     */
    public static void setImportanceNone(NotificationChannel channel) {
        channel.setImportance(NotificationManager.IMPORTANCE_NONE);
    }

    /**
     * The lock screen shows the notification but hides its content.
     */
    public static void setLockscreenPrivate(NotificationChannel channel) {
        channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }
}
