/*
 * Component that the host counts both when created and when initialized, and that guards a single
 * initialize call.
 */
package app.prefs;

public abstract class InitializableComponent extends ComponentHolder {
    public boolean initialized;

    public InitializableComponent(AppContext appContext) {
        super(appContext);
        this.host.createdCount++;
    }

    public abstract boolean doInitialize();

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        doInitialize();
        // Counters and the flag change only after doInitialize returns. If it throws, initialized
        // stays false and initialize can be called again.
        this.host.initializedCount++;
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
