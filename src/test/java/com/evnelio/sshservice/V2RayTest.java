/*
 * Runs EvnelioService with tunnel type 7, whose settings are a V2Ray JSON kept in the config
 * store, and checks how it starts and stops V2Service. Each test stores the JSON and starts
 * EvnelioService. It then takes the V2Service start intent from the application's started-service
 * queue and builds that service from it, since Robolectric records startService calls without
 * creating the service. Progress is judged from LogUtil's mode and log lines.
 */
package com.evnelio.sshservice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.prefs.V2rayLauncher;
import app.settings.AppPrefs;
import app.tasks.ConfigStore;
import app.tunnel3.SshTunnelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import logging.LogUtil;

/** Tunnel type 7: the V2Ray core (stand-in) started from the stored "ConfigV2ray" JSON. */
@RunWith(RobolectricTestRunner.class)
public class V2RayTest {
    static {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    /** Stores the JSON as saveServerConfig does and starts the service as StartVpn does. */
    static ServiceController<EvnelioService> start(String json) {
        // Resets the shared log mode and lines, so lines and a mode left by earlier tests cannot
        // satisfy the waits below.
        LogUtil.mode = "DESCONECTADO";
        LogUtil.clear();
        // commit() writes at once, so the service created on the next line already sees tunnel
        // type 7 and the JSON.
        new AppPrefs(RuntimeEnvironment.getApplication()).configStore.edit()
                .putInt("tunnelType", 7).putString("ConfigV2ray", json).commit();
        return Robolectric.buildService(EvnelioService.class).create().startCommand(0, 1);
    }

    /**
     * Polls up to tries times, sleeping 50 ms only when the queue is empty and skipping intents
     * for other services. 200 tries allow up to 10 seconds of sleep and 5 tries up to 250 ms;
     * returns null if no V2Service start turns up.
     */
    static Intent nextV2Service(int tries) throws Exception {
        for (int i = 0; i < tries; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (next == null) {
                Thread.sleep(50);
            } else if (V2Service.class.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    public static boolean logged(String text) {
        // Scans the lines while holding the LogUtil.class lock; returns true if any message
        // contains the text.
        synchronized (LogUtil.class) {
            return LogUtil.logLines.stream().anyMatch(l -> l.message.contains(text));
        }
    }

    @Test
    public void v2rayJsonConnectsAndDisconnectStopsIt() throws Exception {
        // InternetChecker's check reaches a loopback server in place of the internet
        ServerSocket net = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        // bash's /dev/tcp redirection opens the connection, and the backlog of 5 lets it succeed
        // without accept ever being called.
        System.setProperty("evnelio.pingCommand", "bash -c echo>/dev/tcp/127.0.0.1/" + net.getLocalPort());
        // freePort supplies the port that the JSON's socks inbound listens on; the connect below
        // and the final check both use it.
        int socks = SshTunnelTest.freePort();
        ServiceController<EvnelioService> sc = start("{\"inbounds\":[{\"port\":" + socks + ",\"protocol\":\"socks\"}],"
                + "\"outbounds\":[{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":9}]}}]}");
        ServiceController<V2Service> v2 = Robolectric.buildService(V2Service.class, nextV2Service(200)).create().startCommand(0, 1);
        // A successful connect shows the core is listening on the inbound port.
        new Socket("127.0.0.1", socks).close();
        SshTunnelTest.waitFor(() -> "tunnelType".equals(LogUtil.mode) && logged("V2ray Conectado"));
        assertTrue(logged("Iniciando V2ray"));
        net.close();

        // Disconnect as the main screen's button does
        LocalBroadcastManager.getInstance(sc.get()).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
        // stopV2ray is called as well as the broadcast; after idling, both services must report
        // that they stopped themselves.
        V2rayLauncher.stopV2ray();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(v2.get()).isStoppedBySelf());
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        // Once stopped, nothing listens on the socks port, so connecting must fail.
        assertThrows(IOException.class, () -> new Socket("127.0.0.1", socks));
    }

    @Test
    public void packetTunnelStartsWithTheCoreAndItsExitStopsTheCoreAndTheService() throws Exception {
        SshTunnelTest.installTransports();
        // With "true" as the ping command, the connection check passes at once without a loopback
        // server.
        System.setProperty("evnelio.pingCommand", "true");
        int socks = SshTunnelTest.freePort();
        start("{\"inbounds\":[{\"port\":" + socks + ",\"protocol\":\"socks\"}],"
                + "\"outbounds\":[{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"127.0.0.1\",\"port\":9}]}}]}");
        V2Service v2 = Robolectric.buildService(V2Service.class, nextV2Service(200)).create().startCommand(0, 1).get();
        SshTunnelTest.waitFor(() -> logged("V2ray Conectado"));
        assertTrue(v2.process.isAlive());
        // Destroying the core process makes it exit unprompted; V2Service must then stop itself,
        // and the port must close.
        v2.process.destroy();
        SshTunnelTest.waitFor(() -> shadowOf(v2).isStoppedBySelf());
        assertThrows(IOException.class, () -> new Socket("127.0.0.1", socks));
    }

    @Test
    public void stickyRestartWithoutAnIntentEndsTheService() {
        V2Service v2 = Robolectric.buildService(V2Service.class).create().get();
        // A null intent, as a sticky restart delivers, must end the service at once.
        v2.onStartCommand(null, 0, 1);
        assertTrue(shadowOf(v2).isStoppedBySelf());
    }

    @Test
    public void jsonWithoutInboundsLogsTheErrorAndDoesNotStart() throws Exception {
        // The JSON has no inbounds; the test expects an error line, no stored config, no V2Service
        // start and no start line.
        ServiceController<EvnelioService> sc = start("{\"outbounds\":[]}");
        SshTunnelTest.waitFor(() -> logged("V2Ray Error"));
        // Idling the main looper runs queued main-thread work before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ConfigStore.config);
        // Five tries, about 250 ms, are enough to see that no V2Service start was queued.
        assertNull(nextV2Service(5));
        // The stop broadcast ends the service
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        assertFalse(logged("Iniciando V2ray"));
    }
}
