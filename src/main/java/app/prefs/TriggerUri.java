package app.prefs;

// A registered trigger URI with when it was made and its source.
public final class TriggerUri {
    public final long timestamp;
    public final String uri;
    public final int source;

    public TriggerUri(long timestamp, String uri, int source) {
        this.timestamp = timestamp;
        this.uri = uri;
        this.source = source;
    }
}
