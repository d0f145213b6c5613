package com.evnelio.sshservice;

import app.tasks.ServiceHandler;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Build;
import android.os.Looper;

import com.evnelio.http.R;

import java.util.Locale;

import app.tunnel2.TrafficMonitor;

/**
 * Shows live download and upload speed in a foreground notification. onHandleIntent runs on the
 * IntentService worker thread and loops until onDestroy sets stopped.
 */
public class NetSpeedNotification extends IntentService {

    public NetSpeedNotification() {
        super("NetSpeedNotification");
    }

    public String downloadSpeed;
    public String uploadSpeed;
    public ServiceHandler speedHandler;
    public String downloadUnit;
    public String uploadUnit;
    public NotificationManager notificationManager;
    public Notification.Builder notificationBuilder;
    public TrafficMonitor channelHelper;
    public volatile boolean stopped = false;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        stopped = true;
        notificationManager.cancelAll();
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        // The handler is bound to the main looper, so handling of message 1 runs on the main
        // thread.
        speedHandler = new ServiceHandler(this, Looper.getMainLooper(), 4);

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationBuilder = new Notification.Builder(this);

        int version = Build.VERSION.SDK_INT;
        if (version >= android.os.Build.VERSION_CODES.O) {
            // The builder and the channel use the same id, package name plus ".mynotif". The
            // channel is created before the notification is posted.
            app.messaging.NotificationChannelHelper.setChannelId(notificationBuilder, getPackageName() + ".mynotif");
            NotificationManager superNotificationManager = this.notificationManager;
            String appNotificationChannelId = getPackageName() + ".mynotif";

            NotificationChannel notificationChannel;
            if (version >= android.os.Build.VERSION_CODES.O) {
                notificationChannel = app.messaging.NotificationChannelHelper.createSpeedChannel(appNotificationChannelId);
                app.messaging.NotificationChannelHelper.setShowBadge(notificationChannel);
                superNotificationManager.createNotificationChannel(notificationChannel);
            } else if (version >= android.os.Build.VERSION_CODES.O) {
                throw new NullPointerException();
            } else if (version >= android.os.Build.VERSION_CODES.O) {
                app.messaging.NotificationChannelHelper.createChannel(superNotificationManager, app.messaging.NotificationChannelHelper.createSpeedChannel(appNotificationChannelId));
            }
        }

        notificationBuilder.setContentIntent(EvnelioService.createContentIntent(this));
        Intent reconnectIntent = new Intent(this, MainReceiver.class);
        reconnectIntent.setAction("sshTunnelServiceRestsrt");
        PendingIntent reconnectPendingIntent = PendingIntent.getBroadcast(this, 0, reconnectIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.addAction(R.drawable.ic_autorenew_black_24dp, getString(R.string.reconnect), reconnectPendingIntent);

        Intent stopIntent = new Intent(this, MainReceiver.class);
        stopIntent.setAction("sshtunnelservicestop");
        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(this, 0, stopIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.addAction(R.drawable.ic_power_settings_new_black_24dp, getString(R.string.stop), stopPendingIntent);

        notificationBuilder.setSmallIcon(R.drawable.ic_arrow_down_24dp);
        Notification noti = notificationBuilder.getNotification();
        // Posting as foreground keeps the service alive while the loop runs. cancelAll in
        // onDestroy removes the notification.
        startForeground(26, noti);

        while (!this.stopped) {
            float speed;
            // Each pass samples download for one second, then upload for the next second. Each
            // figure is therefore bytes per second, and one pass takes about two seconds.
            long currentRxBytes = TrafficStats.getTotalRxBytes();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) { }

            long newRxBytes = TrafficStats.getTotalRxBytes() - currentRxBytes;
            // Units are decimal. For example, 2,500,000 bytes gives 2.5 MB/s, 750,000 gives 750
            // kB/s, and 1,000,000,000 or more gives GB/s.
            long mb = 1000000;
            if (newRxBytes >= (1000 * mb)) {
                speed = ((float) newRxBytes) / ((float) (mb * 1000));
                this.downloadUnit = " GB/s";
            } else if (newRxBytes >= mb) {
                speed = ((float) newRxBytes) / ((float) mb);
                this.downloadUnit = " MB/s";
            } else {
                speed = ((float) newRxBytes) / ((float) 1000);
                this.downloadUnit = " kB/s";
            }

            // kB/s values, and values of 100 or more, are truncated to whole numbers, so 123.7 MB
            // shows as "123". Smaller MB and GB values keep one decimal, so 2.46 becomes "2.5".
            // Locale.US keeps the decimal separator a dot.
            if (this.downloadUnit.equals(" kB/s") || speed >= 100.0f) {
                this.downloadSpeed = Integer.toString((int) speed);
            } else {
                Locale locale = Locale.US;
                this.downloadSpeed = String.format(locale, "%.1f", speed);
            }

            long currentTxBytes = TrafficStats.getTotalTxBytes();
            try {
                Thread.sleep(1000);
            } catch (InterruptedException ignored) { }

            newRxBytes = TrafficStats.getTotalTxBytes() - currentTxBytes;
            long bytes = 1000000;
            if (newRxBytes >= (1000 * bytes)) {
                speed = ((float) newRxBytes) / ((float) (1000 * bytes));
                this.uploadUnit = " GB/s";
            } else if (newRxBytes >= bytes) {
                this.uploadUnit = " MB/s";
                speed = ((float) newRxBytes) / ((float) bytes);
            } else {
                speed = ((float) newRxBytes) / ((float) 1000);
                this.uploadUnit = " kB/s";
            }

            if (this.uploadUnit.equals(" kB/s") || speed >= 100.0f) {
                this.uploadSpeed = Integer.toString((int) speed);
            } else {
                Locale locale = Locale.US;
                this.uploadSpeed = String.format(locale, "%.1f", speed);
            }

            // Sent once per pass, only after both speed strings and units have been updated.
            this.speedHandler.obtainMessage(1).sendToTarget();
        }
    }
}
