/*
 * Android calls ServiceConnection methods on the main thread. Each event is logged there and then
 * posted as a task to the connector's handler, so binder setup and teardown run on the connector's
 * thread.
 */
package app.update.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import updater.ServiceConnector;

/** The connector's ServiceConnection: both events are handled on the connector's thread. */
public final class ServiceBindingHolder implements ServiceConnection {
    public final ServiceConnector connector;

    public ServiceBindingHolder(ServiceConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        connector.taskLogger.logDebug("ServiceConnectionImpl.onServiceConnected(%s)", name);
        // The binder is captured in the posted task, because the connector only sees it later on
        // its own thread.
        connector.getHandler().post(new ServiceConnectedTask(this, binder));
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        connector.taskLogger.logDebug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        connector.getHandler().post(new ServiceDisconnectTask(this, 1));
    }
}
