package app.vpn.ui;

import android.view.View;
import android.widget.TextView;

import tunnel.MediationListener;

public final class LogViewHolder extends MediationListener {
    public TextView text;

    public LogViewHolder(View view) {
        super(view);
    }
}
