package app.prefs;

// The client's connection to the measurement service.
public final class MeasurementManager extends BaseSessionState {
    // Whether the client goes through the service; unset until the client decides.
    public Boolean useService;

    public MeasurementManager(AppContext2 core) {
        super(core);
    }

    @Override
    public boolean doInitialize() {
        // No Play services here: the upload controller runs in this process.
        this.useService = Boolean.FALSE;
        return false;
    }

    // The service runs in this process: its work goes onto the shared worker.
    public final void enqueue(Runnable task) {
        getWorker().post(task);
    }

    // The bound measurement service: stays null, the controller runs in this process.
    public IMeasurementService service;

    // Hands one parcel to the service by the binder call for its kind.
    public final void sendToService(IMeasurementService remote, safeparcel.AbstractSafeParcelable payload, Event app) {
        if (payload instanceof EventRecord) {
            remote.setMeasurementConsent((EventRecord) payload, app);
        } else if (payload instanceof Level) {
            remote.setConditionalUserProperty((Level) payload, app);
        } else if (payload instanceof CacheEntry) {
            remote.setSessionListener((CacheEntry) payload, app);
        }
    }

    // After each call the service took; with no binder held there is no idle disconnect to restart.
    public final void finishTask() {
    }
}
