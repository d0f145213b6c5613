/*
 * Runnable that, in mode 0, polls the tunnel's latency every two seconds while the tunnel's
 * running flag is set and logs it once as a coloured HTML line. Any other mode only shows a short
 * toast on the tunnel's context.
 */
package app.tunnel3;

import android.widget.Toast;

import logging.LogUtil;

public final class LatencyReporter implements Runnable {
    public final int mode;
    public final SshTunnel service;

    public LatencyReporter(SshTunnel tunnel, int mode) {
        this.mode = mode;
        this.service = tunnel;
    }

    @Override
    public final void run() {
        SshTunnel tunnel = this.service;
        if (this.mode == 0) {
            // Waits until a latency other than exactly 200 ms is available, reports it once and stops.
            while (tunnel.running) {
                try {
                    // Sleeping before the first read gives the pinger time to store a value before
                    // it is checked.
                    Thread.sleep(2000);
                    long latency = tunnel.latency;
                    // The colour shows the side of 200 ms: green below, red above.
                    if (latency < 200) {
                        LogUtil.log(String.format("Ping Latencia:  <strong><font color=\"#228B22\">%d ms</font></strong>", Long.valueOf(latency)));
                        break;
                    } else if (latency > 200) {
                        LogUtil.log(String.format("Ping Latencia:  <strong><font color=\"red\">%d ms</font></strong>", Long.valueOf(latency)));
                        break;
                    }
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the task without logging anything.
                    return;
                }
            }
        } else {
            Toast.makeText(tunnel.context, "Debug mode enabled", Toast.LENGTH_SHORT).show();
        }
    }
}
