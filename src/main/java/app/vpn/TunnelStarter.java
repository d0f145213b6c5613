package app.vpn;

import android.app.Service;

import app.service2.SessionInfo;
import app.service2.TunnelController;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One VPN session: what the device is started with (payload), and the latch whose release ends
 * it. The VPN service fills controller and vpnService, then runs it as tasks3 kind 7.
 */
public final class TunnelStarter {
    // The session the VPN service picks up on its next start
    public static volatile TunnelStarter current;

    public final SessionInfo payload;
    public final CountDownLatch latch = new CountDownLatch(1);
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final AtomicBoolean keepVpnRunning = new AtomicBoolean(false);
    public TunnelController controller;
    public Service vpnService;

    public TunnelStarter(SessionInfo payload) {
        this.payload = payload;
    }

    public final void stop() {
        latch.countDown();
    }
}
