package app.prefs;

import android.os.Bundle;

// A mutable copy of an event, so its parameters can be changed before it is stored.
public final class EventBuilder {
    public final String name;
    public final String origin;
    public final long timestamp;
    public final Bundle params;

    public EventBuilder(String name, String origin, Bundle params, long timestamp) {
        this.name = name;
        this.origin = origin;
        this.params = params == null ? new Bundle() : params;
        this.timestamp = timestamp;
    }

    public static EventBuilder from(EventRecord event) {
        return new EventBuilder(event.name, event.origin, event.params.copyBundle(), event.timestamp);
    }

    public final EventRecord build() {
        return new EventRecord(this.name, new AdListener(new Bundle(this.params)), this.origin, this.timestamp);
    }
}
