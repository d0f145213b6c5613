package app.vpn.ui;

import android.view.View;

public final class LogLongClickListener implements View.OnLongClickListener {
    public final LogAdapter host;

    public LogLongClickListener(LogAdapter logAdapter, int i, String text) {
        this.host = logAdapter;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.host.getClass();
        return true;
    }
}
