package app.util;

import java.util.concurrent.atomic.AtomicBoolean;

/** Process-wide flags: canceled is set once a resolution was canceled by the user. */
public final class AtomicFlags {
    public static final AtomicBoolean canceled = new AtomicBoolean();

    private AtomicFlags() {
    }
}
