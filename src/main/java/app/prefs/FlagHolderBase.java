package app.prefs;

import component.ComponentBase;

// Base for components that reach their sibling components through the shared app state.
public abstract class FlagHolderBase extends ComponentBase {
    public FlagHolderBase(AppContext2 measurementAppState) {
        super(measurementAppState);
    }

    /**
     * Each getter rereads its field from the app state on every call and passes it through a check
     * before returning it. Nothing is cached here.
     */
    public final EventSink getLocalFlags() {
        EventSink v = ((AppContext2) this.service).eventSink;
        AppContext2.checkComponent(v);
        return v;
    }

    @Override
    public final void checkOnWorkerThread() {
        AppConfigRef r = ((AppContext2) this.service).worker;
        AppContext2.checkComponent(r);
        r.checkOnWorkerThread();
    }

    public final ScreenTracker getConfigStore() {
        ScreenTracker v = ((AppContext2) this.service).screenTracker;
        AppContext2.checkComponent(v);
        return v;
    }

    public final ActivityTracker getSnapshot() {
        ActivityTracker v = ((AppContext2) this.service).activityTracker;
        AppContext2.checkComponent(v);
        return v;
    }

    // The measurement preferences, kept by the upload controller that runs in this process.
    public final AdvertisingIdManager getStorage() {
        return AppContext.instance.advertisingIdManager;
    }
}
