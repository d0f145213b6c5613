/*
 * Wraps a ServiceClient in a PendingCallback whose two hooks forward connection outcomes to the
 * client's callbacks object. deliver passes on whatever ConnectResult it is given, while isReady
 * always delivers ConnectResult.SUCCESS and returns true.
 */
package app.common;

import android.os.Bundle;
import app.util.ConnectResult;

public final class ConnectionResultCallback extends PendingCallback {

    /************************************************************************************************/

    public final ServiceClient client;

    /************************************************************************************************/

    public ConnectionResultCallback(ServiceClient client, int statusCode, Bundle resolution) {
        // The client is also kept in this subclass's own field, and both overrides read only that
        // field.
        super(client, statusCode, resolution);
        this.client = client;
    }

    /************************************************************************************************/

    @Override
    public final void deliver(ConnectResult result) {
        ServiceClient client = this.client;
        client.callbacks.deliver(result);
        System.currentTimeMillis();
    }

    @Override
    public final boolean isReady() {
        // The service was reached: report success to the client's callbacks.
        this.client.callbacks.deliver(ConnectResult.SUCCESS);
        return true;
    }
}
