/*
 * Abstract base over c4 whose constructor passes null upward.
 */
package app.event;

import com.google.android.gms.internal.ads.c4;

public abstract class AbstractEventHolder extends c4 {
    protected AbstractEventHolder() {
        super(null);
    }
}
