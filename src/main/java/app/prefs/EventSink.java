package app.prefs;

// The client's measurement API inside the app.
public final class EventSink extends BaseSessionState {
    public EventSink(AppContext2 core) {
        super(core);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }
}
