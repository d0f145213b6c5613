/*
 * Thread that times an SSH ping on the tunnel's connection and then sleeps, for as long as the
 * tunnel's running flag is set. Only the first round trip is stored in the tunnel's latency field,
 * which LatencyReporter reads. Any InterruptedException from pingOnce ends the thread.
 */
package app.tunnel3;

import android.util.Log;

import com.trilead.ssh2.Connection;

import logging.LogUtil;

public final class PingThread extends Thread {
    public final SshTunnel service;
    public final int interval;

    public PingThread(SshTunnel tunnel, int interval) {
        this.service = tunnel;
        this.interval = interval;
    }

    public final synchronized void pingOnce() throws InterruptedException {
        try {
            Connection connection = service.connection;
            if (connection == null) {
                // A missing connection is raised as an interruption so that run stops the pinger.
                throw new InterruptedException();
            }
            long start = System.currentTimeMillis();
            connection.ping();
            long latency = System.currentTimeMillis() - start;
            // Only the first measured latency is kept.
            if (service.latency < 0) {
                service.latency = latency;
            }
        } catch (InterruptedException e) {
            throw e;
        } catch (Exception e) {
            // Any other ping failure is only logged, and the loop goes on.
            Log.e("\uff80\uffb7\uffb0\uff9a\uff80\uffa2\uffc2\uff88\uff97", "ping error", e);
        }
        int interval = this.interval;
        // An interval of 0 returns at once, so pings repeat with no pause. An interval of 5 sleeps
        // 5000 ms. A negative interval stops the thread.
        if (interval != 0) {
            if (interval > 0) {
                Thread.sleep(interval * 1000);
                return;
            }
            LogUtil.logError("ping invalid");
            throw new InterruptedException();
        }
    }

    @Override
    public final void run() {
        while (service.running) {
            try {
                pingOnce();
            } catch (InterruptedException e) {
                LogUtil.log("pinger stopped");
                return;
            }
        }
        LogUtil.log("pinger stopped");
    }
}
