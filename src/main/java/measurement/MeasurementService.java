package measurement;

import android.text.TextUtils;
import android.util.Pair;
import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.y1;
import common.Checks;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public final class MeasurementService implements AppServices {
    public final HashMap aggregateMap;
    public MeasurementStore record;
    public AdvertisingIdManager advertisingIdManager;
    public boolean mainThreadLooper;
    public ArrayList idsGroup;
    public final ServiceContext serviceContext;
    public final ServiceModule module;

    public final AppSyncState addOrUpdate(Event appInfoMeasurementData) {
        getWorker().checkOnWorkerThread();
        verifyStarted();

        // Validate input
        Checks.checkNotNull(appInfoMeasurementData);
        String appInfoClientAppId = appInfoMeasurementData.packageName;
        // The package name is the key for the store, the pending map and the properties, so it
        // must not be null or empty.
        Checks.checkNotEmpty(appInfoClientAppId);

        String packageName = appInfoMeasurementData.targetPackage;
        if (!packageName.isEmpty()) {
            // Only a non-empty target package registers a pending value; an empty one leaves any
            // earlier entry for this app in place.
            aggregateMap.put(appInfoClientAppId, new PendingValue(this, packageName));
        }

        MeasurementStore appInfoStore = record;
        ensureInitialized(appInfoStore);

        AppSyncState appInfo = appInfoStore.getAppInfo(appInfoClientAppId);

        ConsentState consent = getConsentState(appInfoClientAppId);
        // Consent carried by this event is merged over the stored consent. The merged state alone
        // decides whether the instance id and the ad id hash may be set.
        ConsentState consentCache = ConsentState.forResponse(100, appInfoMeasurementData.internalResult);
        ConsentState mergedState = consent.merge(consentCache);

        boolean isUpToDate = appInfoMeasurementData.isUpToDate;
        String advertisingId;
        if (mergedState.isGranted(ConsentType.AD_STORAGE)) {
            advertisingId = advertisingIdManager.hashAdvertisingId(appInfoClientAppId, isUpToDate);
        } else {
            // Without ad storage consent the stored hash is never touched, because both branches
            // below check the same consent before writing it.
            advertisingId = "";
        }

        // Set when a changed advertising id resets the app and no new app instance id could be made
        boolean resetAppInstance = false;

        if (appInfo == null) {
            appInfo = new AppSyncState(serviceContext, appInfoClientAppId);
            if (mergedState.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInfo.setAppInstanceId(createAppInstanceId(mergedState));
            }
            if (mergedState.isGranted(ConsentType.AD_STORAGE)) {
                appInfo.setAdIdHash(advertisingId);
            }
        } else {
            boolean instanceIdReplaced = false;
            if (mergedState.isGranted(ConsentType.AD_STORAGE) && advertisingId != null) {
                ServiceContext appContext = appInfo.context;
                Worker worker = appContext.worker;
                ServiceContext.checkInitialized(worker);
                worker.checkOnWorkerThread();
                if (!advertisingId.equals(appInfo.adIdHash)) {
                    worker = appContext.worker;
                    ServiceContext.checkInitialized(worker);
                    worker.checkOnWorkerThread();
                    boolean hadNoAdvertisingId = TextUtils.isEmpty(appInfo.adIdHash);
                    appInfo.setAdIdHash(advertisingId);
                    if (isUpToDate) {
                        AdvertisingIdManager manager = advertisingIdManager;
                        Objects.requireNonNull(manager);
                        Pair advertisingIdInfo;
                        if (mergedState.isGranted(ConsentType.AD_STORAGE)) {
                            advertisingIdInfo = manager.getAdvertisingIdInfo(appInfoClientAppId);
                        } else {
                            advertisingIdInfo = new Pair<>("", Boolean.FALSE);
                        }
                        // A real advertising id replacing a known one starts a new app instance
                        if (!"00000000-0000-0000-0000-000000000000".equals(advertisingIdInfo.first) && !hadNoAdvertisingId) {
                            if (mergedState.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                                appInfo.setAppInstanceId(createAppInstanceId(mergedState));
                            } else {
                                // Without analytics consent no new id can be made. This flag then
                                // forces the save at the end even if nothing is dirty, and is
                                // passed on to saveState.
                                resetAppInstance = true;
                            }
                            ensureInitialized(record);
                            // The "_lair" property is written only for apps that already have an
                            // "_id" property, and only once; later resets leave the first value.
                            if (record.getProperty(appInfoClientAppId, "_id") != null) {
                                ensureInitialized(record);
                                if (record.getProperty(appInfoClientAppId, "_lair") == null) {
                                    Objects.requireNonNull(getClock());
                                    long currentTimeMillis = System.currentTimeMillis();
                                    ConfigUpdateEvent lairProperty = new ConfigUpdateEvent(appInfoMeasurementData.packageName, "auto", "_lair", currentTimeMillis, 1L);
                                    ensureInitialized(record);
                                    record.storeProperty(lairProperty);
                                }
                            }
                            instanceIdReplaced = true;
                        }
                    }
                }
            }
            if (!instanceIdReplaced && TextUtils.isEmpty(appInfo.getAppInstanceId()) && mergedState.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInfo.setAppInstanceId(createAppInstanceId(mergedState));
            }
        }

        // Update fields
        appInfo.setAppId(appInfoMeasurementData.appID);

        // These are copied unconditionally, unlike the guarded fields below, which keep their
        // stored value when the event carries an empty string or zero.
        appInfo.setGmpAppId(appInfoMeasurementData.gmpAppId);

        String thirdPartyId = appInfoMeasurementData.thirdPartyId;
        if (!TextUtils.isEmpty(thirdPartyId)) {
            appInfo.setThirdPartyId(thirdPartyId);
        }

        long androidId = appInfoMeasurementData.androidId;
        if (androidId != 0) {
            appInfo.setAndroidId(androidId);
        }

        String appVersion = appInfoMeasurementData.appVersion;
        if (!TextUtils.isEmpty(appVersion)) {
            appInfo.setAppVersion(appVersion);
        }

        appInfo.setLastBundleStartTimestamp(appInfoMeasurementData.timestampMillis);

        String installSource = appInfoMeasurementData.installSource;
        // Only null keeps the old install source; an empty string still overwrites it.
        if (installSource != null) {
            appInfo.setInstallSource(installSource);
        }

        appInfo.setLastInstallTime(appInfoMeasurementData.lastInstallTime);

        appInfo.setFirebaseInstanceId(appInfoMeasurementData.firebaseInstanceId);

        String marketingSource = appInfoMeasurementData.marketingSource;
        if (!TextUtils.isEmpty(marketingSource)) {
            appInfo.setMarketingSource(marketingSource);
        }

        // Each changed value marks the app info dirty so that it gets saved
        ServiceContext appContext = appInfo.context;
        Worker worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        // Compare before assigning: the dirty flag is only ever OR-ed in here, so one changed
        // field is enough to force a save, and swapping these two lines would never mark a change.
        appInfo.dirty |= appInfo.upToDate != isUpToDate;
        appInfo.upToDate = isUpToDate;

        worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        Boolean optIn = appInfoMeasurementData.optIn;
        appInfo.dirty |= !Objects.equals(appInfo.optIn, optIn);
        appInfo.optIn = optIn;

        appInfo.setEventFilter(appInfoMeasurementData.eventFilter);

        worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        String channelId = appInfoMeasurementData.channelId;
        appInfo.dirty |= !Objects.equals(appInfo.channelId, channelId);
        appInfo.channelId = channelId;

        y1.OooOOOO.get();
        boolean y1Enabled = getConfig().isEnabled(null, FeatureFlags.tempDirectoryEnabled);
        // The temp directory is cleared only when its own flag is off and the clear flag is on;
        // otherwise the stored value is left alone.
        if (y1Enabled) {
            appInfo.setTempDirectory(appInfoMeasurementData.tempDirectory);
        } else {
            y1.OooOOOO.get();
            boolean enabled = getConfig().isEnabled(null, FeatureFlags.clearTempDirectory);
            if (enabled) {
                appInfo.setTempDirectory(null);
            }
        }

        worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        boolean active = appInfoMeasurementData.active;
        appInfo.dirty |= appInfo.active != active;
        appInfo.active = active;

        worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        String authorizationToken = appInfoMeasurementData.authorizationToken;
        appInfo.dirty |= appInfo.authorizationToken != authorizationToken;
        appInfo.authorizationToken = authorizationToken;

        W1.OooO00o();
        // Mode and level are tracked only while their flags are on; when a flag is off the stored
        // value stays as it is.
        if (getConfig().isEnabled(null, FeatureFlags.syncMode)) {
            worker = appContext.worker;
            ServiceContext.checkInitialized(worker);
            worker.checkOnWorkerThread();
            int mode = appInfoMeasurementData.mode;
            appInfo.dirty |= appInfo.mode != mode;
            appInfo.mode = mode;
        }

        appInfo.setGldClaimTokens(appInfoMeasurementData.gldClaimTokens);

        worker = appContext.worker;
        ServiceContext.checkInitialized(worker);
        worker.checkOnWorkerThread();
        String clusterId = appInfoMeasurementData.clusterId;
        appInfo.dirty |= appInfo.clusterId != clusterId;
        appInfo.clusterId = clusterId;

        if (getConfig().isEnabled(null, FeatureFlags.syncLevel)) {
            worker = appContext.worker;
            ServiceContext.checkInitialized(worker);
            worker.checkOnWorkerThread();
            int level = appInfoMeasurementData.level;
            appInfo.dirty |= appInfo.level != level;
            appInfo.level = level;
        }

        // Nothing is written back unless a field changed or an instance reset is pending.
        if (appInfo.isDirty() || resetAppInstance) {
            MeasurementStore saveStore = record;
            ensureInitialized(saveStore);
            saveStore.saveState(appInfo, resetAppInstance);
        }

        return appInfo;
    }
}
