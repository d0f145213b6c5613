/*
 * Checks internet reachability once per timer run by executing a ping and reading its exit status.
 * When the ping succeeds and LogUtil reports an active session, it reconnects the SSH tunnel held
 * by the V2rayLauncher config and logs the established state. When the ping fails, it sends a stop
 * command to V2Service, clears the stored config and stops V2ray. Both outcomes cancel the task.
 */
package app.tunnel3;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evnelio.sshservice.V2Service;

import java.util.TimerTask;

import logging.LogUtil;
import app.prefs.V2rayLauncher;
import app.tasks.ConfigStore;
import app.tunnel2.ServiceAction;

/**
 * A TimerTask meant for a Timer schedule; cancel() at the end of each branch means a repeating
 * schedule stops after the first completed check.
 */
public final class InternetChecker extends TimerTask {
    public boolean firstCheck = true;

    @Override
    public final void run() {
        boolean isConnected = false;
        Process process = null;
        try {
            // Exit status 0 means a reply arrived. Any exception, including an interruption,
            // counts as no connection. A property may point a run at another check (tests: loopback).
            process = Runtime.getRuntime().exec(System.getProperty("evnelio.pingCommand", "ping -c 1 google.com"));
            if (process.waitFor() == 0) {
                isConnected = true;
            }
        } catch (Exception ignored) {
        } finally {
            // Destroying the ping process here releases it even when waitFor failed or was
            // interrupted.
            if (process != null) {
                process.destroy();
            }
        }

        // After this block firstCheck is false for this run and every later run of the same
        // instance.
        if (firstCheck) {
            firstCheck = false;
        }

        if (isConnected) {
            // The reconnect happens only while LogUtil reports an active session; otherwise a
            // successful ping just logs and cancels.
            if (!firstCheck && LogUtil.isActive()) {
                Log.d("Tienes internet", "Tienes acceso a internet");
                LogUtil.log("Conectando servidor");
                TunnelCallbacks tunnelCallbacks = V2rayLauncher.sConfig;
                tunnelCallbacks.getClass();
                try {
                    SshTunnel sshTunnel = tunnelCallbacks.service;
                    sshTunnel.stopRequested = false;
                    sshTunnel.connect();
                    LogUtil.updateState("tunnelType", "SSH Connection Established");
                    LogUtil.log("<font color='#00adbe'><strong>V2ray Conectado</strong></font>");
                } catch (Exception e) {
                    // A failed connect is only logged; the task still cancels below, so no retry
                    // follows from this run.
                    LogUtil.logError(null, e);
                }
            }
            System.out.println("Tienes acceso a Internet");
            cancel();
        } else {
            System.out.println("Intentos fallidos, no se ha podido conectar");
            Log.d("No tienes internet", "No tienes acceso a internet");
            LogUtil.log("Sin conexión a internet");
            Context context = V2rayLauncher.sContext;
            Intent intent = new Intent(context, V2Service.class);
            intent.putExtra("COMMAND", ServiceAction.STOP_SERVICE);
            context.startService(intent);
            ConfigStore.config = null;
            V2rayLauncher.sConfig.getClass();
            V2rayLauncher.sendStopBroadcast();
            V2rayLauncher.stopV2ray();
            cancel();
        }
    }
}
