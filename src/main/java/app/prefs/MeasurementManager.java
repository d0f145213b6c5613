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
}
