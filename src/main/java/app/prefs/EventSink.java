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

    // Sends the event with this app's metadata to the measurement service.
    public final void logEvent(long timestamp, Bundle params, String origin, String name) {
        final EventRecord event = this.service.eventManager.storeEvent(name, params, origin, timestamp, false);
        MeasurementManager manager = this.service.getService();
        manager.enqueue(new DispatchTask(manager, manager.createEvent(true), false, event, 1));
    }

    // Hands a user property to the upload controller, which runs in this process.
    public final void record(long timestamp, Object value, String origin, String name) {
        AppContext controller = AppContext.instance;
        this.service.getService().enqueue(() -> controller.storeEvent(new Level(timestamp, value, name, origin), controller.createRequestConfig(this.service.context.getPackageName())));
    }

    // Set when a trigger URI registration failed; a later resume in the foreground retries it.
    public boolean retryPending;

    public final void registerTrigger() {
        this.retryPending = false;
        MeasurementManager manager = this.service.getService();
        manager.enqueue(new TriggerUriTask(manager, new java.util.concurrent.atomic.AtomicReference(), manager.createEvent(false), getStorage().bundleSource.copyBundle()));
    }

    // The consent the app set last; the app metadata sent with each call carries it.
    public ConsentDefaults consent;

    public final void preparePayload(ConsentDefaults payload) {
        this.consent = payload;
    }

    // Applies the consent at the upload controller, which runs in this process.
    public static void dispatchPayload(EventSink owner, ConsentDefaults payload, long delayMillis, boolean reset, boolean persist) {
        MeasurementManager manager = owner.service.getService();
        manager.enqueue(() -> AppContext.instance.setStorageConsent(manager.createEvent(reset)));
    }
}
