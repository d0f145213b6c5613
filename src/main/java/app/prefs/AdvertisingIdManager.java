/*
 * Persists named long and boolean values in a private SharedPreferences file and serves
 * advertising-ID lookups through a per-key in-memory cache. getAdvertisingIdInfo returns a fresh
 * cached entry; otherwise it queries AdIdProvider and caches the result for the configured cache
 * duration. When the provider's package is missing, it falls back to a stale entry or a fixed ID.
 * hashAdvertisingId passes that ID, or the fixed ID, through Measurement's digest and formats the
 * result as hex.
 */
package app.prefs;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.util.Pair;

import app.timeout.AdIdInfo;
import app.timeout.AdIdProvider;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Locale;

public final class AdvertisingIdManager extends InitializableComponent implements PrefsHolder {

    /**
     * Maps the key passed to getAdvertisingIdInfo to the last AdIdCacheEntry stored for it.
     */
    public final HashMap cache;

    public final LongPreference lastDeleteStale;

    public final LongPreference lastDeleteStaleBatch;

    public final LongPreference backoff;

    public final LongPreference lastUpload;

    public final LongPreference lastUploadAttempt;

    public final LongPreference midnightOffset;

    // Set when the app went to the background, cleared by the next activity resume.
    public final BooleanPreference state = new BooleanPreference(this, "app_backgrounded", false);

    // Parameters the client adds to its trigger-URI requests; this app sets none.
    public final AdListener bundleSource = new AdListener(new android.os.Bundle());

    public AdvertisingIdManager(AppContext appContext) {
        super(appContext);
        this.cache = new HashMap();
        this.lastDeleteStale = new LongPreference(this, "last_delete_stale", 0L);
        this.lastDeleteStaleBatch = new LongPreference(this, "last_delete_stale_batch", 0L);
        this.backoff = new LongPreference(this, "backoff", 0L);
        this.lastUpload = new LongPreference(this, "last_upload", 0L);
        this.lastUploadAttempt = new LongPreference(this, "last_upload_attempt", 0L);
        this.midnightOffset = new LongPreference(this, "midnight_offset", 0L);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    @Override
    public final SharedPreferences getPreferences() {
        // Mode 0 is Context.MODE_PRIVATE.
        return this.host.getContext().getSharedPreferences("com.google.android.gms.measurement.prefs", 0);
    }

    public final Pair getAdvertisingIdInfo(String str) {
        checkInitialized();
        AppContext2 measurementAppState = this.host.appContext;
        measurementAppState.context.getClass();
        // Expiry is measured on elapsedRealtime, which does not jump when the wall clock is
        // changed.
        long elapsedRealtime = SystemClock.elapsedRealtime();
        HashMap hashMap = this.cache;
        AdIdCacheEntry adIdCacheEntry = (AdIdCacheEntry) hashMap.get(str);
        // An entry at exactly expiresAt counts as expired, since the test is strict.
        if (adIdCacheEntry != null && elapsedRealtime < adIdCacheEntry.expiresAt) {
            return new Pair(adIdCacheEntry.advertisingId, Boolean.valueOf(adIdCacheEntry.limitAdTracking));
        }
        MeasurementContext config = measurementAppState.config;
        config.getClass();
        // The expiry is fixed from the time read before the fetch: a read at 10,000 ms with a
        // 60,000 ms duration gives 70,000 however long the fetch takes.
        long expiresAt = config.getLongSetting(str, FeatureFlags.CACHE_DURATION) + elapsedRealtime;
        AdIdCacheEntry adIdCacheEntry2;
        try {
            AdIdInfo adIdInfo;
            try {
                adIdInfo = AdIdProvider.getAdIdInfo(measurementAppState.context);
            } catch (PackageManager.NameNotFoundException unused) {
                // A stale entry is still served while it lies within the retry window.
                if (adIdCacheEntry != null && elapsedRealtime < adIdCacheEntry.expiresAt + config.getLongSetting(str, FeatureFlags.RETRY_DURATION)) {
                    // With expiresAt 70,000 and a retry duration of 30,000, a failure at 90,000
                    // still returns the old entry, but one at 100,000 falls through.
                    return new Pair(adIdCacheEntry.advertisingId, Boolean.valueOf(adIdCacheEntry.limitAdTracking));
                }
                adIdInfo = null;
            }
            if (adIdInfo == null) {
                // This is returned without caching, so the next call queries the provider again.
                return new Pair("00000000-0000-0000-0000-000000000000", Boolean.FALSE);
            }
            String advertisingId = adIdInfo.advertisingId;
            boolean limitAdTracking = adIdInfo.limitAdTracking;
            if (advertisingId != null) {
                adIdCacheEntry2 = new AdIdCacheEntry(expiresAt, advertisingId, limitAdTracking);
            } else {
                // A null ID from the provider is cached as an empty string with the provider's
                // limit flag.
                adIdCacheEntry2 = new AdIdCacheEntry(expiresAt, "", limitAdTracking);
            }
        } catch (Exception e) {
            getLogger().error.log(e, "Unable to get advertising id");
            // Any other failure is cached for the full duration with an empty ID and limit
            // tracking false, so the provider is not asked again until that entry expires.
            adIdCacheEntry2 = new AdIdCacheEntry(expiresAt, "", false);
        }
        hashMap.put(str, adIdCacheEntry2);
        return new Pair(adIdCacheEntry2.advertisingId, Boolean.valueOf(adIdCacheEntry2.limitAdTracking));
    }

    public final String hashAdvertisingId(String str, boolean z) {
        checkInitialized();
        // When z is false, the lookup is skipped and the fixed ID is hashed instead.
        String str2 = z ? (String) getAdvertisingIdInfo(str).first : "00000000-0000-0000-0000-000000000000";
        MessageDigest digest = Measurement.getDigest();
        if (digest == null) {
            // Callers get null when Measurement supplies no digest.
            return null;
        }
        // BigInteger(1, ...) reads the digest as a non-negative number, and %032X prints it in
        // uppercase hex padded with leading zeros to at least 32 digits; getBytes uses the
        // platform default charset.
        return String.format(Locale.US, "%032X", new BigInteger(1, digest.digest(str2.getBytes())));
    }
}
