package app.listeners;

import android.view.View;

import app.servers.ServerViewHolder;
import app.tunnel.TunnelBridge;

/**
 * Server row click: kind 1 hands the row and its server's position to the list's TunnelBridge.
 */
public final class ServerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object bridge;

    public ServerClickListener(int kind, Object holder, Object bridge) {
        this.kind = kind;
        this.holder = holder;
        this.bridge = bridge;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((TunnelBridge) bridge).selectServer(view, ((ServerViewHolder) holder).item.position);
                return;
        }
    }
}
