/*
 * Watches connectivity broadcasts for the measurement service and remembers the last state it saw,
 * so that only a real change posts a retry schedule onto the service's queue; unregister detaches
 * the receiver and resets that state.
 */
package app.prefs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

// Registered while uploads wait for a network; a change of connectivity reschedules them.
public final class NetworkReceiver extends BroadcastReceiver {
    public final AppContext service;
    public boolean registered;
    public Boolean connected;

    public NetworkReceiver(AppContext service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.service.checkInitialized();
        if (!"android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            return;
        }
        BundleHelper network = this.service.connectivity;
        AppContext.requireInitialized(network);
        boolean now = network.isNetworkConnected();
        // connected starts null, so the first broadcast always counts as a change; after that,
        // false then true posts a retry, while true then true posts nothing.
        if (this.connected == null || this.connected != now) {
            this.connected = now;
            this.service.getLogger().post(this.service::scheduleRetry);
        }
    }

    public final void unregister() {
        this.service.checkInitialized();
        this.service.getLogger().checkOnWorkerThread();
        if (this.registered) {
            this.registered = false;
            // This is reset to false rather than null, so a first broadcast after registering
            // again that still reports no network posts nothing.
            this.connected = false;
            try {
                this.service.appContext.context.unregisterReceiver(this);
            } catch (IllegalArgumentException e) {
                this.service.getExecutor().error.log(e, "Failed to unregister the network broadcast receiver");
            }
        }
    }
}
