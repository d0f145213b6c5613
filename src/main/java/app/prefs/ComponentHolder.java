package app.prefs;

import component.ComponentBase;

/**
 * Base class that gives components access to their sibling components through the shared host.
 */
public abstract class ComponentHolder extends ComponentBase {
    public final AppContext host;

    public ComponentHolder(AppContext appContext) {
        super(appContext.contextHolder);
        this.host = appContext;
    }

    /**
     * Each getter passes the component to AppContext.checkComponent before returning it.
     */
    public final EventStore getEventStore() {
        EventStore eventStore = this.host.eventStore;
        AppContext.checkComponent(eventStore);
        return eventStore;
    }

    public final ConfigStore getSessionConfig() {
        ConfigStore configStore = this.host.configStore;
        AppContext.checkComponent(configStore);
        return configStore;
    }

    public final LoggerHolder getLoggerHolder() {
        LoggerHolder loggerHolder = this.host.loggerHolder;
        AppContext.checkComponent(loggerHolder);
        return loggerHolder;
    }
}
