/*
 * Tears down the service connection in one of two ways chosen by type: releasing one reference and
 * unbinding once none remain, or detaching the death watch and clearing the stored service.
 */
package app.update.service;

import updater.ServiceConnector;

public final class ServiceDisconnectTask extends TaskRunnable {

	public final int type;
	public final Object target;

	// type 0: target is a ServiceConnector, otherwise a ServiceBindingHolder
	public ServiceDisconnectTask(Object target, int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void execute() {
		switch (type) {
			case 0 -> {
				ServiceConnector connector = ((ServiceConnector) target);
				synchronized (connector.lock) {
					// Decrements only a positive count: at 2 it drops to 1 and the connection
					// stays; at 1 or 0 the else branch unbinds.
					if (connector.refCount.get() > 0 && connector.refCount.decrementAndGet() > 0) {
						connector.taskLogger
								.logDebug("Leaving the connection open for other ongoing calls.");
					} else {
						if (connector.remote != null) {
							connector.taskLogger.logDebug("Unbind from service.");
							connector.context.unbindService(connector.connection);
							connector.bound = false;
							connector.remote = null;
							connector.connection = null;
						}

						connector.finishDisconnect();
					}
				}
			}
			default -> {
				var serviceHolder = (ServiceBindingHolder) target;
				var connector = serviceHolder.connector;
				connector.taskLogger.logDebug("unlinkToDeath");
				// Requires remote to still be set; unlinking stops death notifications before the
				// reference is dropped.
				connector.remote.asBinder().unlinkToDeath(connector.deathRecipient, 0);
				var disconnected = serviceHolder.connector;
				disconnected.remote = null;
				disconnected.bound = false;
			}
		}
	}
}
