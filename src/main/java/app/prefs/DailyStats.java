package app.prefs;

// Today's counters for one app, as the daily limits read them.
public final class DailyStats {
    public long events;
    public long publicEvents;
    public long errorEvents;
    public long realtimeEvents;
    // Count of the kind a query asked for (for example realtime "_dcu" events).
    public long eventCount;
}
