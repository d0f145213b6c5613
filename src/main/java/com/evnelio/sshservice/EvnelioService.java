/*
 * Runs the tunnel as an Android service. onCreate builds the wake lock and system managers.
 * onStartCommand registers the default-network callback, a local receiver for the stop and restart
 * actions and this object as a log state listener; unless the intent carries the startTunnel
 * action, it then posts a starting notification and launches a ServiceStarter thread. Log state
 * changes arrive through updateState, which rebuilds the foreground notification through
 * showNotification once a worker thread is set. stopTunnel and onDestroy tear the tunnel down,
 * while notificationBuilder and lastNotificationTag carry state from one notification update to
 * the next.
 */
package com.evnelio.sshservice;

import app.tasks.AccountAccessorProxy;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.evnelio.http.R;
import com.evnelio.sshservice.util.DummyActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.LinkedList;

import appset.client.TunnelBinder;

import app.settings.AppPrefs;

import logging.ConnectionStatus;
import logging.LogEntry;
import logging.LogUtil;
import logging.StateListener;

import app.tunnel2.NetworkChangeCallback;
import app.tunnel2.ServiceStarter;

import app.tunnel3.SshTunnel;
import app.tunnel3.TunnelWatcher;

/**
 * EvnelioService is responsible for providing the interaction between
 * backend and frontend.
 *
 */

public class EvnelioService extends Service implements StateListener {

    /**
     * Action strings are prefixed with the fully qualified class name; onStartCommand subscribes
     * stateReceiver to the stop and restart actions only, not to ACTION_AUTH_FAILED.
     */
    public static final String restartBroadcastAction = EvnelioService.class.getName() + "::restartservicebroadcast";
    public static final String stopBroadcastAction    = EvnelioService.class.getName() + "::stopservicebroadcast";
    public static final String ACTION_AUTH_FAILED     = EvnelioService.class.getName() + "::authfailedbroadcast";

    /**
     * Tapping the notification opens the activity named by package name plus ".EvnelioActivity",
     * so renaming that activity means changing this string. SINGLE_TOP with CLEAR_TOP reuses an
     * existing instance instead of stacking a new one. NetSpeedNotification uses this too.
     */
    public static PendingIntent createContentIntent(Service service) {
        Intent intent = new Intent();
        // The activity's class is in com.evnelio.vpn, not under the app's package name
        ComponentName componentName = new ComponentName(service.getPackageName(), "com.evnelio.vpn.EvnelioActivity");
        intent.setComponent(componentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 means every caller gets an equivalent PendingIntent; Android 12 and later
        // require a mutability flag, here FLAG_IMMUTABLE.
        return PendingIntent.getActivity(service, 0, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Returned unchanged from every onBind call, so all bound clients share this one binder.
     */
    public final TunnelBinder binder = new TunnelBinder(this);

    /**
     * updateState ignores state changes while this is null, and stopTunnel interrupts it when a
     * tunnel is stopped.
     */
    public Thread workerThread;
    public SshTunnel tunnelManager;
    public PowerManager.WakeLock wakeLock;
    public ConnectivityManager connectivityManager;
    public NotificationManager notificationManager;
    public String lastNotificationTag;
    /**
     * Used here only by stopTunnel, and only when the stored tunnelType is 5.
     */
    public TunnelWatcher tunnelThread;
    public AppPrefs settings;
    public Handler handler;
    /**
     * Created on the first showNotification call and reused afterwards, so its title, ongoing
     * flag, category and ticker persist across updates.
     */
    public Notification.Builder notificationBuilder = null;
    /**
     * Registered in onStartCommand and unregistered in onDestroy, both only on API 24 and later.
     */
    public final NetworkChangeCallback networkCallback = new NetworkChangeCallback();
    public final AccountAccessorProxy stateReceiver = new AccountAccessorProxy(this, 13);

    /**
     * Returns a status string, never null: one text when there is no active connected network, the
     * host address of the first non-loopback IPv4 address otherwise, another text if no interface
     * has one, and the error text if enumeration throws. Interfaces are scanned in the order the
     * system reports them, so on a device with several active interfaces that order decides which
     * address is returned.
     */
    public final String getLocalIpAddress() {
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return "Indisponivel";
        }

        // Stays as the result only if SocketException is thrown before the scan finishes.
        String localAddress = "ERROR Obtaining IP";
        try {
            // First non-loopback IPv4 address of any interface
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface networkInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress inetAddress = addresses.nextElement();
                    if (!inetAddress.isLoopbackAddress() && (inetAddress instanceof Inet4Address)) {
                        localAddress = inetAddress.getHostAddress().toString();
                        return localAddress;
                    }
                }
            }
            // Reached only after every address of every interface was checked without a match.
            localAddress = "No IP Available";
        } catch (SocketException ignored) {}

        return localAddress;
    }

    /**
     * Calls setPriority through reflection, so a builder without that method is logged instead of
     * crashing. A priority of 0 skips everything, including the chronometer, which is switched on
     * only when speed_meter is stored as false; the default of true leaves it off.
     */
    public final void applyPriority(int priority, Notification.Builder builder) {
        if (priority != 0) {
            try {
                Method setPriority = builder.getClass().getMethod("setPriority", Integer.TYPE);
                setPriority.invoke(builder, priority);

                if (!this.settings.prefs.getBoolean("speed_meter", true)) {
                    Method setUsesChronometer = builder.getClass().getMethod("setUsesChronometer", Boolean.TYPE);
                    setUsesChronometer.invoke(builder, true);
                }
            } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
                LogUtil.logError(null, e);
            }
        }
    }

    public final void logNetworkState() {
        String message;
        try {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo == null) {
                message = "not connected";
            } else {
                String subtype = networkInfo.getSubtypeName();
                String detail = subtype == null ? "" : subtype;
                String extra = networkInfo.getExtraInfo();
                if (extra == null) {
                    extra = "";
                }
                // The argument indexes reorder the fields to read state, subtype, "to", type,
                // extra, for example "CONNECTED LTE to MOBILE " when the extra info is empty. Null
                // subtype and extra were replaced with "" so the word null never appears.
                message = String.format("%2$s %4$s to %1$s %3$s", networkInfo.getTypeName(), networkInfo.getDetailedState(), extra, detail);
            }
        } catch (Exception e) {
            // Any failure is logged as its message instead, which can itself be null.
            message = e.getMessage();
        }
        LogUtil.log(message);
    }

    /**
     * Synchronized with showNotification, so teardown and notification updates cannot interleave
     * on the shared fields. For tunnelType 5 (the default is 1) it clears bypassKey and interrupts
     * the watcher before stopping the tunnel. A second call finds both references null and skips
     * the stop and interrupt steps.
     */
    public final synchronized void stopTunnel() {
        if (this.settings.configStore.getInt("tunnelType", 1) == 5) {
            SharedPreferences.Editor editor = this.settings.prefs.edit();
            editor.putBoolean("bypassKey", false);
            // commit writes synchronously, so the cleared flag is stored before the watcher thread
            // is interrupted.
            editor.commit();

            if (this.tunnelThread != null) {
                this.tunnelThread.interrupt();
            }
            this.tunnelThread = null;
        }

        if (this.tunnelManager != null) {
            this.tunnelManager.stop();
            logNetworkState();
            if (this.workerThread != null) {
                this.workerThread.interrupt();
                LogUtil.log("<strong><font color=#0062AF>" + getString(R.string.app_name) + " Detenido</font></strong>");
            }
            // workerThread is interrupted but not cleared here; only the tunnel reference is
            // nulled.
            this.tunnelManager = null;
        }
    }

    /**
     * The icon is the cloud only for the ConnectionStatus constant with ordinal 0 and the
     * connecting icon for every other level. The notification id is tag.hashCode(), so each tag
     * has its own notification slot.
     */
    public final synchronized void showNotification(String content, String tag, ConnectionStatus level) {
        String title = getString(R.string.app_name);
        int iconResId = level.ordinal() != 0 ? R.drawable.ic_connecting : R.drawable.ic_cloud_black_24dp;

        if (this.notificationBuilder == null) {
            this.notificationBuilder = new Notification.Builder(this)
                    .setContentTitle(title)
                    .setOnlyAlertOnce(true)
                    .setOngoing(true);

            this.settings.prefs.getBoolean("speed_meter", true);
            this.notificationBuilder.setCategory("service");
            this.notificationBuilder.setLocalOnly(true);
        }

        // Priority by tag: the background tag gets -2 (PRIORITY_MIN), the user-request tag 2
        // (PRIORITY_MAX), and any other tag, such as the start tag, 0, which makes applyPriority a
        // no-op.
        int priority = 0;
        if (tag.equals("openvpn_bg")) {
            priority = -2;
        } else if (tag.equals("openvpn_userreq")) {
            priority = 2;
        }

        this.notificationBuilder.setSmallIcon(iconResId);
        this.notificationBuilder.setContentText(content);
        this.notificationBuilder.setColor(ContextCompat.getColor(getApplicationContext(), R.color.blue3));

        // The content intent is rebuilt on every call rather than once with the builder.
        this.notificationBuilder.setContentIntent(createContentIntent(this));

        int apiLevel = Build.VERSION.SDK_INT;
        applyPriority(priority, this.notificationBuilder);

        if (apiLevel >= 26) {
            // Channels exist only from API 26 on, and the tag itself is passed as the channel id.
            app.messaging.NotificationChannelHelper.setChannelId(this.notificationBuilder, tag);
        }

        // The ticker is updated only for non-empty content, so otherwise the reused builder keeps
        // the previous ticker.
        if (content != null && !content.equals("")) {
            this.notificationBuilder.setTicker(content);
        }

        android.app.Notification notification = this.notificationBuilder.build();
        int tagHash = tag.hashCode();
        // startForeground and notify use the same id, so both refer to a single notification.
        startForeground(tagHash, notification);
        this.notificationManager.notify(tagHash, notification);

        // The old tag's notification is cancelled only after the new one is posted, so the service
        // always has a foreground notification showing. Reposting under the same tag cancels
        // nothing.
        if (this.lastNotificationTag != null && !tag.equals(this.lastNotificationTag)) {
            this.notificationManager.cancel(this.lastNotificationTag.hashCode());
        }
        this.lastNotificationTag = tag;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public final void onCreate() {
        Log.i("EvnelioService", "onCreate");
        super.onCreate();
        // "power" is the value of Context.POWER_SERVICE. The lock is only created here, not
        // acquired.
        this.wakeLock = ((PowerManager) getSystemService("power")).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "RWakko::WakelockService");
        // A restart acquires it again; one release on stop must free it.
        this.wakeLock.setReferenceCounted(false);
        this.settings = new AppPrefs(this);
        this.handler = new Handler();
        // These literals are the values of Context.CONNECTIVITY_SERVICE and
        // Context.NOTIFICATION_SERVICE.
        this.connectivityManager = (ConnectivityManager) getSystemService("connectivity");
        this.notificationManager = (NotificationManager) getSystemService("notification");
    }

    @Override
    public final void onDestroy() {
        Log.i("EvnelioService", "onDestroy");
        super.onDestroy();
        // The tunnel is stopped before the receiver and callbacks are removed.
        stopTunnel();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.stateReceiver);

        // Mirrors the API 24 check in onStartCommand, because registerDefaultNetworkCallback
        // exists only from that level.
        if (Build.VERSION.SDK_INT >= 24) {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
        }
        LogUtil.unregister(this);
    }

    @Override
    public final void onLowMemory() {
        super.onLowMemory();
        LinkedList list = LogUtil.logLines;
        LogUtil.addLogItem(new LogEntry(3, "Low Memory Warning!"));
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        Log.i("EvnelioService", "onStartCommand");
        if (Build.VERSION.SDK_INT >= 24) {
            try {
                this.connectivityManager.registerDefaultNetworkCallback(this.networkCallback);
            } catch (IllegalArgumentException ignored) {
                // Already registered by an earlier start command
            }
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(EvnelioService.stopBroadcastAction);
        intentFilter.addAction(EvnelioService.restartBroadcastAction);
        LocalBroadcastManager.getInstance(this).registerReceiver(this.stateReceiver, intentFilter);

        LogUtil.register(this);
        // A startTunnel intent returns early with no notification and no ServiceStarter thread.
        // Both paths return 2 (START_NOT_STICKY), so the system does not recreate the service
        // after killing it.
        if (intent != null && "com.evnelio.http:startTunnel".equals(intent.getAction())) {
            return 2;
        }

        // The first notification uses the start tag and LEVEL_START, with a title resolved from
        // LogUtil's current mode.
        String defaultTitle = getString(LogUtil.resolveTitle(LogUtil.mode));
        showNotification(defaultTitle, "openvpn_newstat", ConnectionStatus.LEVEL_START);
        // ServiceStarter runs on its own thread, keeping that work off the main thread that
        // delivers onStartCommand.
        new Thread(new ServiceStarter(this, 0)).start();
        return 2;
    }

    @Override
    public final void onTaskRemoved(Intent intent) {
        Log.d("EvnelioService", "task removed");
        // Runs when the app's task is removed from recents. FLAG_ACTIVITY_NEW_TASK is needed
        // because a service has no task of its own to launch an activity into.
        Intent dummyIntent = new Intent(this, DummyActivity.class);
        dummyIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(dummyIntent);
    }

    @Override
    public final void updateState(String s1, String s2, int i, ConnectionStatus connectionLevel, Intent intent) {
        if (this.workerThread == null) {
            return;
        }

        String channelId = connectionLevel.equals(ConnectionStatus.LEVEL_CONNECTED) ? "openvpn_userreq" : "openvpn_bg";
        String title = getString(LogUtil.resolveTitle(LogUtil.mode));
        showNotification(title, channelId, connectionLevel);
    }
}
