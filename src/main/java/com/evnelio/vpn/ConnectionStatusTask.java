/*
 * A TimerTask that runs one of two jobs. For id 0 it posts a DrainRunnable to the activity's UI
 * thread. For any other id it stops an SshTunnel: it marks the tunnel finished, releases any
 * thread waiting on its latch, and clears the network callback or tears the tunnel down. It then
 * logs the disconnect and stops the speed-meter notification service.
 */
package com.evnelio.vpn;

import android.content.Intent;

import app.animation.DrainRunnable;
import logging.LogUtil;
import app.tunnel3.SshTunnel;

import com.evnelio.http.R;
import com.evnelio.sshservice.NetSpeedNotification;

import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;

/**
 * When taskId is 0, disconnectLoop must be an EvnelioActivity, and work is posted to its UI
 * thread. Any other taskId requires an SshTunnel, which is stopped. A mismatched pairing throws
 * ClassCastException.
 */
public final class ConnectionStatusTask extends TimerTask {
    public final int taskId;
    public final Object disconnectLoop;

    public ConnectionStatusTask(Object disconnect, int i) {
        this.taskId = i;
        this.disconnectLoop = disconnect;
    }

    @Override 
    public final void run() {
        switch (this.taskId) {
            case 0:
                DrainRunnable drainRunnable = new DrainRunnable(this, 10);
                ((EvnelioActivity) this.disconnectLoop).runOnUiThread(drainRunnable);
                return;
            default:
                // Mark the tunnel as stopped and release its resources
                SshTunnel sshTunnel = (SshTunnel) this.disconnectLoop;
                // The finished flag is set before the latch is counted down, so a thread that
                // wakes on the latch already sees it. A null latch means nothing is waiting.
                sshTunnel.finished = true;
                CountDownLatch countDownLatch = sshTunnel.stopLatch;
                if (countDownLatch != null) {
                    countDownLatch.countDown();
                }
                if (sshTunnel.isRunning()) {
                    // The monitor is stopped, and its reference and flag cleared, before the
                    // callback is unregistered. This is done only when the flag says it is
                    // registered, so unregister is not called for a callback that was never
                    // registered.
                    if (sshTunnel.networkCallbackRegistered) {
                        sshTunnel.networkMonitor.stop();
                        sshTunnel.networkMonitor = null;
                        sshTunnel.networkCallbackRegistered = false;
                        sshTunnel.connectivityManager.unregisterNetworkCallback(sshTunnel.networkCallback);
                    }
                    // A pending reconnect restarts the service rather than leaving the tunnel
                    // down.
                    if (sshTunnel.reconnectPending) {
                        sshTunnel.restartService();
                    }
                    sshTunnel.connecting = false;
                    sshTunnel.starting = false;
                } else {
                    // A tunnel that is not running gets a full teardown instead. Both branches end
                    // with connecting and starting cleared.
                    sshTunnel.teardown();
                    sshTunnel.connecting = false;
                    sshTunnel.starting = false;
                }
                LogUtil.log("DESCONECTADO", sshTunnel.context.getString(R.string.state_disconnected));
                // The preference defaults to true, so when it is absent the NetSpeedNotification
                // service is still stopped.
                if (sshTunnel.prefs.prefs.getBoolean("speed_meter", true)) {
                    sshTunnel.context.stopService(new Intent(sshTunnel.context, NetSpeedNotification.class));
                }
        }
    }
}
