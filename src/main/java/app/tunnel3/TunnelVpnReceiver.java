/*
 * Broadcast receiver that stops the SSH tunnel when the VPN reports a disconnect or a failed
 * start.
 */
package app.tunnel3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class TunnelVpnReceiver extends BroadcastReceiver {
    public final SshTunnel service;

    public TunnelVpnReceiver(SshTunnel tunnel) {
        this.service = tunnel;
    }

    @Override
    public final synchronized void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("tunnelVpnStartBroadcast".equals(action)) {
            // A start broadcast without the success extra counts as a success, so only an explicit
            // false stops the tunnel.
            if (intent.getBooleanExtra("tunnelVpnStartSuccessExtra", true)) {
                return;
            }
            service.stopTunnel();
        } else if ("tunnelVpnDisconnectBroadcast".equals(action)) {
            service.stopTunnel();
        }
    }
}
