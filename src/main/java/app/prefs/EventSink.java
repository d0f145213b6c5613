package app.prefs;

import android.os.Bundle;

// The client's measurement API inside the app.
public final class EventSink extends BaseSessionState {
    public EventSink(AppContext2 core) {
        super(core);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    // Hands the event to the upload controller, which runs in this process.
    public final void logEvent(long timestamp, Bundle params, String origin, String name) {
        final EventRecord event = this.service.eventManager.storeEvent(name, params, origin, timestamp, false);
        this.service.getService().enqueue(() -> AppContext.instance.logEvent(this.service.context.getPackageName(), event));
    }

    // Hands a user property to the upload controller, as logEvent does an event.
    public final void record(long timestamp, Object value, String origin, String name) {
        AppContext controller = AppContext.instance;
        this.service.getService().enqueue(() -> controller.storeEvent(new Level(timestamp, value, name, origin), controller.createRequestConfig(this.service.context.getPackageName())));
    }
}
