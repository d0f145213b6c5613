package app.prefs;

// Keeps the elapsed-realtime mark that screen changes bring up to date.
public final class TimedTask extends BaseSessionState {
    public long mark;

    public TimedTask(AppContext2 core) {
        super(core);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    public final void update(long now) {
        this.mark = now;
    }
}
