/*
 * Runs once the update service binder arrives: wraps it in a local implementation or a proxy,
 * stores it on the connector, watches it for death, then flushes queued work.
 */
package app.update.service;

import updater.ServiceConnector;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public final class ServiceConnectedTask extends TaskRunnable {

	public final ServiceBindingHolder serviceHolder;
	public final IBinder binder;

	public ServiceConnectedTask(ServiceBindingHolder serviceHolder, IBinder binder) {
		this.serviceHolder = serviceHolder;
		this.binder = binder;
	}

	@Override
	public final void execute() {
		ServiceConnector connector = serviceHolder.connector;
		IAppUpdateService service;
		if (binder == null) {
			service = null;
		} else {
			// Use the local implementation when the binder lives in this process, otherwise a proxy
			IInterface local = binder.queryLocalInterface("com.google.android.play.core.appupdate.protocol.IAppUpdateService");
			service = local instanceof IAppUpdateService
					? (IAppUpdateService) local
					: new AppUpdateServiceProxy(binder);
		}
		connector.remote = service;
		ServiceConnector linked = serviceHolder.connector;
		linked.taskLogger.logDebug("linkToDeath");
		try {
			// Registering deathRecipient lets the connector react if the remote process dies; a
			// failure is only logged, so queued tasks still run.
			linked.remote.asBinder().linkToDeath(linked.deathRecipient, 0);
		} catch (RemoteException e) {
			linked.taskLogger.logWarning(e, "linkToDeath failed", new Object[0]);
		}

		linked.bound = false;

		// Queued tasks run in order now that remote is set, and clearing afterwards keeps any from
		// running twice.
		for (Runnable task : linked.pendingTasks) {
			task.run();
		}

		linked.pendingTasks.clear();
	}
}
