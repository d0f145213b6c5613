/*
 * Holds the cache source, key, timestamp and slot of one request, plus a closed flag that starts
 * false and is the only field that can change.
 */
package ads.signals;

import app.tunnel2.CacheSource;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PendingRequest {
    public final CacheSource source;
    public final String key;
    public final long timestamp;
    public final int slot;
    /**
     * AtomicBoolean lets different threads read and flip the flag without extra locking.
     */
    public final AtomicBoolean closed = new AtomicBoolean(false);

    public PendingRequest(CacheSource source, String key, long timestamp, int slot) {
        this.source = source;
        this.key = key;
        this.timestamp = timestamp;
        this.slot = slot;
    }
}
