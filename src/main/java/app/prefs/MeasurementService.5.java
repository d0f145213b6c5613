package app.prefs;

import android.text.TextUtils;
import app.common.Preconditions;
import java.util.ArrayList;

public final class MeasurementService implements AppServices {

    public ConsentProvider database;
    public long lastRowId;
    public long expiryMillis;
    public boolean initialized;

    public final MeasurementAppState appContext;
    public final ConsentStore settingsStore;

    public ArrayList activeProperties;

    // True when raw events are stored or the store reports a pending key.
    public final boolean hasPendingData() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        requireInitialized(database);
        // A zero count means no raw events, so the pending key decides the result.
        if (database.queryLong("select count(1) > 0 from raw_events", null) == 0L) {
            requireInitialized(database);
            if (TextUtils.isEmpty(database.getPendingKey())) {
                return false;
            }
        }
        return true;
    }

    // Merges the property with a stored one of the same name inside a transaction; an active
    // property is also written as a user property.
    public final void setConditionalProperty(CacheEntry cacheEntry, RequestConfig dstEvent){
        Preconditions.checkNotEmpty(cacheEntry.key);
        Preconditions.checkNotNull(cacheEntry.title);
        Preconditions.checkNotNull(cacheEntry.level);
        Preconditions.checkNotEmpty(cacheEntry.level.name);
        getLogger().checkThread();
        checkInitialized();
        // Without identifiers nothing is stored or updated. When identifiers exist but the event
        // is not enabled, only updateUserProperty runs.
        if (hasIdentifiers(dstEvent)) {
            if (dstEvent.enabled) {
                // Work on a new entry built from the argument, with compressed reset so only the
                // stored state or an empty etag can set it below.
                CacheEntry cacheEntry1 = new CacheEntry(cacheEntry);
                cacheEntry1.compressed = false;
                boolean needPurge = false;
                requireInitialized(database);
                database.beginTransaction();
                try {
                    requireInitialized(database);
                    Object obj1 = cacheEntry1.key;
                    Preconditions.checkNotNull(obj1);
                    CacheEntry cacheEntry4 = database.getConditionalProperty(((java.lang.String) (obj1)), cacheEntry1.level.name);
                    // A differing origin is only logged; the update still goes ahead.
                    if (cacheEntry4 != null && !cacheEntry4.title.equals(cacheEntry1.title)) {
                        getExecutor().warning.log("Updating a conditional user property with different origin. name, origin, origin (from DB)", appContext.nameFormatter.formatUserProperty(cacheEntry1.level.name), cacheEntry1.title, cacheEntry4.title);
                    }
                    // A stored entry that is already compressed keeps its own fields; only the new
                    // value is taken, with the stored timestamp and origin.
                    if (cacheEntry4 != null && cacheEntry4.compressed) {
                        cacheEntry1.title = cacheEntry4.title;
                        cacheEntry1.size = cacheEntry4.size;
                        cacheEntry1.createdMillis = cacheEntry4.createdMillis;
                        cacheEntry1.etag = cacheEntry4.etag;
                        cacheEntry1.body = cacheEntry4.body;
                        cacheEntry1.compressed = cacheEntry4.compressed;
                        cacheEntry1.level = new Level(cacheEntry4.level.timestamp, cacheEntry1.level.getValue(), cacheEntry1.level.name, cacheEntry4.level.origin);
                    } else
                    if (TextUtils.isEmpty(cacheEntry1.etag)) {
                        cacheEntry1.level = new Level(cacheEntry1.size, cacheEntry1.level.getValue(), cacheEntry1.level.name, cacheEntry1.level.origin);
                        needPurge = true;
                        cacheEntry1.compressed = true;
                    }
                    if (cacheEntry1.compressed) {
                        Level level = cacheEntry1.level;
                        Object appId = cacheEntry1.key;
                        Preconditions.checkNotNull(appId);
                        Object value = level.getValue();
                        Preconditions.checkNotNull(value);
                        EventParam eventparam = new EventParam(((String) (appId)), cacheEntry1.title, level.name, level.timestamp, value);
                        Object propertyValue = eventparam.value;
                        String s1 = eventparam.name;
                        requireInitialized(database);
                        // A false result is logged and the method carries on, so the conditional
                        // property is still saved.
                        if (database.saveUserProperty(eventparam)) {
                            getExecutor().verbose.log("User property updated immediately", cacheEntry1.key, appContext.nameFormatter.formatUserProperty(s1), propertyValue);
                        } else {
                            getExecutor().error.log("(2)Too many active user properties, ignoring", ServiceLogger.formatAppId(cacheEntry1.key), appContext.nameFormatter.formatUserProperty(s1), propertyValue);
                        }
                        // The event goes out only when this call made the entry compressed and a
                        // body exists.
                        if (needPurge && cacheEntry1.body != null) {
                            dispatchEvent(new EventRecord(cacheEntry1.body, cacheEntry1.size), dstEvent);
                        }
                    }
                    requireInitialized(database);
                    if (database.saveConditionalProperty(cacheEntry1)) {
                        getExecutor().verbose.log("Conditional property added", cacheEntry1.key, appContext.nameFormatter.formatUserProperty(cacheEntry1.level.name), cacheEntry1.level.getValue());
                    } else {
                        getExecutor().error.log("Too many conditional properties, ignoring", ServiceLogger.formatAppId(cacheEntry1.key), appContext.nameFormatter.formatUserProperty(cacheEntry1.level.name), cacheEntry1.level.getValue());
                    }
                    requireInitialized(database);
                    database.setTransactionSuccessful();
                } catch (Throwable obj) {
                    requireInitialized(database);
                    database.endTransaction();
                    throw obj;
                }
                // Reached only after setTransactionSuccessful, so this end keeps the writes.
                requireInitialized(database);
                database.endTransaction();
                return;
            }
            updateUserProperty(dstEvent);
        }
    }
}
