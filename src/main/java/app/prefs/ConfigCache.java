/*
 * LRU cache of at most 20 entries, keyed by app id, whose misses are filled from the ConsentStore
 * passed in. On a miss, create takes one of two paths. When the EES_DB_FALLBACK flag is on, it
 * reads the stored config from the database, parses it and loads it into the store. Otherwise it
 * reloads from the store's already parsed entries. Both paths read the loaded value back from the
 * store's runtimeCache. A null return means LruCache stores nothing for the key, so the next
 * lookup runs create again.
 */
package app.prefs;

import android.text.TextUtils;

import app.common.Preconditions;
import appset.client.StoredConfig;
import androidx.collection.LruCache;
import java.util.Map;

import java.util.LinkedHashMap;

public final class ConfigCache extends LruCache {
    public final ConsentStore provider;

    public ConfigCache(ConsentStore provider) {
        // With the default LruCache size of 1 per entry, this caps the cache at 20 app ids.
        super(20);
        this.provider = provider;
    }

    @Override
    public final Object create(Object key) {
        String appId = (String) key;
        Preconditions.checkNotEmpty(appId);
        ConsentStore provider = this.provider;
        com.google.android.gms.internal.measurement.uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2 result = null;

        // On a cache miss, load the config stored in the database
        if (provider.service.config.isEnabled(null, FeatureFlags.EES_DB_FALLBACK)) {
            provider.checkOnWorkerThread();
            Preconditions.checkNotEmpty(appId);
            StoredConfig storedConfig = provider.getSessionConfig().findStoredConfig(appId);
            // Without a stored row the result stays null and the key is left uncached.
            if (storedConfig != null) {
                provider.getLogger().verbose.log(appId, "Populate EES config from database on cache miss. appId");
                provider.loadConfig(appId, provider.parseConfig(appId, (byte[]) storedConfig.data));
                LruCache cache = provider.runtimeCache;
                LinkedHashMap map;
                // Taking a snapshot copy rather than calling get on runtimeCache leaves that
                // cache's recency order untouched.
                synchronized (cache) {
                    map = new LinkedHashMap<>(cache.snapshot());
                }
                result = (com.google.android.gms.internal.measurement.uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2) map.get(appId);
            }
            return result;
        }

        provider.checkOnWorkerThread();
        Preconditions.checkNotEmpty(appId);
        if (!TextUtils.isEmpty(appId)) {
            com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 parsed = (com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) provider.entries.getOrDefault(appId, null);
            // A missing entry, or one whose OooOOO() is zero, skips loading and leaves the result
            // null.
            if (parsed != null && parsed.OooOOO() != 0) {
                Map parsedConfigs = provider.entries;
                if (parsedConfigs.containsKey(appId) && parsedConfigs.getOrDefault(appId, null) != null) {
                    provider.loadConfig(appId,
                            (com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) parsedConfigs.getOrDefault(appId, null));
                } else {
                    provider.ensureConfigLoaded(appId);
                }
                // Whatever the load step placed in runtimeCache under this app id becomes the
                // cached value, or null if it placed nothing.
                result = (com.google.android.gms.internal.measurement.uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2) provider.runtimeCache.snapshot().get(appId);
            }
        }
        return result;
    }
}
