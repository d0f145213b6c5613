/*
 * Pairs a long timestamp with a Listener, both stored as given in final fields.
 */
package core.model;

public final class TimedListener {
    public final long timestamp;
    public final Listener listener;

    public TimedListener(long timestamp, Listener listener) {
        this.timestamp = timestamp;
        this.listener = listener;
    }
}
