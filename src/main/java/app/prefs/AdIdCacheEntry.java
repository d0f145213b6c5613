/*
 * An advertising ID and its limit-ad-tracking flag, valid until expiresAt on the elapsed-realtime
 * clock.
 */
package app.prefs;

public final class AdIdCacheEntry {

    public final String advertisingId;

    public final boolean limitAdTracking;

    public final long expiresAt;

    public AdIdCacheEntry(long j, String str, boolean z) {
        this.advertisingId = str;
        this.limitAdTracking = z;
        this.expiresAt = j;
    }
}
