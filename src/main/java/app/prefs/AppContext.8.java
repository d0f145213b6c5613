package app.prefs;

import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import app.callbacks.IndexedCallback;
import app.common.Preconditions;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

// This part of the AppContext class applies the default event parameters to an event and
// builds the request configuration from the stored app data for an app id.
// Used here, declared in other parts:
//   public static void requireInitialized(InitializableComponent component)
//   public final Boolean checkAppVersion(AppMetadata appMetadata)
//   public final AppLogger getExecutor()
//   public final void processConditionalUserProperty(EventRecord eventRecord, RequestConfig requestConfig)
//   public final void storeEvent(Level level, RequestConfig requestConfig)
//   public final ConsentDefaults loadValue(String appId)
//   public final ConsentResult getDmaConsentSettings(String appId)
//   public final MeasurementContext getAnalytics()
//   public final DigestFactory getEventManager()
//   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
public final class AppContext implements AppServices {
    public ConfigStore configStore;
    public boolean active;
    public long timestampMillis;
    public ArrayList pendingList;
    public String currentId;
    public final IndexedCallback callback = new IndexedCallback(this,
            17);
    public final ServiceHost host;
    public final HashMap stateByApp;

    public final void processEvent(EventRecord eventRecord,
            RequestConfig requestConfig) {
        try {
            // The query below needs a non-empty app id, so an empty or null one fails here before
            // any database work.
            Preconditions.checkNotEmpty(requestConfig.appId);
            EventBuilder builder = EventBuilder.from(eventRecord);
            DigestFactory eventManager = getEventManager();
            ConfigStore store = configStore;
            requireInitialized(store);
            String appId = requestConfig.appId;
            // The store must be on its own thread and ready before its database is read.
            store.checkThread();
            store.checkReady();
            Bundle defaultParams = null;
            Cursor cursor = null;
            try {
                cursor = store.getDatabase()
                        .rawQuery("select parameters from default_event_params where app_id=?",
                        new String[]{appId});
                // With no stored row, defaultParams stays null and the event goes on without
                // defaults.
                if (!cursor.moveToFirst()) {
                    store.getLogger().verbose
                            .log("Default event parameters not found");
                } else {
                    byte[] blob = cursor.getBlob(0);
                    try {
                        // mergeFrom may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        com.google.android.gms.internal.measurement.n stored = (com.google.android.gms.internal.measurement.n) ((com.google.android.gms.internal.measurement.m) ProtoUtils.mergeFrom(com.google.android.gms.internal.measurement.n.OooOoOO(),
                                blob)).OooO0OO();
                        store.checkState();
                        defaultParams = ProtoUtils.toBundle(stored.OooOoo());
                    } catch (IOException e) {
                        store.getLogger().error
                                .log(AppLogger.redact(appId),
                                e, "Failed to retrieve default event parameters. appId");
                    }
                }
            } catch (SQLiteException e) {
                // A database error is logged, not thrown, so a failed lookup never stops the
                // event.
                store.getLogger().error
                        .log(e, "Error selecting default event parameters");
            } finally {
                // The cursor is null when rawQuery itself threw.
                if (cursor != null) {
                    cursor.close();
                }
            }
            // This runs on every path, including when defaultParams is null after a failed or
            // empty lookup.
            eventManager.copyMissing((Bundle) builder.params, defaultParams);
            DigestFactory paramManager = getEventManager();
            // The configured limit is clamped to between 25 and 100: a limit of 10 becomes 25, 150
            // becomes 100 and 40 stays 40.
            MeasurementContext analytics = getAnalytics();
            // the parameter limit is kept between 25 and 100
            paramManager.limitParams(builder,
                    Math.max(Math.min(analytics.getInt(appId,
                    ConfigFlags.paramLimit), 100), 25));
            // The event is built after the limit is applied, so the checks below see only the kept
            // parameters.
            EventRecord built = builder.build();
            if ("_cmp".equals(built.name)) {
                EventParams params = built.params;
                // campaign events from the referrer API v2 carry a click id that is stored separately
                if ("referrer API v2".equals(params.bundle.getString("_cis"))) {
                    String gclid = params.bundle.getString("gclid");
                    // A missing or empty click id stores nothing.
                    if (!TextUtils.isEmpty(gclid)) {
                        storeEvent(new Level(built.origin, gclid, "_lgclid",
                                "auto"), requestConfig);
                    }
                }
            }
            // This runs for every event, after any click id has been stored.
            processConditionalUserProperty(built, requestConfig);
        } catch (Throwable undeclared) {
            // Any throwable, checked ones included, leaves this method unchecked.
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns null when the app is unknown, has an empty alias, or fails the version check.
     */
    public final RequestConfig createRequestConfig(String appId) {
        ConfigStore store = configStore;
        requireInitialized(store);
        AppMetadata app = store.findApp(appId);
        if (app != null
                && !TextUtils.isEmpty(app.getAlias())) {
            Boolean versionMatches = checkAppVersion(app);
            // A null result means the version is unknown, and the request is built anyway; only an
            // explicit false drops it.
            if (versionMatches != null && !versionMatches) {
                AppLogger logger = getExecutor();
                RedactedValue redactedId = AppLogger.redact(appId);
                logger.error.log(redactedId,
                        "App version does not match; dropping. appId");
                return null;
            }
            String clientId = app.getClientId();
            String alias = app.getAlias();
            long sequenceNumber = app.getSequenceNumber();
            ServiceHost appHost = app.host;
            // The host worker is checked to be initialized and on its thread before each read of
            // these app fields.
            Worker worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            String sourceName = app.sourceName;
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            long versionCode = app.versionCode;
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            long signatureHash = app.signatureHash;
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            boolean enabled = app.enabled;
            String adminId = app.getAdminId();
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            boolean optedIn = app.optedIn;
            String instanceId = app.getInstanceId();
            Boolean collectionFlag = app.getCollectionFlag();
            long timeoutMillis = app.getTimeoutMillis();
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            ArrayList list = app.filterList;
            String serializedDefaults = loadValue(appId).serialize();
            boolean limited = app.isLimited();
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            long consentBits = app.consentBits;
            ConsentDefaults consentDefaults = loadValue(appId);
            String consentValue = getDmaConsentSettings(appId).value;
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            int status = app.status;
            worker = appHost.worker;
            ServiceHost.ensureInitialized(worker);
            worker.verifyThread();
            long lastSyncTime = app.lastSyncTime;
            String sessionLabel = app.getSessionLabel();
            String sourceLabel = app.getSourceLabel();
            int retryCount = app.getRetryCount();
            int consentCode = consentDefaults.code;
            // Fields the stored app data does not hold are passed as fixed null, false, 0 or empty
            // values.
            return new RequestConfig(appId, clientId, alias, sequenceNumber, sourceName, versionCode, signatureHash, null, enabled, false, adminId, 0L, 0, optedIn, false, instanceId, collectionFlag, timeoutMillis, list, serializedDefaults, "",
                    null, limited, consentBits, consentCode, consentValue, status, lastSyncTime, sessionLabel, sourceLabel, 0L, retryCount);
        }
        // Reached both when no app is stored and when its alias is empty.
        getExecutor().warn.log(appId, "No app data available; dropping");
        return null;
    }
}
