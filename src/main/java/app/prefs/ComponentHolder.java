/*
 * Base for components that keep their owning AppContext as host and hand out its shared stores.
 * Each getter reads a host field and passes it to AppContext.requireInitialized before returning
 * it.
 */
package app.prefs;

import component.ComponentBase;

public abstract class ComponentHolder extends ComponentBase {
    public final AppContext host;

    public ComponentHolder(AppContext appContext) {
        // The superclass gets the context's inner appContext field, while host keeps the outer
        // AppContext for the getters.
        super(appContext.appContext);
        this.host = appContext;
    }

    /**
     * Each getter passes the component to AppContext.requireInitialized before returning it.
     */
    public final BundleHelper getEventStore() {
        BundleHelper eventStore = this.host.bundleUtils;
        AppContext.requireInitialized(eventStore);
        return eventStore;
    }

    public final ConfigStore getSessionConfig() {
        ConfigStore configStore = this.host.database;
        AppContext.requireInitialized(configStore);
        return configStore;
    }

    public final ConsentStore getLoggerHolder() {
        ConsentStore loggerHolder = this.host.consentStore;
        AppContext.requireInitialized(loggerHolder);
        return loggerHolder;
    }
}
