package app.tunnel3;

import app.settings.AppPrefs;
import com.evnelio.sshservice.EvnelioService;

import logging.LogUtil;

/**
 * Started beside the SSH tunnel for tunnel type 5 and interrupted by EvnelioService.stopTunnel.
 * Its transport client is not part of this build, so it only holds the tunnel's lifetime.
 */
public final class TunnelWatcher extends Thread {
    public EvnelioService service;
    public AppPrefs prefs;

    @Override
    public final void run() {
        try {
            while (!isInterrupted()) {
                Thread.sleep(1000);
            }
        } catch (InterruptedException e) {
            // stopTunnel interrupts this thread
        }
        LogUtil.logDebug("TunnelWatcher stopped");
    }
}
