/*
 * ServiceHost for the SSH tunnel. Its only active callback is disconnect, which posts a connecting
 * status through LogUtil. connect does nothing, getService returns null and handleAction reports
 * every action as unhandled.
 */
package app.tunnel3;

import android.app.Service;

import app.service2.ServiceHost;
import logging.LogUtil;

public final class TunnelCallbacks implements ServiceHost {

    public final SshTunnel service;

    public TunnelCallbacks(SshTunnel tunnel) {
        this.service = tunnel;
    }

    @Override
    public final void connect() {}

    @Override
    public final void disconnect() {
        LogUtil.updateStatus("CONECTANDO", "Conectando");
    }

    @Override
    public final Service getService() {
        return null;
    }

    @Override
    public final boolean handleAction(int i) {
        return false;
    }
}
