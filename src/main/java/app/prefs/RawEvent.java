/*
 * Holds one raw event immutably. The public constructor copies the caller's params Bundle, or uses
 * an empty one for null, before wrapping it. withPreviousTimestamp returns a new record that
 * shares the same wrapper and differs only in previousTimestamp.
 */
package app.prefs;

import android.os.Bundle;

// An event as written to the raw_events table: with the timestamp of the previous one of its name.
public final class RawEvent {
    public final String origin;
    public final String appId;
    public final String name;
    public final long timestamp;
    public final long previousTimestamp;
    public final AdListener params;

    public RawEvent(AppContext2 core, String origin, String appId, String name, long timestamp, long previousTimestamp, Bundle params) {
        // Copying the Bundle keeps later changes the caller makes to its own Bundle out of the
        // stored params.
        this(origin, appId, name, timestamp, previousTimestamp, new AdListener(params == null ? new Bundle() : new Bundle(params)));
    }

    private RawEvent(String origin, String appId, String name, long timestamp, long previousTimestamp, AdListener params) {
        this.origin = origin;
        this.appId = appId;
        this.name = name;
        this.timestamp = timestamp;
        this.previousTimestamp = previousTimestamp;
        this.params = params;
    }

    public final RawEvent withPreviousTimestamp(AppContext2 core, long previousTimestamp) {
        return new RawEvent(this.origin, this.appId, this.name, this.timestamp, previousTimestamp, this.params);
    }
}
