/*
 * Keeps on-device measurement data in one SQLite database whose tables SCHEMA creates on first
 * open. Each method wraps reads and writes for one table, and every one reaches the database
 * through getDatabase, so doInitialize must run first because only it assigns helper. Objects go
 * into blob columns as marshalled Parcels or as the bytes of the v and t messages. The columns
 * beside a blob hold the fields that queries filter or sort on. The queue table takes both
 * compressed bundles and url-addressed batches, which findNextUploadAppId and getNextUploadBatch
 * read back, and the consent methods move event counts between events and events_snapshot.
 */
package app.prefs;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.t;
import com.google.android.gms.internal.measurement.v;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

// The measurement SQLite store: raw events, their counts, user and conditional properties, the
// per-app rows, consent and the upload queue.
public final class ConfigStore extends InitializableComponent {
    /**
     * Every statement uses "if not exists", so running them on an existing database changes
     * nothing. Tables keyed on (app_id, name) or app_id are what let the CONFLICT_REPLACE inserts
     * below overwrite a row; raw_events, queue and trigger_uris have no key, so each insert into
     * them adds a row.
     */
    private static final String[] SCHEMA = {
            "create table if not exists raw_events (app_id text, name text, timestamp integer, metadata_fingerprint integer, data blob, realtime integer)",
            "create table if not exists raw_events_metadata (app_id text, metadata_fingerprint integer, metadata blob, primary key (app_id, metadata_fingerprint))",
            "create table if not exists events (app_id text, name text, lifetime_count integer, current_bundle_count integer, last_fire_timestamp integer, last_bundled_timestamp integer, primary key (app_id, name))",
            "create table if not exists user_attributes (app_id text, origin text, name text, set_timestamp integer, value blob, primary key (app_id, name))",
            "create table if not exists conditional_properties (app_id text, origin text, name text, value blob, active integer, trigger_event_name text, trigger_timeout integer, timed_out_event blob, creation_timestamp integer, triggered_event blob, triggered_timestamp integer, time_to_live integer, expired_event blob, primary key (app_id, name))",
            "create table if not exists apps (app_id text primary key, config_fetched_time integer, day integer, daily_events_count integer, daily_public_events_count integer, daily_error_events_count integer, daily_realtime_events_count integer, state blob)",
            "create table if not exists queue (app_id text, bundle_end_timestamp integer, data blob, retry_count integer, has_realtime integer, upload_type integer, url text, headers blob)",
            "create table if not exists default_event_params (app_id text primary key, parameters blob)",
            "create table if not exists consent_settings (app_id text primary key, consent_state text, dma_consent_settings text)",
            "create table if not exists events_snapshot (app_id text, name text, lifetime_count integer, current_bundle_count integer, last_fire_timestamp integer, last_bundled_timestamp integer, primary key (app_id, name))",
            "create table if not exists trigger_uris (app_id text, trigger_uri text, timestamp_millis integer, source integer)",
            "create table if not exists remote_config (app_id text primary key, config blob, last_modified text, etag text)",
            "create table if not exists session_params (app_id text, name text, timestamp integer, parameters blob, primary key (app_id, name))",
    };

    /**
     * Stays null until doInitialize runs, so any earlier getDatabase call throws
     * NullPointerException.
     */
    private SQLiteOpenHelper helper;

    public ConfigStore(AppContext appContext) {
        super(appContext);
    }

    @Override
    public boolean doInitialize() {
        // SQLiteOpenHelper opens the file lazily, so onCreate runs at the first
        // getWritableDatabase call on a new file, not here.
        helper = new SQLiteOpenHelper(service.context, "google_app_measurement.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                for (String sql : SCHEMA) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return false;
    }

    /**
     * SQLiteOpenHelper keeps the opened database, so repeated calls return the same handle rather
     * than reopening the file.
     */
    public final SQLiteDatabase getDatabase() {
        return helper.getWritableDatabase();
    }

    /**
     * Calls follow the Android pattern: beginTransaction, work, setTransactionSuccessful, then
     * endTransaction on the same thread; endTransaction without the success call rolls the work
     * back.
     */
    public final void beginTransaction() {
        checkInitialized();
        getDatabase().beginTransaction();
    }

    public final void setTransactionSuccessful() {
        checkInitialized();
        getDatabase().setTransactionSuccessful();
    }

    public final void endTransaction() {
        checkInitialized();
        getDatabase().endTransaction();
    }

    public final Cursor rawQuery(String sql, String[] args) {
        return getDatabase().rawQuery(sql, args);
    }

    /**
     * Reads column 0 of the first row only; no rows or an SQL NULL give defaultValue. A count(1)
     * query always returns one row, while an aggregate such as max over no rows yields NULL and so
     * the default.
     */
    public final long queryLongOrDefault(String sql, String[] args, long defaultValue) {
        try (Cursor cursor = getDatabase().rawQuery(sql, args)) {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getLong(0) : defaultValue;
        }
    }

    /**
     * The "count(1) > 0" queries below return 0 or 1, so callers test the result against 0.
     */
    public final long queryLong(String sql, String[] args) {
        return queryLongOrDefault(sql, args, 0L);
    }

    /**
     * writeParcelable records the class name before the object, which lets unmarshall rebuild the
     * right class; null maps to null so the column stores SQL NULL. The Parcel is recycled in
     * finally even if writing throws.
     */
    static byte[] marshall(Parcelable value) {
        if (value == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.writeParcelable(value, 0);
            return parcel.marshall();
        } finally {
            parcel.recycle();
        }
    }

    /**
     * setDataPosition(0) is needed because unmarshall leaves the position at the end of the data,
     * and readParcelable would then find nothing. The cast is unchecked, so a wrong T surfaces as
     * ClassCastException at the caller.
     */
    static <T> T unmarshall(byte[] blob) {
        if (blob == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(blob, 0, blob.length);
            parcel.setDataPosition(0);
            return (T) parcel.readParcelable(ConfigStore.class.getClassLoader());
        } finally {
            parcel.recycle();
        }
    }

    // Values of one class only: the Level parcel keeps the type of a property value.
    public final UserPropertyValue getUserProperty(String appId, String name) {
        try (Cursor cursor = getDatabase().query("user_attributes", new String[]{"origin", "set_timestamp", "value"},
                "app_id=? and name=?", new String[]{appId, name}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            // Column indexes follow the projection: 0 is origin, 1 is set_timestamp and 2 is the
            // marshalled Level.
            Level level = unmarshall(cursor.getBlob(2));
            return new UserPropertyValue(appId, cursor.getString(0), name, cursor.getLong(1), level.getValue());
        }
    }

    /**
     * Takes at most 1000 names in rowid order, then runs one getUserProperty query per name; the
     * raw list holds UserPropertyValue objects.
     */
    public final List getUserProperties(String appId) {
        ArrayList list = new ArrayList<>();
        try (Cursor cursor = getDatabase().query("user_attributes", new String[]{"name"}, "app_id=?",
                new String[]{appId}, null, null, "rowid", "1000")) {
            while (cursor.moveToNext()) {
                list.add(getUserProperty(appId, cursor.getString(0)));
            }
        }
        return list;
    }

    /**
     * The (app_id, name) key makes REPLACE overwrite an earlier value of the same name; false
     * means the insert reported -1.
     */
    public final boolean storeUserProperty(UserPropertyValue property) {
        ContentValues values = new ContentValues();
        values.put("app_id", property.appId);
        values.put("origin", property.origin);
        values.put("name", property.name);
        values.put("set_timestamp", property.timestamp);
        values.put("value", marshall(new Level(property)));
        return getDatabase().insertWithOnConflict("user_attributes", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L;
    }

    /**
     * The key means at most one row is removed.
     */
    public final void removeUserProperty(String appId, String name) {
        getDatabase().delete("user_attributes", "app_id=? and name=?", new String[]{appId, name});
    }

    // A conditional property is kept as the parcel of its CacheEntry; the columns are what the
    // given queries select on.
    public final boolean saveConditionalProperty(CacheEntry entry) {
        ContentValues values = new ContentValues();
        values.put("app_id", entry.key);
        values.put("origin", entry.title);
        values.put("name", entry.level.name);
        // The columns after value copy fields of the entry so queries can filter on them; reads
        // ignore them and rebuild the entry from value alone. timed_out_event, triggered_event and
        // expired_event are never written and stay NULL.
        values.put("value", marshall(entry));
        values.put("active", entry.compressed ? 1 : 0);
        values.put("trigger_event_name", entry.etag);
        values.put("trigger_timeout", entry.createdMillis);
        values.put("creation_timestamp", entry.size);
        values.put("triggered_timestamp", entry.level.timestamp);
        values.put("time_to_live", entry.expiresMillis);
        return getDatabase().insertWithOnConflict("conditional_properties", null, values, SQLiteDatabase.CONFLICT_REPLACE) != -1L;
    }

    /**
     * The key allows at most one match; an empty list gives null.
     */
    public final CacheEntry getConditionalProperty(String appId, String name) {
        List list = queryConditionalProperties("app_id=? and name=?", new String[]{appId, name});
        return list.isEmpty() ? null : (CacheEntry) list.get(0);
    }

    /**
     * Selection and args come from the caller; rows come in rowid order, at most 1001, each
     * unmarshalled from value, so a NULL blob adds a null element.
     */
    public final List queryConditionalProperties(String selection, String[] args) {
        ArrayList list = new ArrayList<>();
        try (Cursor cursor = getDatabase().query("conditional_properties", new String[]{"value"}, selection, args,
                null, null, "rowid", "1001")) {
            while (cursor.moveToNext()) {
                list.add(unmarshall(cursor.getBlob(0)));
            }
        }
        return list;
    }

    // Conditional properties of an app (the binder's list query), by origin when given and name prefix.
    public final List fetch(String appId, String origin, String name) {
        // A null name gives "*", which matches every name; "ab" gives "ab*", matching "abc". GLOB
        // is case-sensitive and also treats *, ? and [ inside name as wildcards.
        String glob = (name == null ? "" : name) + "*";
        // An empty origin is treated like null and does not filter.
        return origin == null || origin.isEmpty() ? queryConditionalProperties("app_id=? and name glob ?", new String[]{appId, glob})
                : queryConditionalProperties("app_id=? and origin=? and name glob ?", new String[]{appId, origin, glob});
    }

    // User properties of an app, narrowed the same way.
    public final List fetchAsync(String appId, String origin, String name) {
        // Filters in memory over at most 1000 properties from getUserProperties; startsWith is
        // case-sensitive like GLOB but takes every character of name literally, and a null name
        // keeps all.
        ArrayList list = new ArrayList<>();
        for (Object property : getUserProperties(appId)) {
            UserPropertyValue value = (UserPropertyValue) property;
            if ((origin == null || origin.isEmpty() || origin.equals(value.origin)) && (name == null || value.name.startsWith(name))) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Returns the number deleted, 0 or 1 given the key.
     */
    public final int removeConditionalProperty(String appId, String name) {
        return getDatabase().delete("conditional_properties", "app_id=? and name=?", new String[]{appId, name});
    }

    /**
     * The table argument lets one method read events or events_snapshot, whose columns match. The
     * third count passed is always 0L and the last four arguments are null because no columns hold
     * them.
     */
    public final EventCounts getEventCounts(String table, String appId, String name) {
        try (Cursor cursor = getDatabase().query(table, new String[]{"lifetime_count", "current_bundle_count",
                "last_fire_timestamp", "last_bundled_timestamp"}, "app_id=? and name=?", new String[]{appId, name},
                null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            return new EventCounts(appId, name, cursor.getLong(0), cursor.getLong(1), 0L, cursor.getLong(2),
                    cursor.getLong(3), null, null, null, null);
        }
    }

    /**
     * Only the six listed fields are stored; REPLACE on (app_id, name) rewrites the whole row, and
     * the insert result is not returned.
     */
    public final void putEventCounts(String table, EventCounts counts) {
        ContentValues values = new ContentValues();
        values.put("app_id", counts.appId);
        values.put("name", counts.eventName);
        values.put("lifetime_count", counts.lifetimeCount);
        values.put("current_bundle_count", counts.bundleCount);
        values.put("last_fire_timestamp", counts.lastEventTimestamp);
        values.put("last_bundled_timestamp", counts.lastBundledTimestamp);
        getDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Looks only in events, so counts moved to events_snapshot are not found.
     */
    public final boolean hasEvent(String appId, String name) {
        return getEventCounts("events", appId, name) != null;
    }

    /**
     * Each (app_id, name) pair is one row, so this counts the app's distinct event names.
     */
    public final long getEventNameCount(String appId) {
        return queryLong("select count(1) from events where app_id=?", new String[]{appId});
    }

    // Keeps the newest events of the app within the stored limit.
    public final long deleteExcessEvents(String appId) {
        // The subquery lists rowids newest first; "limit -1 offset ?" skips the first 100000 and
        // selects the rest, which are deleted. With 100005 rows the 5 lowest rowids go; with
        // 100000 or fewer nothing goes. Returns the count deleted.
        return getDatabase().delete("raw_events", "rowid in (select rowid from raw_events where app_id=? order by rowid desc limit -1 offset ?)",
                new String[]{appId, String.valueOf(100000)});
    }

    /**
     * REPLACE on (app_id, name) keeps one parameter row per name; a null Bundle stores NULL.
     */
    public final void setEventParam(String appId, Long timestamp, String name, Bundle params) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("name", name);
        values.put("timestamp", timestamp);
        values.put("parameters", marshall(params));
        getDatabase().insertWithOnConflict("session_params", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    // The fingerprint names one metadata blob; equal blobs share a row.
    public final long insertEventMetadata(v metadata) throws IOException {
        byte[] blob = metadata.OooO0OO();
        // Arrays.hashCode gives an int, widened to long; identical bytes always give the same
        // fingerprint, so repeating a call rewrites the same row instead of adding one.
        long fingerprint = Arrays.hashCode(blob);
        ContentValues values = new ContentValues();
        values.put("app_id", metadata.OooOooO());
        values.put("metadata_fingerprint", fingerprint);
        values.put("metadata", blob);
        // Throwing means a caller does not go on to store raw events under a fingerprint that has
        // no metadata row.
        if (getDatabase().insertWithOnConflict("raw_events_metadata", null, values, SQLiteDatabase.CONFLICT_REPLACE) == -1L) {
            throw new IOException("raw_events_metadata insert failed");
        }
        return fingerprint;
    }

    /**
     * fingerprint should come from insertEventMetadata so the row links to raw_events_metadata. A
     * plain insert, so every call adds a row; false means it reported -1.
     */
    public final boolean insertRawEvent(RawEvent event, long fingerprint, boolean realtime) {
        ContentValues values = new ContentValues();
        values.put("app_id", event.appId);
        values.put("name", event.name);
        values.put("timestamp", event.timestamp);
        values.put("metadata_fingerprint", fingerprint);
        values.put("data", BundleHelper.toEventMessage(event).OooO0OO());
        values.put("realtime", realtime ? 1 : 0);
        return getDatabase().insert("raw_events", null, values) != -1L;
    }

    // Counts today's events of the app; a new day starts the counts from zero.
    public final DailyStats updateDailyStats(long day, String appId, long eventCount, boolean events, boolean isPublic,
            boolean realtimeOnly, boolean isError, boolean unused1, boolean realtime, boolean unused2) {
        // getDailyStats does the reading and counting; this method only persists the result.
        DailyStats stats = getDailyStats(day, appId, events, isPublic, isError, realtime);
        ContentValues values = new ContentValues();
        values.put("day", day);
        values.put("daily_events_count", stats.events);
        values.put("daily_public_events_count", stats.publicEvents);
        values.put("daily_error_events_count", stats.errorEvents);
        values.put("daily_realtime_events_count", stats.realtimeEvents);
        // Only updates an existing apps row; with no row nothing is written, yet the counted stats
        // are still returned.
        getDatabase().update("apps", values, "app_id=?", new String[]{appId});
        return stats;
    }

    public final DailyStats getDailyStats(long day, String appId, boolean events, boolean isPublic, boolean isError,
            boolean realtime) {
        DailyStats stats = new DailyStats();
        try (Cursor cursor = getDatabase().query("apps", new String[]{"day", "daily_events_count",
                "daily_public_events_count", "daily_error_events_count", "daily_realtime_events_count"},
                "app_id=?", new String[]{appId}, null, null, null)) {
            // Stored counters are reused only when the stored day equals day. With stored day 5
            // and daily_events_count 7, day 5 with events true gives 8, while day 6 gives 1.
            if (cursor.moveToFirst() && cursor.getLong(0) == day) {
                stats.events = cursor.getLong(1);
                stats.publicEvents = cursor.getLong(2);
                stats.errorEvents = cursor.getLong(3);
                stats.realtimeEvents = cursor.getLong(4);
            }
        }
        // Each true flag adds exactly one to its counter.
        stats.events += events ? 1 : 0;
        stats.publicEvents += isPublic ? 1 : 0;
        stats.errorEvents += isError ? 1 : 0;
        stats.realtimeEvents += realtime ? 1 : 0;
        return stats;
    }

    // The app row: the AppSyncState object is kept whole; config_fetched_time is the column the
    // raw-event query selects on.
    public final AppSyncState getAppSyncState(String appId) {
        try (Cursor cursor = getDatabase().query("apps", new String[]{"state"}, "app_id=?", new String[]{appId},
                null, null, null)) {
            if (!cursor.moveToFirst() || cursor.isNull(0)) {
                return null;
            }
            // Gives null when there is no row or state is NULL; otherwise AppSyncState.fromBlob
            // rebuilds the object.
            return AppSyncState.fromBlob(service, appId, cursor.getBlob(0));
        }
    }

    public final void storeAppSyncState(AppSyncState state, boolean keepDirty) {
        ContentValues values = new ContentValues();
        values.put("app_id", state.appId);
        values.put("config_fetched_time", state.lastSyncTime);
        values.put("state", state.toBlob());
        // Update first, then insert if no row matched: unlike REPLACE, this keeps the day and
        // daily count columns of an existing row.
        if (getDatabase().update("apps", values, "app_id=?", new String[]{state.appId}) == 0) {
            getDatabase().insert("apps", null, values);
        }
    }

    public final boolean isExpired(String appId) {
        // True once any queued row for the app has had its retry_count raised above zero, as
        // incrementRetryCounts does.
        return queryLong("select count(1) > 0 from queue where app_id=? and retry_count > 0", new String[]{appId}) != 0L;
    }

    public final String findNextUploadAppId() {
        // Apps with realtime rows come first, then the lowest rowid. Rows from queueUpload leave
        // has_realtime NULL, and SQLite sorts NULL below every value, so in descending order they
        // come last.
        try (Cursor cursor = rawQuery("select app_id from queue order by has_realtime desc, rowid limit 1;", null)) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public final String findStaleAppId(long before) {
        // Picks an app that still has raw events and whose config_fetched_time is older than
        // before; a NULL config_fetched_time compares as unknown, so that app is never chosen.
        try (Cursor cursor = rawQuery("select app_id from apps where app_id in (select app_id from raw_events) and config_fetched_time < ? order by rowid limit 1;",
                new String[]{String.valueOf(before)})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }

    public final String getPendingKey() {
        // Same query and result as findNextUploadAppId.
        return findNextUploadAppId();
    }

    public final long getFirstOpenTime(String appId) {
        // Reads the last fire timestamp of the "_f" row in events; no row gives 0.
        EventCounts counts = getEventCounts("events", appId, "_f");
        return counts == null ? 0L : counts.lastEventTimestamp;
    }

    /**
     * These rows leave url, headers and upload_type NULL, so hasUploadBatches and
     * getNextUploadBatch skip them.
     */
    public final void queueBundle(v bundle, boolean realtime) {
        ContentValues values = new ContentValues();
        values.put("app_id", bundle.OooOooO());
        values.put("bundle_end_timestamp", bundle.o000OooO());
        // Queued bundles are kept gzipped; the upload unzips them.
        try {
            values.put("data", getBundleCodec().compress(bundle.OooO0OO()));
        } catch (IOException e) {
            getLogger().error.log(bundle.OooOooO(), e, "Data loss. Failed to serialize bundle. appId");
            // On a compression failure the bundle is logged and dropped and no row is inserted.
            return;
        }
        values.put("retry_count", 0);
        values.put("has_realtime", realtime ? 1 : 0);
        getDatabase().insert("queue", null, values);
    }

    /**
     * Unlike queueBundle, data is stored uncompressed. A null retryCount stores 0, and the return
     * is the new rowid or -1.
     */
    public final long queueUpload(String appId, t batch, String url, Map headers, UploadTarget type, Long retryCount) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("data", batch.OooO0OO());
        values.put("retry_count", retryCount == null ? 0L : retryCount);
        // getNextUploadBatch turns this back into a constant by position in values(), so value
        // must equal the constant's ordinal for the round trip to hold.
        values.put("upload_type", type.value);
        values.put("url", url);
        values.put("headers", marshall(headers == null ? null : toBundle(headers)));
        return getDatabase().insert("queue", null, values);
    }

    /**
     * Keys are cast to String, so a non-String key throws ClassCastException; String.valueOf turns
     * a null value into "null".
     */
    private static Bundle toBundle(Map headers) {
        Bundle bundle = new Bundle();
        for (Object key : headers.keySet()) {
            bundle.putString((String) key, String.valueOf(headers.get(key)));
        }
        return bundle;
    }

    public final boolean hasUploadBatches(String appId) {
        // Only rows with a url count, which are those written by queueUpload.
        return queryLong("select count(1) > 0 from queue where app_id=? and url is not null", new String[]{appId}) != 0L;
    }

    public final UploadBatch getNextUploadBatch(String appId) {
        // Takes the single oldest batch by rowid; the app's compressed bundle rows are excluded by
        // the url test.
        try (Cursor cursor = getDatabase().query("queue", new String[]{"data", "url", "headers", "upload_type"},
                "app_id=? and url is not null", new String[]{appId}, null, null, "rowid", "1")) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Bundle headers = unmarshall(cursor.getBlob(2));
            java.util.HashMap map = new java.util.HashMap<>();
            // NULL headers give an empty map rather than null.
            if (headers != null) {
                for (String key : headers.keySet()) {
                    map.put(key, headers.getString(key));
                }
            }
            return new UploadBatch((t) parse(cursor.getBlob(0)), cursor.getString(1), map,
                    UploadTarget.values()[Math.min(cursor.getInt(3), UploadTarget.values().length - 1)]);
        }
    }

    /**
     * A blob that fails to parse gives null, so the batch carries a null message instead of the
     * read throwing.
     */
    private static ProtoMessage parse(byte[] blob) {
        try {
            return ProtoMessage.parse(blob);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * One UPDATE per rowid with no transaction of its own; callers can wrap it in
     * beginTransaction. A rowid not in queue changes nothing.
     */
    public final void incrementRetryCounts(ArrayList rowIds) {
        for (Object rowId : rowIds) {
            getDatabase().execSQL("update queue set retry_count = retry_count + 1 where rowid = ?", new Object[]{rowId});
        }
    }

    // Updates only the given columns of the app's row (the rest of its consent stays), or adds the row.
    public final void updateConsentSettings(ContentValues values) {
        // values must carry app_id, which serves both as the where argument and as the key of an
        // inserted row.
        if (getDatabase().update("consent_settings", values, "app_id=?", new String[]{values.getAsString("app_id")}) == 0) {
            getDatabase().insert("consent_settings", null, values);
        }
    }

    public final ConsentDefaults loadConsent(String appId) {
        try (Cursor cursor = getDatabase().query("consent_settings", new String[]{"consent_state"}, "app_id=?",
                new String[]{appId}, null, null, null)) {
            // No row gives ConsentDefaults.DEFAULT; only consent_state is read, not
            // dma_consent_settings.
            return cursor.moveToFirst() ? ConsentDefaults.fromString(100, cursor.getString(0)) : ConsentDefaults.DEFAULT;
        }
    }

    public final void saveConsent(String appId, ConsentDefaults consent) {
        ContentValues values = new ContentValues();
        values.put("consent_state", consent.serialize());
        // app_id is added only for the insert, since the update's where clause already names the
        // row; the update leaves dma_consent_settings as it was.
        if (getDatabase().update("consent_settings", values, "app_id=?", new String[]{appId}) == 0) {
            values.put("app_id", appId);
            getDatabase().insert("consent_settings", null, values);
        }
    }

    // Without analytics consent the event counts are set aside, and they come back with it.
    public final void onAnalyticsConsentRevoked(String appId) {
        SQLiteDatabase db = getDatabase();
        // The old snapshot is cleared first because events_snapshot is keyed on (app_id, name),
        // and the plain insert that follows would fail on a duplicate. "select *" works because
        // both tables have the same columns in the same order.
        db.delete("events_snapshot", "app_id=?", new String[]{appId});
        db.execSQL("insert into events_snapshot select * from events where app_id=?", new Object[]{appId});
        db.delete("events", "app_id=?", new String[]{appId});
    }

    public final void onAnalyticsConsentGranted(String appId) {
        SQLiteDatabase db = getDatabase();
        // "insert or replace" lets the snapshot win over counts recorded since: a snapshot
        // lifetime_count of 10 for a name replaces a newer row's 2.
        db.execSQL("insert or replace into events select * from events_snapshot where app_id=?", new Object[]{appId});
        db.delete("events_snapshot", "app_id=?", new String[]{appId});
    }

    /**
     * A plain insert into an unkeyed table, so the same uri stored twice gives two rows.
     */
    public final void storeTriggerUri(String appId, TriggerUri trigger) {
        ContentValues values = new ContentValues();
        values.put("app_id", appId);
        values.put("trigger_uri", trigger.uri);
        values.put("timestamp_millis", trigger.timestamp);
        values.put("source", trigger.source);
        getDatabase().insert("trigger_uris", null, values);
    }

    public final BundleHelper getBundleCodec() {
        // queueBundle compresses queued bundles with this.
        return host.bundleUtils;
    }

    // The app's stored remote config, or null when none was fetched.
    public final appset.client.StoredConfig findStoredConfig(String appId) {
        try (Cursor cursor = getDatabase().query("remote_config", new String[]{"config"}, "app_id=?",
                new String[]{appId}, null, null, null)) {
            // Wraps the raw config blob; last_modified and etag are not read here.
            return cursor.moveToFirst() ? new appset.client.StoredConfig(cursor.getBlob(0)) : null;
        }
    }
}
