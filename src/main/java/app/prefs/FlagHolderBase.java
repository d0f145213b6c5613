package app.prefs;

import base.ComponentBase;

// Base for components that reach their sibling components through the shared app state.
public abstract class FlagHolderBase extends ComponentBase {
    public FlagHolderBase(MeasurementAppState measurementAppState) {
        super(measurementAppState);
    }

    /**
     * Each getter rereads its field from the app state on every call and passes it through a check
     * before returning it. Nothing is cached here.
     */
    public final EventSink getLocalFlags() {
        EventSink v = ((MeasurementAppState) this.appState).eventSink;
        MeasurementAppState.checkComponent(v);
        return v;
    }

    @Override
    public final void resetFlags() {
        AdRendererCallback r = ((MeasurementAppState) this.appState).adRendererCallback;
        MeasurementAppState.checkService(r);
        r.resetFlags();
    }

    public final ScreenTracker getConfigStore() {
        ScreenTracker v = ((MeasurementAppState) this.appState).screenTracker;
        MeasurementAppState.checkComponent(v);
        return v;
    }

    public final ActivityTracker getSnapshot() {
        ActivityTracker v = ((MeasurementAppState) this.appState).activityTracker;
        MeasurementAppState.checkComponent(v);
        return v;
    }
}
