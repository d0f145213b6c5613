package app.ui.compat;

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
        // Code 0 animates the view back to a translationY of 0. Any other code slides it up by its
        // own height. The animator is kept in Oooo0O0, which SwitchAnimatorListener mode 0 clears
        // when the animation ends or is cancelled.
        switch(this.code) {
            default:
                ActionBarOverlayLayout actionbar = this.layout;
                actionbar.OooO0oo();
                actionbar.Oooo0O0 = actionbar.OooOOo0.animate().translationY(-actionbar.OooOOo0.getHeight()).setListener(actionbar.Oooo0OO);
                break;
            case 0:
                ActionBarOverlayLayout actionbar2 = this.layout;
                actionbar2.OooO0oo();
                actionbar2.Oooo0O0 = actionbar2.OooOOo0.animate().translationY(0.0F).setListener(actionbar2.Oooo0OO);
        }

    }
}
