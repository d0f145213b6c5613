/*
 * Abstract base for ad clients that adds no behaviour of its own beyond what ServiceClient
 * provides.
 */
package app.ads.internal;

import android.content.Context;
import android.os.Looper;

import app.common.ConnectionListener2;
import app.common.ListenerRegistrar;
import app.common.ServiceClient;

public abstract class AbstractAdClient extends ServiceClient {
    /**
     * All five arguments pass unchanged, in the same order, to the ServiceClient constructor.
     */
    public AbstractAdClient(int apiVersion, Context context, Looper looper, ConnectionListener2 listener2, ListenerRegistrar listenerRegistrar) {
        super(apiVersion, context, looper, listener2, listenerRegistrar);
    }
}
