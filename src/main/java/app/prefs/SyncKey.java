package app.prefs;

// An app id as it appears in log lines.
public final class SyncKey {
    public final String appId;

    public SyncKey(String appId) {
        this.appId = appId;
    }

    @Override
    public final String toString() {
        return this.appId;
    }
}
