/*
 * Passes each touch on a search ad view to the view's signal object, when one is set, and never
 * consumes the touch.
 */
package app.ui.compat;

import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.m3;

import app.ads.internal.SearchAdView;

/** Kind 1: a search ad view's touches go to its click signals. */
public final class TouchListener implements View.OnTouchListener {
    public final Object owner;
    public final int kind;

    public TouchListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The owner is cast to SearchAdView for every kind, so any other owner type fails here
        // with a ClassCastException.
        m3 signals = ((SearchAdView) owner).mediationLoader;
        if (signals != null) {
            signals.signals.OooO0o(event);
        }
        // Returning false leaves the event to the view's own touch handling.
        return false;
    }
}
