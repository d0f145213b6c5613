/*
 * Logs a debug message in Portuguese when the system reports a network available, lost or
 * unavailable, and does nothing else.
 */
package app.tunnel2;

import android.net.ConnectivityManager;
import android.net.Network;
import logging.LogUtil;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        LogUtil.logDebug("Rede disponivel");

    }

    @Override
    public final void onLost(Network network) {
        LogUtil.logDebug("Rede perdida");
    }

    @Override
    public final void onUnavailable() {

        LogUtil.logDebug("Rede indisponivel");
    }
}
