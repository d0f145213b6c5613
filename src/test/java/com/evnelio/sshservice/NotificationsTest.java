/*
 * Drives the service's notifications under Robolectric. A tunnel run against the shared local SSH
 * server moves the status notification between channels as it connects and then stops. A helper
 * thread keeps raising the traffic counters, and the speed notification's title is built from
 * them. The push notification is posted only when the notification permission is granted. Removing
 * the task starts a helper activity. One SSH server is started before all tests of the class and
 * stopped after them.
 */
package com.evnelio.sshservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.tunnel3.SshTunnelTest;
import com.evnelio.sshservice.util.DummyActivity;
import com.evnelio.vpn.EvnelioActivity;
import com.evnelio.vpn.PushNotification;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowTrafficStats;

import logging.LogUtil;

/** The status, speed and push notifications, and the task-removed start. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {
    static {
        // Both addresses point at port 9 on loopback, so any config or message request made at
        // start stays on the test machine; the static block sets them before any test code reads
        // them.
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    @BeforeClass
    public static void startSsh() throws Exception {
        SshTunnelTest.startSsh();
    }

    @AfterClass
    public static void stopSsh() throws Exception {
        SshTunnelTest.stopSsh();
    }

    /**
     * Notifications are read from the shadow of the application's NotificationManager, so lookups
     * by id see exactly what the code under test posted.
     */
    static ShadowNotificationManager notifications() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class));
    }

    @Test
    public void statusNotificationChannelFollowsTheLevel() throws Exception {
        // Starts a type 1 tunnel against the shared server; the same 10998 is passed to
        // SshTunnelTest.stop at the end.
        ServiceController<EvnelioService> sc = SshTunnelTest.start(1, "127.0.0.1", SshTunnelTest.sshd.getPort(), "tpass", 10998);
        // Notifications are looked up by the hashCode of their channel id, so each channel string
        // also names its notification slot.
        assertEquals("openvpn_newstat", notifications().getNotification("openvpn_newstat".hashCode()).getChannelId());
        SshTunnelTest.waitFor(() -> "tunnelType".equals(LogUtil.mode));
        // The userreq notification may appear only after the mode change, so it is awaited too
        // rather than asserted at once.
        SshTunnelTest.waitFor(() -> notifications().getNotification("openvpn_userreq".hashCode()) != null);
        Notification connected = notifications().getNotification("openvpn_userreq".hashCode());
        assertEquals("openvpn_userreq", connected.getChannelId());
        // The connected notification replaces the status one: the newstat id must no longer hold a
        // notification.
        assertNull(notifications().getNotification("openvpn_newstat".hashCode()));
        assertEquals(EvnelioActivity.class.getName(), shadowOf(connected.contentIntent).getSavedIntent().getComponent().getClassName());
        // The stop broadcast is local; idling the main looper delivers it before the background
        // channel is checked.
        LocalBroadcastManager.getInstance(sc.get()).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("openvpn_bg", notifications().getNotification("openvpn_bg".hashCode()).getChannelId());
        SshTunnelTest.stop(sc, 10998);
    }

    @Test
    public void speedNotificationShowsSpeedsFromTheCounters() throws Exception {
        // onHandleIntent is called directly on its own thread because it keeps running until
        // stopped is set; create() alone does not run it.
        NetSpeedNotification service = Robolectric.buildService(NetSpeedNotification.class).create().get();
        Thread loop = new Thread(() -> service.onHandleIntent(new Intent()));
        loop.start();
        // Download grows by ~10 MB/s, upload by ~100 kB/s
        Thread counters = new Thread(() -> {
            while (!service.stopped) {
                // The int cast keeps the counters in int range; at 1,000,000 bytes a step that
                // lasts about 2147 steps, roughly 215 seconds, far longer than the wait.
                ShadowTrafficStats.setTotalRxBytes((int) TrafficStats.getTotalRxBytes() + 1000000);
                ShadowTrafficStats.setTotalTxBytes((int) TrafficStats.getTotalTxBytes() + 10000);
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        counters.start();
        // Waits for a title that contains MB/s, not merely for the first post under id 26.
        SshTunnelTest.waitFor(() -> notifications().getNotification(26) != null
                && String.valueOf(notifications().getNotification(26).extras.get(Notification.EXTRA_TITLE)).contains("MB/s"));
        Notification n = notifications().getNotification(26);
        // The title must be a down arrow, a whole number with at most one decimal, then MB/s,
        // three spaces, an up arrow, a whole number and kB/s, for example "↓ 9.8 MB/s   ↑ 100
        // kB/s".
        assertTrue(n.extras.get(Notification.EXTRA_TITLE).toString().matches("\u2193 \\d+(\\.\\d)? MB/s   \u2191 \\d+ kB/s"));
        assertEquals("com.evnelio.http.mynotif", n.getChannelId());
        assertEquals(2, n.actions.length);
        // Setting stopped ends both the service loop and the counter thread; join waits at most 5
        // seconds.
        service.stopped = true;
        loop.join(5000);
    }

    @Test
    public void pushMessagePostsNotificationOneOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        Intent message = new Intent(app, PushNotification.class).putExtra("title", "Aviso").putExtra("body", "Hola");
        // The permission is not yet granted, so this first start must post nothing under tag null
        // and id 1.
        Robolectric.buildService(PushNotification.class, message).create().startCommand(0, 1);
        assertNull(notifications().getNotification(null, 1));
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        // A new service instance is built after the grant, with the same message intent.
        Robolectric.buildService(PushNotification.class, message).create().startCommand(0, 1);
        Notification n = notifications().getNotification(null, 1);
        assertEquals("Aviso", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hola", n.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void taskRemovedStartsDummyActivity() {
        // onTaskRemoved gets a null intent; the test checks only that the next activity started by
        // the application is DummyActivity.
        Robolectric.buildService(EvnelioService.class).create().get().onTaskRemoved(null);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DummyActivity.class.getName(), started.getComponent().getClassName());
    }
}
