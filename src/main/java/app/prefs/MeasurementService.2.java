package app.prefs;
import android.os.Bundle;
import app.common.Preconditions;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Map;

public final class MeasurementService implements AppServices {

    public final ConsentStore settingsStore;
    public ConfigStore database;
    public FileChannel fileChannel;
    public final BundleHelper connectivity;
    public AdvertisingIdManager advertisingIdManager;
    public final AppContext2 appContext;
    public SettingsStore settings;
    public ResultCallback completionCallback;
    public boolean initialized;
    public boolean busy2;

    public boolean busy;

    public ArrayList activeProperties;

    public long expiryMillis;

    public final void handleFetchResponse(String appId, int statusCode, IOException exception, byte[] body, Map responseHeaders) {
        BundleHelper network = this.connectivity;
        getLogger().flush();
        this.checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            // A missing body becomes an empty array, so the size log and cs.store never get null.
            if (body == null) {
                body = new byte[0];
            }
            getExecutor().debugLog.logValue(body.length, "onConfigFetched. Response size");
            ConfigStore db2 = this.database;
            requireInitialized(db2);
            // Every config write below shares this transaction. It is marked successful only at
            // the end of the try, so an exception in any branch leaves it unmarked when it ends.
            db2.beginTransaction();

            try {
                ConfigStore db3 = this.database;
                requireInitialized(db3);
                AppSyncState appSyncState = db3.getAppConfig(appId);
                // Only 200, 204 and 304 without an I/O error count as a successful fetch.
                boolean success = (statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null;
                ConsentStore cs = this.settingsStore;

                if (appSyncState == null) {
                    getExecutor().warnLog.logValue(ServiceLogger.formatKey(appId), "App does not exist in onConfigFetched. appId");
                } else if (!success && statusCode != 404) {
                    getSettings().getClass();
                    appSyncState.setLastFailureTime(System.currentTimeMillis());
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.saveAppConfig(appSyncState, false);
                    getExecutor().debugLog.logEntry(statusCode, exception, "Fetching config failed. code, error");
                    this.requireInitialized(cs);
                    // A failed fetch drops all cached entries and leaves a null entry for this
                    // app.
                    cs.clear();
                    cs.entries.put(appId, null);
                    LongSetting lastUpload = this.settings.lastUpload;
                    getSettings().getClass();
                    lastUpload.setValue(System.currentTimeMillis());
                    // 503 and 429 also stamp the backoff time, on top of the upload time set for
                    // every failure.
                    if (statusCode == 503 || statusCode == 429) {
                        LongSetting backoff = this.settings.backoff;
                        getSettings().getClass();
                        backoff.setValue(System.currentTimeMillis());
                    }
                    scheduleRetry();
                } else {
                    String lastModifiedHeader = findValueIgnoreCase("Last-Modified", responseHeaders);
                    String etagHeader = findValueIgnoreCase("ETag", responseHeaders);
                    // A 200 or 204 replaces the stored config and keeps its Last-Modified and ETag
                    // values with it.
                    if (statusCode != 404 && statusCode != 304) {
                        this.requireInitialized(cs);
                        cs.store(body, appId, lastModifiedHeader, etagHeader);
                    } else {
                        this.requireInitialized(cs);
                        // 404 and 304 keep any existing config. An empty entry is stored only when
                        // none exists yet.
                        if (cs.get(appId) == null) {
                            this.requireInitialized(cs);
                            cs.store(null, appId, null, null);
                        }
                    }

                    getSettings().getClass();
                    appSyncState.setLastAttemptTime(System.currentTimeMillis());
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.saveAppConfig(appSyncState, false);
                    if (statusCode == 404) {
                        getExecutor().infoLog.logValue(appId, "Config not found. Using empty config. appId");
                    } else {
                        getExecutor().debugLog.logEntry(statusCode, body.length, "Successfully fetched config. Got network response. code, size");
                    }

                    this.requireInitialized(network);
                    // Every path that does not apply the config here ends in scheduleRetry.
                    if (network.hasPendingFlag() && hasData()) {
                        activateFetchedConfig();
                    } else if (getAnalytics().hasFlag(null, FeatureFlags.pendingFlag)) {
                        this.requireInitialized(network);
                        if (network.hasPendingFlag()) {
                            ConfigStore db5 = this.database;
                            this.requireInitialized(db5);
                            // The config is applied at once only if the stored one has expired.
                            // Otherwise it waits for the next scheduled run.
                            if (db5.isExpired(appSyncState.getAppId())) {
                                applyConfig(appSyncState.getAppId());
                            } else {
                                scheduleRetry();
                            }
                        } else {
                            scheduleRetry();
                        }
                    } else {
                        scheduleRetry();
                    }
                }

                // This is reached for an unknown app too, so a failure-time update or a warning
                // alone still commits.
                ConfigStore dbx = this.database;
                this.requireInitialized(dbx);
                dbx.setTransactionSuccessful();
            } finally {
                ConfigStore dbx = this.database;
                this.requireInitialized(dbx);
                dbx.endTransaction();
            }
        } finally {
            // This outer finally runs even when logging, parsing or storage throws, so busy2 is
            // always reset and endFetch always runs.
            this.busy2 = false;
            endFetch();
        }
    }

    public final void clearConditionalUserProperty(CacheEntry cacheEntry, Event appConfig2) {
        Preconditions.checkNotEmpty(cacheEntry.key);
        Preconditions.checkNotNull(cacheEntry.level);
        Preconditions.checkNotEmpty(cacheEntry.level.params);
        getLogger().flush();
        checkInitialized();
        // Nothing is removed when the config lacks identifiers.
        if (!hasIdentifiers(appConfig2)) {
            return;
        }

        // A disabled config only gets the property update. This runs outside any transaction and
        // deletes nothing.
        if (!appConfig2.enabled) {
            this.updateUserProperty(appConfig2);
            return;
        }

        ConfigStore db = this.database;
        this.requireInitialized(db);
        db.beginTransaction();

        try {
            this.updateUserProperty(appConfig2);
            String propertyKey = cacheEntry.key;
            Preconditions.checkNotNull(propertyKey);
            ConfigStore db2 = this.database;
            this.requireInitialized(db2);
            CacheEntry existing = db2.getConditionalProperty(propertyKey, cacheEntry.level.params);
            AppContext2 context = this.appContext;
            if (existing == null) {
                getExecutor().warnLog.logEntry(ServiceLogger.formatKey(cacheEntry.key),
                        context.nameFormatter.formatUserProperty(cacheEntry.level.params),
                        "Conditional user property doesn't exist");
            } else {
                getExecutor().errorLog.logEntry(cacheEntry.key,
                        context.nameFormatter.formatUserProperty(cacheEntry.level.params),
                        "Removing conditional user property");
                ConfigStore db3 = this.database;
                this.requireInitialized(db3);
                db3.deleteConditionalProperty(propertyKey, cacheEntry.level.params);
                // The user property value is cleared as well only when the removed entry was
                // active.
                if (existing.active) {
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.clearUserProperty(propertyKey, cacheEntry.level.params);
                }

                // An expiry event, when given, is stored with the removed entry's params rather
                // than the caller's. It is dispatched inside the same transaction.
                EventRecord expiredEvent = cacheEntry.head;
                if (expiredEvent != null) {
                    EventParams eventParams = expiredEvent.params;
                    Bundle bundle = eventParams != null ? eventParams.copyBundle() : null;
                    EventRecord event = this.getEventManager().storeEvent(expiredEvent.name, bundle,
                            existing.params, expiredEvent.timestamp, true);
                    Preconditions.checkNotNull(event);
                    this.dispatchEvent(event, appConfig2);
                }
            }

            ConfigStore db5 = this.database;
            this.requireInitialized(db5);
            db5.setTransactionSuccessful();
        } finally {
            ConfigStore db6 = this.database;
            this.requireInitialized(db6);
            db6.endTransaction();
        }
    }
}
