/*
 * Holds immutable counters for one app and one event name. Each change returns a new instance
 * built through the eleven-argument constructor. increment advances the counts and the last-event
 * time, and withSampling replaces the three sampling fields. The short constructor starts every
 * count at zero.
 */
package app.prefs;

// Stored counters of one event name for one app, with the sampling state of its last bundle.
public final class EventCounts {
    public final String appId;
    public final String eventName;
    public final long lifetimeCount;
    public final long bundleCount;
    public final long sampledCount;
    public final long lastEventTimestamp;
    public final long lastBundledTimestamp;
    public final Long lastSampledDay;
    public final Long lastEventId;
    public final Long samplingRate;
    public final Boolean exemptFromSampling;

    public EventCounts(String appId, String eventName, long timestamp) {
        // A fresh counter has zero counts, its lastEventTimestamp set to timestamp, and null
        // sampling fields.
        this(appId, eventName, 0L, 0L, 0L, timestamp, 0L, null, null, null, null);
    }

    public EventCounts(String appId, String eventName, long lifetimeCount, long bundleCount, long sampledCount, long lastEventTimestamp, long lastBundledTimestamp, Long lastSampledDay, Long lastEventId, Long samplingRate, Boolean exemptFromSampling) {
        this.appId = appId;
        this.eventName = eventName;
        this.lifetimeCount = lifetimeCount;
        this.bundleCount = bundleCount;
        this.sampledCount = sampledCount;
        this.lastEventTimestamp = lastEventTimestamp;
        this.lastBundledTimestamp = lastBundledTimestamp;
        this.lastSampledDay = lastSampledDay;
        this.lastEventId = lastEventId;
        this.samplingRate = samplingRate;
        this.exemptFromSampling = exemptFromSampling;
    }

    // One more event at timestamp.
    public final EventCounts increment(long timestamp) {
        // Both the lifetime and the bundle count go up by one, so (5, 2) becomes (6, 3).
        // sampledCount and lastBundledTimestamp stay unchanged.
        return new EventCounts(appId, eventName, lifetimeCount + 1, bundleCount + 1, sampledCount, timestamp, lastBundledTimestamp, lastSampledDay, lastEventId, samplingRate, exemptFromSampling);
    }

    public final EventCounts withSampling(Long eventId, Long rate, Boolean exempt) {
        // Keeps every count and timestamp as it is and replaces only the last event id, the rate
        // and the exemption.
        return new EventCounts(appId, eventName, lifetimeCount, bundleCount, sampledCount, lastEventTimestamp, lastBundledTimestamp, lastSampledDay, eventId, rate, exempt);
    }
}
