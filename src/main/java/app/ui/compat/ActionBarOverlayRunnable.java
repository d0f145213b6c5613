package app.ui.compat;

import android.view.View;

import androidx.appcompat.R;
import androidx.appcompat.widget.ActionBarOverlayLayout;

public final class ActionBarOverlayRunnable implements Runnable {
    public final ActionBarOverlayLayout layout;
    public final int code;

    public ActionBarOverlayRunnable(ActionBarOverlayLayout layout, int i) {
        this.code = i;
        this.layout = layout;
    }

    @Override
    public void run() {
        // Code 0 animates the action bar container back to a translationY of 0. Any other code
        // slides it up by its own height. The layout's own animator fields are private, so the
        // container's animator is driven directly; cancel() halts any running hide animation.
        View top = this.layout.findViewById(R.id.action_bar_container);
        top.animate().cancel();
        switch(this.code) {
            default:
                top.animate().translationY(-top.getHeight()).setListener(null);
                break;
            case 0:
                top.animate().translationY(0.0F).setListener(null);
        }

    }
}
