/*
 * Implements the Android ServiceConnection callbacks for one bind request of a ServiceClient,
 * keeping the client's serviceBroker field in step with the binding. On connect it stores a broker
 * proxy under the client's lock, then posts message 7 with a ConnectionResultCallback to the
 * client's handler. On disconnect it clears the broker under the same lock and posts message 6.
 * Both messages carry requestId as arg1 so the handler can tell the requests apart.
 */
package app.common;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;

public final class ConnectionListener implements ServiceConnection {

    /************************************************************************************************/

    public final ServiceClient client;
    public final int requestId;

    /************************************************************************************************/

    public ConnectionListener(ServiceClient client, int requestId) {
        this.client = client;
        this.requestId = requestId;
    }

    /************************************************************************************************/

    @Override
    public final void onServiceConnected(ComponentName className, IBinder binder) {
        ServiceClient client = this.client;
        // A null binder is reported through onBindFailed, and then nothing is stored or posted.
        if (binder == null) {
            ServiceClient.onBindFailed(client);
            return;
        }
        synchronized (client.lock) {
            ServiceClient subClient = this.client;
            // When the binder's local interface is already a ServiceBrokerProxy it is reused;
            // otherwise the raw binder is wrapped in a new proxy.
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.common.internal.IGmsServiceBroker");
            if (localInterface != null && localInterface instanceof ServiceBrokerProxy) {
                subClient.serviceBroker = (ServiceBrokerProxy) localInterface;
            } else {
                subClient.serviceBroker = new ServiceBrokerProxy(binder);
            }
        }
        ServiceClient connectedClient = this.client;
        int id = this.requestId;
        // The callback carries status 0 and no resolution bundle.
        ConnectionResultCallback callback = new ConnectionResultCallback(connectedClient, 0, null);
        Handler handler = connectedClient.handler;
        handler.sendMessage(handler.obtainMessage(7, id, -1, callback));
    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        ServiceClient client;
        synchronized (this.client.lock) {
            client = this.client;
            client.serviceBroker = null;
        }
        int id = this.requestId;
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(6, id, 1));
    }
}
