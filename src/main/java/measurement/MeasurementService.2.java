package measurement;
import android.app.BroadcastOptions;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;
import callbacks.UploadCallbackStub;
import collection.AdRendererCallback;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.x0;
import common.Checks;
import compat.BroadcastHelper;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Collects queued measurement bundles and uploads them. aggregateMap keeps one cached TemporaryId
 * per appId across calls.
 */
public final class MeasurementService implements AppServices {
    public ConfigStore database;
    public BundleHelper bundleHelper;
    public AdvertisingIdManager logger;
    public boolean initialized;
    public ArrayList bundles;
    public int maxRetries;
    public int failureCount;
    public boolean active;
    public ArrayList pendingEvents;
    public ScreenRecord batchListener;
    public final AppEnvironment environment;
    public final EventListener deviceStore;
    public final BundleHelper requestFactory;
    public final BundleHelper uploadClient;
    public final ConsentStore consentStore;
    public final HashMap aggregateMap;

    /**
     * Builds one upload batch of queued bundles for appId, taken oldest first within the count and
     * size limits. It picks the destination, rewrites each bundle according to consent and field
     * rules, and then either uploads the batch or hands it off. Must run on the worker thread with
     * the database initialized.
     */
    public final void uploadQueuedBundles(long cutoffTime, String appId) {
        List<Pair<com.google.android.gms.internal.measurement.v, Long>> queuedBundles;

        int maxBundleCount = getAnalytics().getIntegerSetting(appId, FeatureFlags.MAX_BATCH_COUNT);
        // A negative size setting is clamped to 0. The check below then rejects it, as it rejects
        // 0, instead of using a negative limit.
        int maxBundleSize = Math.max(0, getAnalytics().getIntegerSetting(appId, FeatureFlags.MAX_BATCH_SIZE));
        ConfigStore db = this.database;
        requireInitialized(db);
        db.checkOnWorkerThread();
        db.checkInitialized();
        Checks.checkArgument(maxBundleCount > 0);
        Checks.checkArgument(maxBundleSize > 0);
        Checks.checkNotEmpty(appId);
        Cursor cursor = null;

        try {
            String maxRowToProcess = String.valueOf(maxBundleCount);
            // Rows come back ordered by rowid and are capped at maxBundleCount, so the oldest
            // queued bundles go first.
            cursor = db.getDatabase().query("queue", new String[]{"rowid", "data", "retry_count"}, "app_id=?", new String[]{appId}, null, null, "rowid", maxRowToProcess);
            if (!cursor.moveToFirst()) {
                queuedBundles = Collections.emptyList();
            } else {
                List<Pair<com.google.android.gms.internal.measurement.v, Long>> bundlesToUpload = new ArrayList<>();
                int currentBundleByteSize = 0;
                do {
                    long bundleId = cursor.getLong(0);
                    byte[] bundleBlob;
                    try {
                        byte[] blob = cursor.getBlob(1);
                        bundleBlob = db.getBundleCodec().decompress(blob);
                    } catch (IOException e) {
                        db.getLogger().settingsError.logError(ServiceLogger.toSafeId(appId), e, "Failed to unzip queued bundle. appId");
                        continue;
                    }
                    // The first bundle is always taken, even when it alone exceeds maxBundleSize,
                    // so one oversized row cannot block the queue. Later bundles are only added
                    // while the running total stays within the limit. With a limit of 1000 and
                    // blobs of 600, 300 and 200 bytes, the first two are taken (900) and the third
                    // stops the batch at 1100.
                    if (!bundlesToUpload.isEmpty() && bundleBlob.length + currentBundleByteSize > maxBundleSize) {
                        break;
                    }
                    x0 queuedBuilder;
                    try {
                        queuedBuilder = (com.google.android.gms.internal.measurement.u) BundleHelper.parseFrom(com.google.android.gms.internal.measurement.v.o000oo0O(), bundleBlob);
                    } catch (IOException e) {
                        db.getLogger().settingsError.logError(ServiceLogger.toSafeId(appId), e, "Failed to merge queued bundle. appId");
                        continue;
                    }
                    if (!bundlesToUpload.isEmpty()) {
                        com.google.android.gms.internal.measurement.v previousBundle = bundlesToUpload.get(0).first;
                        com.google.android.gms.internal.measurement.v currentBundle = (com.google.android.gms.internal.measurement.v) queuedBuilder.OooO0OO();
                        // A batch only holds bundles that match the first one on these four
                        // fields. The first mismatch ends the batch, and the remaining rows wait
                        // for a later call.
                        if (!previousBundle.Oooo0().equals(currentBundle.Oooo0()) || !previousBundle.Oooo00o().equals(currentBundle.Oooo00o()) || previousBundle.OoooOo0() != currentBundle.OoooOo0() || !previousBundle.Oooo0O0().equals(currentBundle.Oooo0O0())) {
                            break;
                        }
                        // A missing "_npa" property counts as -1. A bundle that has it and one
                        // that lacks it therefore never share a batch.
                        long previousConsent = -1L;
                        Iterator it = previousBundle.OoooOOO().iterator();
                        while (it.hasNext()) {
                            com.google.android.gms.internal.measurement.E prop = (com.google.android.gms.internal.measurement.E) it.next();
                            if ("_npa".equals(prop.OooOoOO())) {
                                previousConsent = prop.OooOo0o();
                                break;
                            }
                        }
                        long currentConsent = -1L;
                        for (com.google.android.gms.internal.measurement.E prop : (Iterable<com.google.android.gms.internal.measurement.E>) currentBundle.OoooOOO()) {
                            if ("_npa".equals(prop.OooOoOO())) {
                                currentConsent = prop.OooOo0o();
                                break;
                            }
                        }
                        if (previousConsent != currentConsent) {
                            break;
                        }
                    }
                    // retry_count can be null. The stored count is only copied into the rebuilt
                    // bundle when one is present.
                    if (!cursor.isNull(2)) {
                        int retryCount = cursor.getInt(2);
                        queuedBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o000Oo0((com.google.android.gms.internal.measurement.v) queuedBuilder.OooOOOO, retryCount);
                    }
                    currentBundleByteSize += bundleBlob.length;
                    bundlesToUpload.add(Pair.create((com.google.android.gms.internal.measurement.v) queuedBuilder.OooO0OO(), Long.valueOf(bundleId)));
                } while (cursor.moveToNext() && currentBundleByteSize <= maxBundleSize);
                queuedBundles = bundlesToUpload;
            }
        } catch (SQLiteException e2) {
            db.getLogger().settingsError.logError(ServiceLogger.toSafeId(appId), e2, "Error querying bundles. appId");
            queuedBundles = Collections.emptyList();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!queuedBundles.isEmpty()) {
            boolean credentialsEnabled;
            ConsentDefaults settings2 = loadValue(appId);
            ConsentType consentType = ConsentType.AD_STORAGE;
            // Ad id trimming only runs when ad storage consent is granted. For ids "", A, "", B, A
            // the target is A, the cut falls at index 3, and three bundles remain.
            if (settings2.getConsent(consentType)) {
                String targetItemId = null;
                Iterator<Pair<com.google.android.gms.internal.measurement.v, Long>> it3 = queuedBundles.iterator();
                while (it3.hasNext()) {
                    com.google.android.gms.internal.measurement.v candidate = it3.next().first;
                    // The first bundle with a non-empty ad id sets the target. Bundles with an
                    // empty ad id never end the kept run.
                    if (!candidate.OoooO0().isEmpty()) {
                        targetItemId = candidate.OoooO0();
                        break;
                    }
                }
                if (targetItemId != null) {
                    // Keep only the leading bundles that share the first non-empty ad id
                    for (int index = 0; index < queuedBundles.size(); index++) {
                        com.google.android.gms.internal.measurement.v bundle = queuedBundles.get(index).first;
                        if (!bundle.OoooO0().isEmpty() && !bundle.OoooO0().equals(targetItemId)) {
                            queuedBundles = queuedBundles.subList(0, index);
                            break;
                        }
                    }
                }
            }
            x0 batchBuilder = com.google.android.gms.internal.measurement.t.OooOo0o();
            // The count is taken after the ad id trimming above. Only the kept bundles are rebuilt
            // and have their row ids collected; trimmed bundles stay in the queue.
            int fetchedBundleCount = queuedBundles.size();
            ArrayList<Long> bundleIdsToDelete = new ArrayList<>(queuedBundles.size());
            // Both the "gaia_collection_enabled" setting equal to "1" and ad storage consent are
            // required.
            if ("1".equals(getAnalytics().settings.getStringSetting(appId, "gaia_collection_enabled")) && loadValue(appId).getConsent(consentType)) {
                credentialsEnabled = true;
            } else {
                credentialsEnabled = false;
            }
            boolean adIdConsentEnabled = loadValue(appId).getConsent(consentType);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            boolean analyticsStorageEnabled = loadValue(appId).getConsent(analyticsStorage);
            i2.OooOOOO.get();
            boolean advertisingIdCollectionEnabled = getAnalytics().isFeatureEnabled(appId, FeatureFlags.ADVERTISING_ID_COLLECTION);
            EventParam sgtmParam = null;

            // Every path below ends with a non-null sgtmParam, falling back to the Google
            // Analytics upload URL. The bundle loop and the destination check later read it
            // without a null check.
            AppEnvironment appState = (AppEnvironment) deviceStore.settingsStore;
            if (appState.config.isFeatureEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                AppConfigRequest appConfig = deviceStore.getAppStore().getAppConfig(appId);
                if (appConfig != null && appConfig.isActive()) {
                    com.google.android.gms.internal.measurement.B multiUrlBuilder = com.google.android.gms.internal.measurement.C.OooOOO();
                    multiUrlBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 2);
                    int sgtmEligibilityStatus = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooO0O0(appConfig.getSgtmStatus());
                    if (sgtmEligibilityStatus == 0) {
                        // A zero status is rejected here before it reaches the builder.
                        throw new NullPointerException("null reference");
                    }
                    multiUrlBuilder.OooO0oO(sgtmEligibilityStatus);
                    if (!deviceStore.isSgtmSupported(appId, appConfig.getConfigVersion())) {
                        multiUrlBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 3);
                        sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), Collections.emptyMap(), UploadDestination.GOOGLE_ANALYTICS, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                    } else {
                        String propertyName = appConfig.getAppId();
                        multiUrlBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 2);
                        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 sgtmInfo = deviceStore.getConsentStore().getSgtmSettings(appConfig.getAppId());
                        // Breaking out of this block on the client-side path skips the local
                        // service checks below. That keeps the SGTM_CLIENT target from being
                        // replaced.
                        resolveTarget:
                        {
                            if (sgtmInfo != null && sgtmInfo.Oooo00O()) {
                                HashMap<String, String> headers = new HashMap<>();
                                if (!TextUtils.isEmpty(appConfig.getPreviewHeader())) {
                                    headers.put("x-gtm-server-preview", appConfig.getPreviewHeader());
                                }
                                String configUrl = sgtmInfo.OooOo().OooOOo0();
                                int sgtmEligibilityStatus2 = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooO0O0(appConfig.getSgtmStatus());
                                // A status from the config other than 0 or 2 is kept as it is.
                                // Otherwise 10, 11 or 12 is recorded, depending on which condition
                                // kept client-side upload from being chosen.
                                if (sgtmEligibilityStatus2 != 0 && sgtmEligibilityStatus2 != 2) {
                                    multiUrlBuilder.OooO0oO(sgtmEligibilityStatus2);
                                } else if (!appState.config.isFeatureEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                                    multiUrlBuilder.OooO0oO(10);
                                } else if (EventListener.isBlocked(appConfig.getAppId())) {
                                    multiUrlBuilder.OooO0oO(11);
                                } else {
                                    if (!TextUtils.isEmpty(configUrl)) {
                                        deviceStore.getLogger().verbose.logDebug(propertyName, "[sgtm] Eligible for client side upload. appId");
                                        multiUrlBuilder.OooO0o0();
                                        com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 3);
                                        multiUrlBuilder.OooO0oO(2);
                                        sgtmParam = new EventParam(configUrl, headers, UploadDestination.SGTM_CLIENT, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                                        break resolveTarget;
                                    }
                                    multiUrlBuilder.OooO0oO(12);
                                }
                                // getClass() throws NullPointerException on a null receiver, so a
                                // missing settings object fails here rather than later.
                                sgtmInfo.OooOo().getClass();
                                sgtmInfo.OooOo().getClass();
                                if (!TextUtils.isEmpty(configUrl)) {
                                    deviceStore.getLogger().verbose.logDebug(propertyName, "[sgtm] Eligible for local service direct upload. appId");
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 5);
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 2);
                                    sgtmParam = new EventParam(configUrl, headers, UploadDestination.SGTM, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                                } else {
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 6);
                                    ServiceLogger serviceLogger = deviceStore.getLogger();
                                    String base2 = appConfig.getAppId();
                                    serviceLogger.verbose.logDebug(base2, "[sgtm] Local service, missing sgtm_server_url");
                                    sgtmParam = null;
                                }
                            } else {
                                deviceStore.getLogger().verbose.logDebug(propertyName, "[sgtm] Missing sgtm_setting in remote config. appId");
                                multiUrlBuilder.OooO0o0();
                                com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 4);
                                sgtmParam = null;
                            }
                        }
                        // Any case that left no sGTM target falls back to the default upload URL.
                        // It still carries the status built so far.
                        if (sgtmParam == null) {
                            sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), Collections.emptyMap(), UploadDestination.GOOGLE_ANALYTICS, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                        }
                    }
                } else {
                    sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), UploadDestination.GOOGLE_ANALYTICS);
                }
            } else {
                AppConfigRequest appConfig2 = deviceStore.getAppStore().getAppConfig(appId);
                if (appConfig2 == null) {
                    sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), UploadDestination.GOOGLE_ANALYTICS);
                } else if (!deviceStore.isSgtmSupported(appId, appConfig2.getConfigVersion())) {
                    sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), UploadDestination.GOOGLE_ANALYTICS);
                } else {
                    if (appConfig2.isActive()) {
                        deviceStore.getLogger().verbose.logInfo("sgtm upload enabled in manifest.");
                        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 sgtmInfo2 = deviceStore.getConsentStore().getSgtmSettings(appConfig2.getAppId());
                        if (sgtmInfo2 != null && sgtmInfo2.Oooo00O()) {
                            String configUrl2 = sgtmInfo2.OooOo().OooOOo();
                            if (!TextUtils.isEmpty(configUrl2)) {
                                String serverInfo2 = sgtmInfo2.OooOo().OooOOOo();
                                deviceStore.getLogger().verbose.logWithArgs(configUrl2, TextUtils.isEmpty(serverInfo2) ? "Y" : "N", "sgtm configured with upload_url, server_info");
                                // Without server info no headers are sent at all, including the
                                // preview header.
                                if (TextUtils.isEmpty(serverInfo2)) {
                                    sgtmParam = new EventParam(configUrl2, UploadDestination.SGTM);
                                } else {
                                    HashMap<String, String> headers2 = new HashMap<>();
                                    headers2.put("x-sgtm-server-info", serverInfo2);
                                    if (!TextUtils.isEmpty(appConfig2.getPreviewHeader())) {
                                        headers2.put("x-gtm-server-preview", appConfig2.getPreviewHeader());
                                    }
                                    sgtmParam = new EventParam(configUrl2, headers2, UploadDestination.SGTM, null);
                                }
                            } else {
                                sgtmParam = null;
                            }
                        } else {
                            sgtmParam = null;
                        }
                    } else {
                        sgtmParam = null;
                    }
                    if (sgtmParam == null) {
                        sgtmParam = new EventParam(deviceStore.getUploadUrl(appId), UploadDestination.GOOGLE_ANALYTICS);
                    }
                }
            }
            // Row ids are collected for every kept bundle before any filtering. A bundle later
            // left out of the batch still has its id passed to setPendingUploads.
            for (int i3 = 0; i3 < fetchedBundleCount; i3++) {
                com.google.android.gms.internal.measurement.u bundleBuilder = (com.google.android.gms.internal.measurement.u) queuedBundles.get(i3).first.OooOO0O();
                bundleIdsToDelete.add((Long) queuedBundles.get(i3).second);
                getAnalytics();
                bundleBuilder.OooO0o0();
                com.google.android.gms.internal.measurement.v.o000Ooo0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                bundleBuilder.OooO0o0();
                com.google.android.gms.internal.measurement.v.o000Oo0O((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, cutoffTime);
                bundleBuilder.OooO0o0();
                com.google.android.gms.internal.measurement.v.o0000Oo0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                // The consent flags were read once before the loop, so every bundle in this call
                // gets the same treatment.
                if (!credentialsEnabled) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000OoO((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                if (!adIdConsentEnabled) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o000OO0o((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o000O0O((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                if (!analyticsStorageEnabled) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.OooooOO((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                ConsentStore consentSettings = consentStore;
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.loadConfig(appId);
                AdRendererCallback rules = consentSettings.fieldRules;
                Set orDefault = (Set) rules.getOrDefault(appId, null);
                if (orDefault != null) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000OOo((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, orDefault);
                }
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.loadConfig(appId);
                if (rules.getOrDefault(appId, null) != null && (((Set) rules.getOrDefault(appId, null)).contains("device_model") || ((Set) rules.getOrDefault(appId, null)).contains("device_info"))) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000O((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                requireInitialized(consentSettings);
                // Only the part of the id before the first dot is kept. For example, "abc.123"
                // becomes "abc". An empty id, or one with no dot, is left unchanged.
                if (consentSettings.shouldTruncateAppInstanceId(appId)) {
                    String clientId = ((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO).Oooo();
                    if (!TextUtils.isEmpty(clientId)) {
                        int dotIndex = clientId.indexOf(".");
                        if (dotIndex != -1) {
                            String suffix = clientId.substring(0, dotIndex);
                            bundleBuilder.OooO0o0();
                            com.google.android.gms.internal.measurement.v.oooo00o((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, suffix);
                        }
                    }
                }
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.loadConfig(appId);
                if (rules.getOrDefault(appId, null) != null && ((Set) rules.getOrDefault(appId, null)).contains("user_id")) {
                    // Applies only when the user_id rule is set and the bundle actually has an
                    // "_id" user property.
                    int userIdIndex = BundleHelper.findUserPropertyIndex(bundleBuilder, "_id");
                    if (userIdIndex != -1) {
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.OooooOo((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, userIdIndex);
                    }
                }
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.loadConfig(appId);
                if (rules.getOrDefault(appId, null) != null && ((Set) rules.getOrDefault(appId, null)).contains("google_signals")) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000OoO((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                requireInitialized(consentSettings);
                if (consentSettings.shouldUseTemporarySessionId(appId)) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.OooooOO((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                    // A temporary id is only attached when analytics storage consent is granted.
                    // Without consent nothing further is set on this path.
                    if (loadValue(appId).getConsent(analyticsStorage)) {
                        TemporaryId pendingListener = (TemporaryId) aggregateMap.get(appId);
                        // Reuse the cached id until its lifetime has passed
                        boolean expired = true;
                        if (pendingListener != null) {
                            long expiresAt = getAnalytics().getLongSetting(appId, FeatureFlags.SESSION_ID_TTL) + pendingListener.createdAt;
                            getClock().getClass();
                            expired = expiresAt < SystemClock.elapsedRealtime();
                        }
                        if (expired) {
                            pendingListener = new TemporaryId(this, getEventManager().newRandomId());
                            aggregateMap.put(appId, pendingListener);
                        }
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o000OOo0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, pendingListener.value);
                    }
                }
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.loadConfig(appId);
                if (rules.getOrDefault(appId, null) != null && ((Set) rules.getOrDefault(appId, null)).contains("enhanced_user_id")) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o000Oo00((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                if (!advertisingIdCollectionEnabled) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o000Oo00((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                if (!analyticsStorageEnabled) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o00000o0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                }
                String adId = ((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO).OoooO0();
                // The _fx/_f handling only runs for bundles whose ad id is empty or the zero
                // string.
                if (TextUtils.isEmpty(adId) || adId.equals("00000000-0000-0000-0000-000000000000")) {
                    // The events are filtered in a copy so the builder is untouched unless an
                    // "_fx" event was actually removed. Only then is the filtered list written
                    // back.
                    ArrayList events = new ArrayList<>(bundleBuilder.OooOOOO());
                    Iterator iterator = events.iterator();
                    boolean isFx = false;
                    boolean containsDfSession = false;
                    Long sessionNumber2 = null;
                    Long sessionNumber3 = null;
                    while (iterator.hasNext()) {
                        com.google.android.gms.internal.measurement.n fx = (com.google.android.gms.internal.measurement.n) iterator.next();
                        if ("_fx".equals(fx.OooOoo0())) {
                            iterator.remove();
                            isFx = true;
                            containsDfSession = true;
                            continue;
                        }
                        // If several "_f" events exist, the last "_pfo" and "_uwa" values found
                        // win. Either "_f" or "_fx" sets containsDfSession.
                        if ("_f".equals(fx.OooOoo0())) {
                            getUploadSender();
                            com.google.android.gms.internal.measurement.q pfoProp = BundleHelper.findParam(fx, "_pfo");
                            if (pfoProp != null) {
                                sessionNumber2 = pfoProp.OooOoO();
                            }
                            getUploadSender();
                            com.google.android.gms.internal.measurement.q uwaProp = BundleHelper.findParam(fx, "_uwa");
                            if (uwaProp != null) {
                                sessionNumber3 = uwaProp.OooOoO();
                            }
                            containsDfSession = true;
                        }
                    }
                    if (isFx) {
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o0000oO0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO);
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.OoooooO((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, events);
                    }
                    if (containsDfSession) {
                        updateUserProperty(bundleBuilder.OoooOOO(), true, sessionNumber2, sessionNumber3);
                    }
                }
                // Bundles for which OooOOo() returns 0 are left out of the batch. Their row ids
                // remain in bundleIdsToDelete.
                if (bundleBuilder.OooOOo() != 0) {
                    if (getAnalytics().isFeatureEnabled(appId, FeatureFlags.BUNDLE_CHECKSUM)) {
                        // The checksum is taken from the bundle as serialized at this point,
                        // before the sGTM status is attached below. The status is therefore not
                        // part of it.
                        byte[] bundleForEventCount = ((com.google.android.gms.internal.measurement.v) bundleBuilder.OooO0OO()).OooO0OO();
                        requireInitialized(requestFactory);
                        long eventCount = requestFactory.checksum(bundleForEventCount);
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.Oooooo0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, eventCount);
                    }
                    if (getAnalytics().isFeatureEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                        com.google.android.gms.internal.measurement.C sgtmWrapper = sgtmParam.uploadStatus;
                        if (sgtmWrapper != null) {
                            bundleBuilder.OooO0o0();
                            com.google.android.gms.internal.measurement.v.OooOo((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, sgtmWrapper);
                        }
                    }
                    batchBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.t.OooOOo((com.google.android.gms.internal.measurement.t) batchBuilder.OooOOOO, (com.google.android.gms.internal.measurement.v) bundleBuilder.OooO0OO());
                }
            }
            EventStore finalEvents = deviceStore;
            // When every bundle was left out, the row ids are still handed over and status 204
            // (HTTP No Content) is reported without contacting any server.
            if (((com.google.android.gms.internal.measurement.t) batchBuilder.OooOOOO).OooOOO() == 0) {
                setPendingUploads(bundleIdsToDelete);
                uploadBundles(false, 204, null, null, appId, Collections.emptyList());
                return;
            }
            com.google.android.gms.internal.measurement.t batch = (com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO();
            ArrayList sgtmTasks = new ArrayList<>();
            boolean enhancedConversionMeasurementEnabled = getAnalytics().isFeatureEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD);
            UploadDestination destination = sgtmParam.destination;
            boolean isClientSideSgtm = enhancedConversionMeasurementEnabled && destination == UploadDestination.SGTM_CLIENT;
            if (destination == UploadDestination.SGTM || isClientSideSgtm) {
                // One join id is made per batch, and only if at least one bundle has o0ooOO0()
                // set. All bundles share that id.
                String googleSignalUuid = null;
                Iterator utcTimestampIterator = ((com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO()).OooOoO().iterator();
                while (utcTimestampIterator.hasNext()) {
                    if (((com.google.android.gms.internal.measurement.v) utcTimestampIterator.next()).o0ooOO0()) {
                        googleSignalUuid = UUID.randomUUID().toString();
                        break;
                    }
                }
                com.google.android.gms.internal.measurement.t batchBuilderForGoogleSignal = (com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO();
                getScheduler().checkOnWorkerThread();
                ensureInitialized();
                x0 batchBuilderForSgtm = com.google.android.gms.internal.measurement.t.OooOOOO(batchBuilderForGoogleSignal);
                if (!TextUtils.isEmpty(googleSignalUuid)) {
                    batchBuilderForSgtm.OooO0o0();
                    com.google.android.gms.internal.measurement.t.OooOOoo((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO, googleSignalUuid);
                }
                ConsentStore settings3 = consentStore;
                requireInitialized(settings3);
                String utcTimestamp = settings3.getSubdomain(appId);
                if (!TextUtils.isEmpty(utcTimestamp)) {
                    batchBuilderForSgtm.OooO0o0();
                    com.google.android.gms.internal.measurement.t.OooOo0O((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO, utcTimestamp);
                }
                ArrayList anonymizedBundles = new ArrayList<>();
                for (com.google.android.gms.internal.measurement.v bundle : (List<com.google.android.gms.internal.measurement.v>) batchBuilderForGoogleSignal.OooOoO()) {
                    x0 anonymizedBundle = com.google.android.gms.internal.measurement.v.OooOOOo(bundle);
                    anonymizedBundle.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000OoO((com.google.android.gms.internal.measurement.v) anonymizedBundle.OooOOOO);
                    anonymizedBundles.add((com.google.android.gms.internal.measurement.v) anonymizedBundle.OooO0OO());
                }
                batchBuilderForSgtm.OooO0o0();
                com.google.android.gms.internal.measurement.t.OooOo0((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO);
                batchBuilderForSgtm.OooO0o0();
                com.google.android.gms.internal.measurement.t.OooOo00((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO, anonymizedBundles);
                if (getAnalytics().isFeatureEnabled(null, FeatureFlags.SGTM_JOIN_ID)) {
                    ServiceLogger serviceLogger = getLogger();
                    String utcTimestampForLog = TextUtils.isEmpty(googleSignalUuid) ? "null" : ((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO).OooOo();
                    serviceLogger.verbose.logDebug(utcTimestampForLog, "[sgtm] Processed MeasurementBatch for sGTM with sgtmJoinId: ");
                } else {
                    getLogger().verbose.logInfo("[sgtm] Processed MeasurementBatch for sGTM.");
                }
                batch = (com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooO0OO();
                // The Google Signal batch is built only when a join id exists and SGTM_JOIN_ID is
                // enabled. Each of its bundles carries just the two values copied from the source
                // bundle.
                if (!TextUtils.isEmpty(googleSignalUuid) && getAnalytics().isFeatureEnabled(null, FeatureFlags.SGTM_JOIN_ID)) {
                    com.google.android.gms.internal.measurement.t batchBuilderForGoogleSignal2 = (com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO();
                    getScheduler().checkOnWorkerThread();
                    ensureInitialized();
                    x0 batchBuilderForGoogleSignal3 = com.google.android.gms.internal.measurement.t.OooOo0o();
                    getLogger().verbose.logDebug(googleSignalUuid, "[sgtm] Processing Google Signal, sgtmJoinId:");
                    batchBuilderForGoogleSignal3.OooO0o0();
                    com.google.android.gms.internal.measurement.t.OooOOoo((com.google.android.gms.internal.measurement.t) batchBuilderForGoogleSignal3.OooOOOO, googleSignalUuid);
                    for (com.google.android.gms.internal.measurement.v bundle2 : (List<com.google.android.gms.internal.measurement.v>) batchBuilderForGoogleSignal2.OooOoO()) {
                        x0 googleSignalBundleBuilder = com.google.android.gms.internal.measurement.v.o000oo0O();
                        String apiName = bundle2.Oooo0o0();
                        googleSignalBundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o000OO00((com.google.android.gms.internal.measurement.v) googleSignalBundleBuilder.OooOOOO, apiName);
                        int next = bundle2.o000OO();
                        googleSignalBundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o0000oOO((com.google.android.gms.internal.measurement.v) googleSignalBundleBuilder.OooOOOO, next);
                        batchBuilderForGoogleSignal3.OooO0o0();
                        com.google.android.gms.internal.measurement.t.OooOOo((com.google.android.gms.internal.measurement.t) batchBuilderForGoogleSignal3.OooOOOO, (com.google.android.gms.internal.measurement.v) googleSignalBundleBuilder.OooO0OO());
                    }
                    com.google.android.gms.internal.measurement.t googleSignalBatch = (com.google.android.gms.internal.measurement.t) batchBuilderForGoogleSignal3.OooO0OO();
                    String uploadUrl = finalEvents.getConsentStore().getSubdomain(appId);
                    EventParam signalParam;
                    // The subdomain is put in front of the configured host. Subdomain "eu" and
                    // host "host" give the authority "eu.host".
                    if (!TextUtils.isEmpty(uploadUrl)) {
                        Uri signalUrl = Uri.parse((String) FeatureFlags.SIGNAL_URL.get(null));
                        Uri.Builder builder = signalUrl.buildUpon();
                        builder.authority(uploadUrl + "." + signalUrl.getAuthority());
                        signalParam = new EventParam(builder.build().toString(), isClientSideSgtm ? UploadDestination.GOOGLE_SIGNAL_PENDING : UploadDestination.GOOGLE_SIGNAL);
                    } else {
                        signalParam = new EventParam((String) FeatureFlags.SIGNAL_URL.get(null), isClientSideSgtm ? UploadDestination.GOOGLE_SIGNAL_PENDING : UploadDestination.GOOGLE_SIGNAL);
                    }
                    sgtmTasks.add(Pair.create(googleSignalBatch, signalParam));
                }
                // On the client-side path nothing is uploaded from here. The tasks are handed to
                // uploadBundles with status 204, the app may be told by broadcast, and the method
                // returns before the network check.
                if (isClientSideSgtm) {
                    x0 sgtmBundleListBuilder = (com.google.android.gms.internal.measurement.s) batch.OooOO0O();
                    for (int i = 0; i < batch.OooOOO(); i++) {
                        x0 bundleBuilder3 = (com.google.android.gms.internal.measurement.u) batch.OooOOOo(i).OooOO0O();
                        bundleBuilder3.OooO0o0();
                        com.google.android.gms.internal.measurement.v.o000Oooo((com.google.android.gms.internal.measurement.v) bundleBuilder3.OooOOOO);
                        bundleBuilder3.OooO0o0();
                        com.google.android.gms.internal.measurement.v.OooOo00((com.google.android.gms.internal.measurement.v) bundleBuilder3.OooOOOO, cutoffTime);
                        sgtmBundleListBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.t.OooOOo0((com.google.android.gms.internal.measurement.t) sgtmBundleListBuilder.OooOOOO, i, (com.google.android.gms.internal.measurement.v) bundleBuilder3.OooO0OO());
                    }
                    sgtmTasks.add(Pair.create((com.google.android.gms.internal.measurement.t) sgtmBundleListBuilder.OooO0OO(), sgtmParam));
                    setPendingUploads(bundleIdsToDelete);
                    uploadBundles(false, 204, null, null, appId, sgtmTasks);
                    if (isCampaignStale(appId, sgtmParam.url)) {
                        getLogger().verbose.logDebug(appId, "[sgtm] Sending sgtm batches available notification to app");
                        Intent batchesAvailableIntent = new Intent();
                        batchesAvailableIntent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                        batchesAvailableIntent.setPackage(appId);
                        Context context = environment.context;
                        // On API 34 and later the broadcast is sent with BroadcastOptions built by
                        // the helper. Older releases use the plain sendBroadcast.
                        if (Build.VERSION.SDK_INT < 34) {
                            context.sendBroadcast(batchesAvailableIntent);
                        } else {
                            BroadcastHelper.sendBroadcast(context, batchesAvailableIntent, BroadcastHelper.configureOptions(BroadcastOptions.makeBasic()).toBundle());
                        }
                    }
                    return;
                }
            }
            // The connectivity check runs before setPendingUploads. When offline, the method
            // returns with the fetched rows still queued and nothing marked.
            boolean featureEnabled = getAnalytics().isFeatureEnabled(null, FeatureFlags.REQUIRE_NETWORK_CHECK);
            BundleHelper networkConnectivityLogger = uploadClient;
            if (featureEnabled) {
                requireInitialized(networkConnectivityLogger);
                if (!networkConnectivityLogger.isNetworkConnected()) {
                    return;
                }
            }
            String bundleSizeDebugStringifiedStringRepresentation;
            // The debug string of the batch is only built when level 2 logging is enabled, so the
            // cost is skipped otherwise.
            if (getLogger().isLoggable(2)) {
                requireInitialized(requestFactory);
                bundleSizeDebugStringifiedStringRepresentation = requestFactory.toDebugString(batch);
            } else {
                bundleSizeDebugStringifiedStringRepresentation = null;
            }
            getUploadSender();
            byte[] batchBytes = batch.OooO0OO();
            setPendingUploads(bundleIdsToDelete);
            // The cutoff time is recorded before the upload starts, not when it completes.
            logger.logger.set(cutoffTime);
            getLogger().verbose.logFormatted("Uploading data. app, uncompressed size, data", appId, Integer.valueOf(batchBytes.length), bundleSizeDebugStringifiedStringRepresentation);
            // active is set just before the request goes out. The callback receives appId and
            // sgtmTasks so the follow-up tasks can run after the response.
            active = true;
            requireInitialized(networkConnectivityLogger);
            networkConnectivityLogger.upload(appId, sgtmParam, batch,
                    new UploadCallbackStub(this, appId, sgtmTasks, 21));
        }
    }
}
