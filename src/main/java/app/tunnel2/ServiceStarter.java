/*
 * Runs either the tunnel service's startup or its shutdown as a task, chosen by the mode given at
 * construction. Startup clears logs and takes a wake lock if the matching preferences are set, and
 * logs the network state and local IP. It then starts the SSH tunnel on a new worker thread, with
 * a DelayedTask as its watchdog. If any step of tunnel setup throws, a new instance in stop mode
 * is posted to the service's handler.
 */
package app.tunnel2;

import android.content.SharedPreferences;

import logging.LogUtil;
import app.settings.AppPrefs;
import app.tunnel3.SshTunnel;
import app.tunnel3.TunnelWatcher;
import com.evnelio.http.R;
import com.evnelio.sshservice.EvnelioService;

public final class ServiceStarter implements Runnable {
	// Normal startup
	private static final int START = 0;
	// Delayed stop
	private static final int STOP_LAST = 1;
	/**
	 * 0 runs startup; any other value, including 1, runs the stop sequence.
	 */
	public final int mode;
	public final EvnelioService service;

	public ServiceStarter(EvnelioService service, int mode)
	{
        this.mode = mode;
		this.service = service;
	}

	@Override public final void run()
	{
        switch(mode) {
            case START:
				// Holding the service's monitor keeps this startup from interleaving with other
				// code synchronized on the same service object.
				synchronized (service) {
					if (service.settings.prefs.getBoolean("autoClearLogs", false)) {
						LogUtil.clear();
					}
					LogUtil.updateState("INICIANDO", service.getString(R.string.starting_service_ssh));

                    service.logNetworkState();

                    String ipAddress = service.getLocalIpAddress();
                    LogUtil.log("Ip Local: " + ipAddress);

                    if(service.settings.prefs.getBoolean("wakelock", false)) {
                        service.wakeLock.acquire();
                        LogUtil.log("CPU Wakelock Activated");
                    }

                    try {
                        // Tunnel type 5 (1 when unset) also sets bypassKey and starts a
                        // TunnelWatcher thread; the SSH tunnel below starts for every type.
                        if(service.settings.configStore.getInt("tunnelType", 1) == 5) {
                            SharedPreferences.Editor editor = service.settings.prefs.edit();
                            editor.putBoolean("bypassKey", true);
                            editor.commit();
                            TunnelWatcher tunnelWatcher = new TunnelWatcher();
                            tunnelWatcher.service = service;
                            tunnelWatcher.prefs = new AppPrefs(service);

                            service.tunnelThread = tunnelWatcher;
                            tunnelWatcher.start();
                        }
					// (Re)Start the tunnel thread
                        service.tunnelManager = new SshTunnel(service.handler, service);
                        service.tunnelManager.watchdog = new DelayedTask(service, 19);
                        service.workerThread = new Thread(service.tunnelManager);
                        service.workerThread.start();

                        LogUtil.log("<strong><font color=#0062AF>" + service.getString(R.string.app_name) + " Iniciado</font></strong>");
					} catch (Exception e) {
                        LogUtil.logError(null, e);
						// Shutdown is posted to the handler as its own task rather than run inside
						// this synchronized block.
						service.handler.post(new ServiceStarter(service, STOP_LAST));
                    }
				}
				return;
            default:
                service.stopForeground(true);
				// Guarded because the wake lock is acquired only when the wakelock preference is
				// set.
				if (service.wakeLock.isHeld()) {
					service.wakeLock.release();
				}
				service.stopSelf();
				LogUtil.updateState("DESCONECTADO", service.getString(R.string.state_disconnected));
				return;
        }
	}
}
