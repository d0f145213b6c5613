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
        return false;
    }
}
