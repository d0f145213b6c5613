package app.prefs;
import android.content.ContentValues;
import android.os.Bundle;

import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Handles upload-queue sending and per-package DMA and storage consent, keeping in-memory caches
 * next to the stored values.
 */
public final class MeasurementService implements AppServices {
    public final AppContext2 appContext;
    public final ConsentStore settingsStore;
    public final BundleHelper bundleUtils;
    public final BundleHelper connectivity;
    public final HashMap configCache;
    public final HashMap deniedConsent;
    public final events.NativeAdWrapper scheduler = new events.NativeAdWrapper(this, 17);
    public boolean initialized;
    public boolean busy;
    public ConfigStore database;
    public ArrayList pendingEvents;
    public long batchStartTime;
    public boolean active;
    public FileChannel fileChannel;

    public final MeasurementContext getAnalytics() {
        AppContext2 appContext2 = this.appContext;
        util.Checks.checkNotNull(appContext2);
        return appContext2.analytics;
    }

    /**
     * Sends at most one queued batch for appId per call; busy stays true for the whole attempt.
     */
    public final void applyConfig(String appId) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        busy = true;

        try {
            Boolean useService = appContext.getServiceSettings().useService;
            // A null setting means the service choice is not made yet, so nothing is sent and no
            // retry is scheduled.
            if (useService == null) {
                getLogger().warning.OooO0oo("Upload data called on the client side before use of service was decided");
                return;
            }

            if (useService) {
                getLogger().error.OooO0oo("Upload called in the client side when service should be used");
                return;
            }

            // A nonzero batch start time defers this request to a retry instead of starting a
            // second upload.
            if (batchStartTime > 0L) {
                scheduleRetry();
                return;
            }

            BundleHelper network = connectivity;
            requireInitialized(network);

            // Offline requests are retried later, whereas an empty queue or a null batch or
            // payload just returns.
            if (!network.isNetworkConnected()) {
                getLogger().verbose.OooO0oo("Network not connected, ignoring upload request");
                scheduleRetry();
                return;
            }

            ConfigStore queue = database;
            requireInitialized(queue);
            if (!queue.hasUploadBatches(appId)) {
                getLogger().verbose.OooO0oO(appId, "[sgtm] Upload queue has no batches for appId");
                return;
            }

            queue = database;
            requireInitialized(queue);
            UploadBatch batch = queue.getNextUploadBatch(appId);
            if (batch == null) {
                return;
            }

            if (batch.payload == null) {
                return;
            }

            getLogger().verbose.OooO("[sgtm] Uploading data from upload queue. appId, type, url", appId, batch.type, batch.url);
            com.google.android.gms.internal.measurement.t payload = batch.payload;
            byte[] bytes = payload.OooO0OO();
            // The payload is formatted for the log only at this level, so quieter logging skips
            // that cost.
            if (getLogger().isLoggable(2)) {
                BundleHelper uploader = bundleUtils;
                requireInitialized(uploader);
                String logData = uploader.formatForLog(payload);
                getLogger().verbose.OooO("[sgtm] Uploading data from upload queue. appId, uncompressed size, data", appId, bytes.length, logData);
            }

            // Set before the send; the callback receives appId and the batch for handling the
            // result.
            active = true;
            BundleHelper sender = connectivity;
            requireInitialized(sender);
            sender.sendUpload(appId, new EventConfig(batch.url, batch.headers, batch.type, null), payload, new callbacks.UploadCallback(this, appId, batch, 22));
        } finally {
            busy = false;
            endFetch();
        }
    }

    public final ConfigStore getUploadQueue() {

        ConfigStore store = database;
        requireInitialized(store);
        return store;

    }

    /**
     * Stores the DMA consent for the package and emits _dcu only when the derived state flips
     * between denied and granted.
     */
    public final void setDmaConsent(Event event) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        util.Checks.checkNotEmpty(event.packageName);

        ConsentResult oldconsent = ConsentResult.parse(event.dmaConsent);

        getLogger().verbose.OooO0o(event.packageName, oldconsent, "Setting DMA consent for package");
        getWorker().checkOnWorkerThread();

        checkInitialized();
        // Read before the cache and database change, so it is the state before this update.
        ConsentState sc1 = ConsentResult.fromBundle(100, buildConsentBundle(event.packageName)).getConsentState();
        configCache.put(event.packageName, oldconsent);

        ConfigStore stor = database;
        requireInitialized(stor);
        util.Checks.checkNotNull(event.packageName);
        util.Checks.checkNotNull(oldconsent);
        stor.ensureThread();
        stor.ensureOpen();

        ConsentDefaults cfg = stor.getStorageConsent(event.packageName);

        ConsentDefaults cfg2 = ConsentDefaults.DEFAULT;
        // Identity comparison against the shared DEFAULT instance; a matching default is written
        // out explicitly.
        if (cfg == cfg2) {
            stor.saveStorageConsent(event.packageName, cfg2);
        }

        ContentValues val = new ContentValues();
        val.put("app_id", event.packageName);
        val.put("dma_consent_settings", oldconsent.serialized);
        stor.updateConsentSettings(val);


        // Recomputed after the update and compared with sc1 below.
        ConsentState sc2 = ConsentResult.fromBundle(100, buildConsentBundle(event.packageName)).getConsentState();


        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        // A _dcu event is emitted only when the consent flips between denied and granted.
        boolean denied_to_granted =
                sc1 == ConsentState.DENIED && sc2 == ConsentState.GRANTED;
        boolean granted_to_denied =
                sc1 == ConsentState.GRANTED && sc2 == ConsentState.DENIED;
        if (denied_to_granted || granted_to_denied) {
            getLogger().verbose.OooO0oO(event.packageName, "Generated _dcu event for");

            Bundle dcuparams = new Bundle();
            ConfigStore config = database;
            requireInitialized(config);
            StatsAggregator totals = config.queryDailyCounts(getDayIndex(),
                    event.packageName, false, false, false, false);
            // _r is set only while today's event count is under the per-package limit; the
            // realtime count is only logged.
            if (totals.eventCount < getAnalytics().getSetting(event.packageName, FeatureFlags.dcuRealtimeEventLimit)) {
                dcuparams.putLong("_r", 1L);

                ConfigStore realtimeStore = database;
                requireInitialized(realtimeStore);
                StatsAggregator totalsrealtime = realtimeStore.queryDailyCounts(getDayIndex(),
                        event.packageName, false, false, true, false);

                getLogger().verbose
                        .OooO0o(
                                event.packageName, totalsrealtime.eventCount, "_dcu realtime event count");
            }


            // Logged whenever the state flips, with or without _r.
            scheduler.logEvent(event.packageName, "_dcu", dcuparams);
        }
    }

    public final void setStorageConsent(Event event) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        util.Checks.checkNotEmpty(event.packageName);

        ConsentDefaults scf = ConsentDefaults.of(event.storageConsent, event.consentSource);
        loadValue(event.packageName);
        getLogger().verbose.OooO0o(event.packageName, scf, "Setting storage consent for package");
        getWorker().checkOnWorkerThread();


        checkInitialized();

        // The cache is updated before the database write.
        deniedConsent.put(event.packageName, scf);
        ConfigStore db = database;
        requireInitialized(db);
        db.saveStorageConsent(event.packageName, scf);
    }

    public final ConsentStore getSettingsStore() {
        ConsentStore store = this.settingsStore;
        requireInitialized(store);
        return store;
    }

    public final StatsSnapshot getEventManager() {
        AppContext2 appContext = this.appContext;
        util.Checks.checkNotNull(appContext);
        StatsSnapshot eventManager = appContext.eventManager;
        AppContext2.ensureReady(eventManager);
        return eventManager;
    }

    public final BundleHelper getUploadSender() {
        BundleHelper sender = this.bundleUtils;
        requireInitialized(sender);
        return sender;
    }
}
