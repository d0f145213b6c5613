package app.tunnel3;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import app.settings.AppPrefs;
import com.evnelio.sshservice.EvnelioService;

import logging.LogUtil;

/**
 * Started beside the SSH tunnel for tunnel type 5 and interrupted by EvnelioService.stopTunnel.
 * Runs the DNS transport (resolver dnsKey, public key chaveKey, domain serverNameKey), which
 * serves the SSH server on LOCAL_PORT for SshTunnel.
 */
public final class TunnelWatcher extends Thread {
    public static final int LOCAL_PORT = 5300;
    public EvnelioService service;
    public AppPrefs prefs;
    public volatile Process process;

    /** A thread blocked reading the transport's output wakes only when the transport ends. */
    @Override
    public final void interrupt() {
        super.interrupt();
        Process running = process;
        if (running != null) {
            running.destroy();
        }
    }

    @Override
    public final void run() {
        try {
            // The transport ships as a native library file, the way Android installs executables
            String program = service.getApplicationInfo().nativeLibraryDir + "/libdns.so";
            process = new ProcessBuilder(program, "-udp", prefs.getSetting("dnsKey"), "-pubkey", prefs.getSetting("chaveKey"),
                    prefs.getSetting("serverNameKey"), "127.0.0.1:" + LOCAL_PORT).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while (!isInterrupted() && (line = reader.readLine()) != null) {
                LogUtil.logDebug(line);
            }
        } catch (Exception e) {
            // stopTunnel interrupts this thread; a failed start is logged
            if (!isInterrupted()) {
                LogUtil.logError(null, e);
            }
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        LogUtil.logDebug("TunnelWatcher stopped");
    }
}
