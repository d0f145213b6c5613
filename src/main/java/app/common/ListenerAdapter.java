/*
 * Forwards connection events to whichever supported listener type it holds, tested with instanceof
 * in a fixed order. A listener of no supported type, or null, receives nothing.
 */
package app.common;

import app.util.ConnectResult;
import core.api.ConnectionCallbacks;
import core.api.ResultListener;

/** Wraps whichever connection listener a client was built with behind one set of calls. */
public final class ListenerAdapter {
    public final Object listener;

    public ListenerAdapter(Object listener) {
        this.listener = listener;
    }

    public final void onConnected() {
        if (listener instanceof ConnectionCallbacks) {
            ((ConnectionCallbacks) listener).onConnected();
        } else if (listener instanceof ConnectionListener2) {
            ((ConnectionListener2) listener).onConnected();
        }
    }

    /**
     * ConnectionListener2 has no suspend callback, so the cause goes to its onError instead.
     */
    public final void onConnectionSuspended(int cause) {
        if (listener instanceof ConnectionCallbacks) {
            ((ConnectionCallbacks) listener).onConnectionSuspended(cause);
        } else if (listener instanceof ConnectionListener2) {
            ((ConnectionListener2) listener).onError(cause);
        }
    }

    /**
     * A failure goes to ResultListener.onResult or, failing that, is passed to
     * ListenerRegistrar.addListener.
     */
    public final void onConnectionFailed(ConnectResult result) {
        if (listener instanceof ResultListener) {
            ((ResultListener) listener).onResult(result);
        } else if (listener instanceof ListenerRegistrar) {
            ((ListenerRegistrar) listener).addListener(result);
        }
    }
}
