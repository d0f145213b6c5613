/*
 * Caches each app's remote config in memory, backed by the remote_config table, and answers
 * lookups against it. Reads go through ensureConfigLoaded, which queries the table at most once
 * per app id until clear empties the cache. store replaces both the cached entry and the row. put
 * is the one place a body is parsed, so entries, fieldRules and the lookup helpers all see the
 * same config. A missing or unparsable body is cached as an empty config. When an app has no row,
 * the getters return neutral values such as null, false, 1 or 0.
 */
package app.prefs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a;
import com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The remote config of each app as the config server sent it, with its Last-Modified and ETag.
public final class ConsentStore extends InitializableComponent {
    /**
     * Maps an app id to its parsed config. A null value records that the table had no row, so the
     * query is not repeated.
     */
    public final HashMap entries = new HashMap<>();
    /**
     * The Last-Modified and ETag values are kept per app as last read or stored. clear leaves both
     * maps as they are.
     */
    public final HashMap lastModifiedByAppId = new HashMap<>();
    public final HashMap etagByAppId = new HashMap<>();
    public final HashMap fieldRules = new HashMap<>();
    public final HashMap consentMap = new HashMap<>();

    public ConsentStore(AppContext appContext) {
        super(appContext);
    }

    @Override
    public boolean doInitialize() {
        return false;
    }

    private SQLiteDatabase db() {
        return host.database.getDatabase();
    }

    public final void clear() {
        entries.clear();
        fieldRules.clear();
        consentMap.clear();
    }

    // Reads the stored config of the app once.
    public final void ensureConfigLoaded(String appId) {
        if (entries.containsKey(appId)) {
            return;
        }
        // try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = db().query("remote_config", new String[]{"config", "last_modified", "etag"}, "app_id=?",
                new String[]{appId}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                // Caching null makes getMeasurementConfig return null for this app without
                // querying again.
                entries.put(appId, null);
                return;
            }
            lastModifiedByAppId.put(appId, cursor.getString(1));
            etagByAppId.put(appId, cursor.getString(2));
            // A null config column goes to put as a null body, which yields an empty config rather
            // than a null one.
            put(appId, cursor.isNull(0) ? null : cursor.getBlob(0));
        }
    }

    private void put(String appId, byte[] body) {
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = null;
        // An empty body is treated like a null one.
        if (body != null && body.length > 0) {
            try {
                config = (uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) ProtoMessage.parse(body);
            } catch (IOException | ClassCastException e) {
                // A parse failure is logged, not thrown, so the app still gets an empty config.
                getLogger().warn.log(ServiceLogger.formatAppId(appId), e, "Unable to merge remote config. appId");
            }
        }
        if (config == null) {
            config = new uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6();
        }
        entries.put(appId, config);
        // fieldRules is refreshed together with entries, so the two always describe the same
        // config.
        fieldRules.put(appId, config.get("field_rules", null));
    }

    public final void store(byte[] body, String appId, String lastModified, String etag) {
        // Throws unless it is called on the worker thread.
        checkOnWorkerThread();
        // The cache is updated before the database write. CONFLICT_REPLACE then overwrites any row
        // that clashes on a unique key.
        put(appId, body);
        lastModifiedByAppId.put(appId, lastModified);
        etagByAppId.put(appId, etag);
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("config", body);
        values.put("last_modified", lastModified);
        values.put("etag", etag);
        db().insertWithOnConflict("remote_config", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Loads the config on demand. The result is null only when the table has no row for the app.
     */
    public final uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 getMeasurementConfig(String appId) {
        ensureConfigLoaded(appId);
        return (uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) entries.get(appId);
    }

    // The consent part of the app's config.
    public final uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a getConfig(String appId) {
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getMeasurementConfig(appId);
        return config == null ? null : (uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a) config.get("consent", null);
    }

    public final String getSetting(String appId, String key) {
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getMeasurementConfig(appId);
        // A config without a settings map uses the empty default, so the lookup gives null.
        return config == null ? null : (String) ((Map) config.get("settings", new HashMap<>())).get(key);
    }

    private boolean listed(String appId, String list, String name) {
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getMeasurementConfig(appId);
        return config != null && ((List) config.list(list)).contains(name);
    }

    public final boolean isEventBlocked(String appId, String name) {
        return listed(appId, "blocked_events", name);
    }

    public final boolean isConversionEvent(String appId, String name) {
        return listed(appId, "conversion_events", name);
    }

    public final int getSampleRate(String appId, String name) {
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getMeasurementConfig(appId);
        Object rate = config == null ? null : ((Map) config.get("sample_rates", new HashMap<>())).get(name);
        // A name with no rate gives 1. A stored rate must be an Integer, or the cast throws.
        return rate == null ? 1 : (Integer) rate;
    }

    public final long getTimezoneOffsetMinutes(String appId) {
        String offset = getSetting(appId, "measurement.account.time_zone_offset_minutes");
        try {
            // "-300" gives -300. A missing or non-numeric value gives 0.
            return offset == null ? 0L : Long.parseLong(offset);
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public final boolean shouldTruncateAppInstanceId(String appId) {
        // Only the exact string "1" turns this on; "true" does not.
        return "1".equals(getSetting(appId, "measurement.truncate_app_instance_id"));
    }

    public final boolean shouldUseTemporarySessionId(String appId) {
        return "1".equals(getSetting(appId, "measurement.temporary_session_id"));
    }

    public final String getSubdomain(String appId) {
        return getSetting(appId, "measurement.sgtm.subdomain");
    }

    // The config's default for a consent type: "granted", "denied" or none.
    public final ConsentStatus getStatus(String appId, ConsentType type) {
        uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a consent = getConfig(appId);
        // The config is keyed by the enum name, such as "AD_STORAGE", not by type.key.
        Object status = consent == null ? null : consent.get(type.name(), null);
        if ("granted".equals(status)) {
            return ConsentStatus.GRANTED;
        }
        return "denied".equals(status) ? ConsentStatus.DENIED : ConsentStatus.UNINITIALIZED;
    }

    // A consent type by its number in the config (1 = the first type); other numbers give none.
    public static ConsentType getType(int number) {
        ConsentType[] types = ConsentType.values();
        // 2 gives ANALYTICS_STORAGE; 0 or 5 gives null.
        return number >= 1 && number <= types.length ? types[number - 1] : null;
    }

    public final boolean isGranted(String appId, ConsentType type) {
        return getStatus(appId, type) == ConsentStatus.GRANTED;
    }

    // The apps' EES runtimes; a miss is filled from the parsed config (ConfigCache.create).
    public final ConfigCache runtimeCache = new ConfigCache(this);

    // A config with EES programs gets a runtime; one without drops the app's runtime.
    public final void loadConfig(String appId, uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config) {
        if (config.OooOOO() == 0) {
            runtimeCache.remove(appId);
        } else {
            runtimeCache.put(appId, new com.google.android.gms.internal.measurement.uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2(config.list("ees")));
        }
    }

    public final uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 parseConfig(String appId, byte[] body) {
        // Parses and caches the body like store does, but writes nothing to the database and
        // leaves Last-Modified and ETag unchanged.
        put(appId, body);
        return (uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6) entries.get(appId);
    }
}
