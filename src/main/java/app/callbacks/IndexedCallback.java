package app.callbacks;

import android.os.Bundle;
import app.prefs.AdListener;
import app.prefs.AppContext;
import app.prefs.EventRecord;

/**
 * Callback that switches on kind. 17: logs an internal event ("_err", "_dcu", "_fx") through
 * the measurement upload controller that owns it.
 */
public final class IndexedCallback {
    public final Object owner;
    public final int kind;

    public IndexedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void logEvent(String appId, String name, Bundle params) {
        switch (kind) {
            case 17: {
                AppContext controller = (AppContext) owner;
                controller.logEvent(appId, new EventRecord(name, new AdListener(params), "auto", System.currentTimeMillis()));
                return;
            }
        }
    }
}
