/*
 * Creates the shared ConnectionSupervisor once, on the main looper, under
 * ConnectionSupervisor.lock. Later calls return the same instance and ignore their context.
 */
package app.common;

import android.content.Context;

/**
 * Holds the process-wide ConnectionSupervisor.
 */
public final class ContextHelper {
    public static ConnectionSupervisor instance;

    private ContextHelper() {
    }

    public static ConnectionSupervisor getInstance(Context context) {
        synchronized (ConnectionSupervisor.lock) {
            if (instance == null) {
                instance = new ConnectionSupervisor(context, context.getMainLooper());
            }
            return instance;
        }
    }
}
