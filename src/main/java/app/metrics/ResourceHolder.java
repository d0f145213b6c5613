/*
 * Holds injected providers, a state holder and an uptime clock; close() fetches the backend
 * provider's object and closes it.
 */
package app.metrics;

import app.state.FirebaseStateHolder;
import app.store.ResourceCloser;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {

    /**
     * close() casts get() to ResourceCloser, so this provider must yield one.
     */
    public javax.inject.Provider backendProvider;
    public FirebaseStateHolder config;
    public javax.inject.Provider clock;
    public javax.inject.Provider scheduler;
    public app.runtime.UptimeClock uptimeClock;
    public javax.inject.Provider wallClock;

    @Override // java.io.Closeable
    public final void close() {
        ((ResourceCloser) this.backendProvider.get()).close();
    }
}
