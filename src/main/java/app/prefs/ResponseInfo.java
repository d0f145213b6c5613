/*
 * Defers one event log: the constructor captures the owner and event fields, and run forwards
 * time, extras, origin and tag to owner.logEvent.
 */
package app.prefs;

import android.os.Bundle;

public final class ResponseInfo implements Runnable {
    public final String tag;
    public final String origin;
    public final long timeMillis;
    public final Bundle extras;
    public final boolean silent;
    public final boolean forced;
    public final boolean background;
    public final EventSink owner;

    public ResponseInfo(EventSink owner, String tag, String origin, long timeMillis, Bundle extras, boolean silent, boolean forced, boolean background) {
        this.tag = tag;
        this.origin = origin;
        this.timeMillis = timeMillis;
        this.extras = extras;
        this.silent = silent;
        this.forced = forced;
        this.background = background;
        this.owner = owner;
    }

    @Override
    public final void run() {
        String tag = this.tag;
        Bundle extras = this.extras;
        boolean silent = this.silent;
        boolean forced = this.forced;
        // logEvent takes time first and tag last, not the constructor's order; origin and tag are
        // both Strings, so swapping them would still compile.
        owner.logEvent(timeMillis, extras, origin, tag);
    }
}
