package app.metrics;

import app.state.FirebaseStateHolder;
import app.store.ResourceCloser;

import java.io.Closeable;

public final class ResourceHolder implements Closeable {

    public core.model.Descriptor backendProvider;
    public FirebaseStateHolder config;
    public core.model.Descriptor clock;
    public core.model.Descriptor scheduler;
    public app.runtime.UptimeClock uptimeClock;
    public core.model.Descriptor wallClock;

    /**
     * Closes only what backendProvider yields, which must be a ResourceCloser.
     */
    @Override // java.io.Closeable
    public final void close() {
        ((ResourceCloser) this.backendProvider.get()).close();
    }
}
