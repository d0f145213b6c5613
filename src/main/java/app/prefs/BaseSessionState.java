/*
 * Counts itself into the core on construction and marks itself ready once initialize succeeds.
 * AppContext2.isReady compares those two counts.
 */
package app.prefs;

// Base of the client components that start once: doInitialize returns true to stay unstarted.
public abstract class BaseSessionState extends FlagHolderBase {
    public boolean initialized;

    public BaseSessionState(AppContext2 core) {
        super(core);
        core.refCount++;
    }

    public abstract boolean doInitialize();

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // When doInitialize returns true, neither counter moves and initialized stays false, so
        // initialize may be called again.
        if (!doInitialize()) {
            this.service.readyCount.incrementAndGet();
            this.initialized = true;
        }
    }
}
