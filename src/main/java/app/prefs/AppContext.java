package app.prefs;

import android.app.Service;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import app.ads.NativeAdWrapper;
import app.animation.DrainRunnable;
import app.common.Preconditions;
import app.state.FirebaseStateHolder;
import app.tunnel2.TaskUtils;
import appset.internal.FlagValueProvider;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppContext implements AppServices {
    public static volatile AppContext instance;
    public ConsentProvider database;
    public NetworkMonitor networkMonitor;
    public SessionTracker sessionTracker;
    public UploadScheduler uploadScheduler;
    public AdvertisingIdManager advertisingIdManager;
    public BundleHelper requestFactory;
    public EventValidator eventValidator;
    public boolean busy;
    public ArrayList queuedRowIds;
    public long expiryMillis;
    public int maxRetries;
    public boolean running;
    public int failureCount;
    public boolean active;
    public boolean busy2;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public ArrayList pendingUploads;
    public ArrayList pendingRetries;
    public String currentAppId;
    public ServiceBinder serviceBinder;
    public DeferredTask deferredTask;
    public long lastUploadMillis;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final LinkedList pendingAppIds = new LinkedList<>();
    public final HashMap appStates = new HashMap<>();
    public final NativeAdWrapper scheduler = new NativeAdWrapper(this, 17);
    public final AppContext2 appContext;
    public long lastRowId;
    public final EventListener listener;
    public final BundleHelper bundleUtils;
    public final BundleHelper connectivity;
    public final ConsentStore consentStore;
    public final HashMap deniedConsent;
    public final HashMap configCache;
    public final HashMap aggregateMap;
    /**
     * The helpers are initialized before they are assigned to the final fields. The DrainRunnable
     * is posted only after every final field is set.
     */
    public AppContext(androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 initParams) {
        this.appContext = AppContext2.create(initParams.OooOOO, null, null);
        this.lastRowId = -1L;
        this.listener = new EventListener(this);
        BundleHelper bundleHelper = new BundleHelper(this, 2);
        bundleHelper.initialize();
        this.bundleUtils = bundleHelper;
        BundleHelper bundleHelper2 = new BundleHelper(this, 0);
        bundleHelper2.initialize();
        this.connectivity = bundleHelper2;
        ConsentStore consentStore = new ConsentStore(this);
        consentStore.initialize();
        this.consentStore = consentStore;
        this.deniedConsent = new HashMap();
        this.configCache = new HashMap();
        this.aggregateMap = new HashMap();
        AdRendererCallback logger = getLogger();
        DrainRunnable task = new DrainRunnable(this, initParams);
        logger.post(task);
    }
    @Override
    public final FlagValueProvider getScheduler() {
        return this.appContext.scheduler;
    }
    @Override
    public final Context getContext() {
        return this.appContext.context;
    }
    /**
     * The first key that matches ignoring case wins. A null map or an empty value list gives null,
     * and str must not be null.
     */
    public static String findValueIgnoreCase(String str, Map map) {
        if (map == null) {
            return null;
        }
        Iterator iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (str.equalsIgnoreCase((String) entry.getKey())) {
                return ((List) entry.getValue()).isEmpty() ? null : (String) ((List) entry.getValue()).get(0);
            }
        }
        return null;
    }
    public static AppContext getInstance(Service context) {
        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(context.getApplicationContext());
        // Double-checked locking. The field is volatile, so a thread that skips the lock still
        // sees a fully constructed instance. Only the first caller's application context is ever
        // used.
        if (instance == null) {
            synchronized (AppContext.class) {
                if (instance == null) {
                    androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2 foApp = new androidx.emoji2.text.uff82uffa9uff97uffb0uffa3uffacuffa3uffcfuffc2uffc2();
                    Preconditions.checkNotNull(context);
                    Context applicationContext = context.getApplicationContext();
                    Preconditions.checkNotNull(applicationContext);
                    foApp.OooOOO = applicationContext;
                    instance = new AppContext(foApp);
                }
            }
        }
        return instance;
    }
    // Adds "_err" and "_ev" params unless the event already carries an "_err" param.
    public static void addErrorParams(com.google.android.gms.internal.measurement.m eventBuilder, int errorCode, String string) {
        List params = eventBuilder.OooOOO0();
        int i = 0;
        int count = params.size();
        com.google.android.gms.internal.measurement.p paramBuilder;
        // If "_err" is already present the event is left untouched, so the first recorded error is
        // kept and later ones are dropped.
        while (i < count) {
            if ("_err".equals(((com.google.android.gms.internal.measurement.q) params.get(i)).OooOoo())) {
                return;
            }
            ++i;
        }
        paramBuilder = com.google.android.gms.internal.measurement.q.OooOoo0();
        paramBuilder.OooO0oo("_err");
        paramBuilder.OooO0oO(errorCode);
        com.google.android.gms.internal.measurement.q errorParam = (com.google.android.gms.internal.measurement.q) paramBuilder.OooO0OO();
        paramBuilder = com.google.android.gms.internal.measurement.q.OooOoo0();
        paramBuilder.OooO0oo("_ev");
        paramBuilder.OooO(string);
        com.google.android.gms.internal.measurement.q valueParam = (com.google.android.gms.internal.measurement.q) paramBuilder.OooO0OO();
        // "_err" is appended before "_ev", so the two params stay next to each other in that
        // order.
        eventBuilder.OooO0oo(errorParam);
        eventBuilder.OooO0oo(valueParam);
    }
    public static void removeEventParam(com.google.android.gms.internal.measurement.m eventBuilder, String string) {
        List eventParams = eventBuilder.OooOOO0();
        int i = 0;
        int eventParamCount = eventParams.size();
        // Only the first param with this name is removed. The loop stops right away, so the index
        // from the list read before the removal is never reused.
        while (i < eventParamCount) {
            if (string.equals(((com.google.android.gms.internal.measurement.q) eventParams.get(i)).OooOoo())) {
                eventBuilder.OooO0o0();
                com.google.android.gms.internal.measurement.n.OooOOOo(i, (com.google.android.gms.internal.measurement.n) eventBuilder.OooOOOO);
                break;
            }
            ++i;
        }
    }
    public static void requireInitialized(InitializableComponent taskQueue) {
        // A missing component and an uninitialized one fail with different messages; only the
        // second names the class.
        if (taskQueue == null) {
            throw new IllegalStateException("Upload Component not created");
        }
        else if (!taskQueue.initialized) {
            String className = String.valueOf(taskQueue.getClass());
            throw new IllegalStateException("Component not initialized: ".concat(className));
        }
    }
    public static Boolean getBooleanSetting(Event event) {
        Boolean value = event.boolValue;
        String policy = event.stringValue;
        // A non-empty policy string overrides boolValue. UNINITIALIZED and POLICY give null rather
        // than falling back, and any other status returns boolValue unchanged.
        if (!TextUtils.isEmpty(policy)) {
            TaskUtils policyState = TaskUtils.lookup(policy);
            switch ((ConsentStatus) policyState.status) {
                case UNINITIALIZED:
                case POLICY:
                    return null;
                case DENIED:
                    return Boolean.FALSE;
                case GRANTED:
                    return Boolean.TRUE;
                default:
                    break;
            }
        }
        return value;
    }
    public static boolean hasIdentifiers(Event event) {
        // Either identifier on its own is enough; both must be null or empty to return false.
        return !TextUtils.isEmpty(event.userId) || !TextUtils.isEmpty(event.deviceId);
    }
    // Returns 0 when ad personalization is granted, 1 otherwise.
    public final int checkConsentPermission(String appId, FirebaseStateHolder consentDiagnostics) {
        ConsentStore consentStore1 = this.consentStore;
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a consentValue = consentStore1.getConsentValue(appId);
        ConsentType consentType = ConsentType.AD_PERSONALIZATION;
        // With no consent value at all, this falls back to the failsafe answer: not granted.
        if (consentValue == null) {
            consentDiagnostics.report(consentType, ConsentSource.FAILSAFE);
            return 1;
        } else {
            ConsentProvider consentProvider = this.database;
            requireInitialized(consentProvider);
            AppSyncState appSyncState = consentProvider.getAppSyncState(appId);
            if (appSyncState != null) {
                TaskUtils handler = TaskUtils.lookup(appSyncState.getTitle());
                // Only an app whose sync state maps to POLICY, and whose ad personalization status
                // is set, uses the stored status. Everything else falls through to the remote
                // default.
                if ((ConsentStatus) handler.status == ConsentStatus.POLICY) {
                    ConsentStatus consentStatus = consentStore1.getStatus(appId, consentType);
                    if (consentStatus != ConsentStatus.UNINITIALIZED) {
                        consentDiagnostics.report(consentType, ConsentSource.REMOTE_ENFORCED_DEFAULT);
                        return consentStatus == ConsentStatus.GRANTED ? 0 : 1;
                    }
                }
            }
            consentDiagnostics.report(consentType, ConsentSource.REMOTE_DEFAULT);
            return consentStore1.isGranted(appId, consentType) ? 0 : 1;
        }
    }
    public final Bundle buildConsentBundle(String appId) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        ConsentStore consentStore1 = this.consentStore;
        requireInitialized(consentStore1);
        // With no consent value for the app there is nothing to report, and callers get null
        // rather than an empty bundle.
        if (consentStore1.getConsentValue(appId) == null) {
            return null;
        } else {
            Bundle params = new Bundle();
            TaskPayload storedConsent = getStoredConsent(appId);
            Bundle bundle2 = new Bundle();
            Iterator statusIterator = storedConsent.statuses.entrySet().iterator();
            while (statusIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) statusIterator.next();
                int ordinal = ((ConsentStatus) entry.getValue()).ordinal();
                String status;
                // Status ordinals 2 and 3 become "denied" and "granted"; any other status is left
                // out of the bundle, so its key is absent rather than empty.
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        status = null;
                    } else {
                        status = "granted";
                    }
                } else {
                    status = "denied";
                }
                if (status != null) {
                    bundle2.putString(((ConsentType) entry.getKey()).key, status);
                }
            }
            params.putAll(bundle2);
            // The DMA values go into the same bundle after the stored ones, so a DMA key that
            // matches a stored key replaces it.
            ConsentResult consentSettings = resolveDmaConsent(appId, getDmaConsentSettings(appId), storedConsent,
                    new FirebaseStateHolder(20));
            Bundle dmaBundle = new Bundle();
            Iterator defaultsIterator = consentSettings.defaults.entrySet().iterator();
            while (defaultsIterator.hasNext()) {
                Map.Entry entry = (Map.Entry) defaultsIterator.next();
                int ordinal = ((ConsentStatus) entry.getValue()).ordinal();
                String status;
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        status = null;
                    } else {
                        status = "granted";
                    }
                } else {
                    status = "denied";
                }
                if (status != null) {
                    dmaBundle.putString(((ConsentType) entry.getKey()).key, status);
                }
            }
            Boolean dmaRegion = consentSettings.dmaRegion;
            if (dmaRegion != null) {
                dmaBundle.putString("is_dma_region", dmaRegion.toString());
            }
            String displayString = consentSettings.displayString;
            if (displayString != null) {
                dmaBundle.putString("cps_display_str", displayString);
            }
            params.putAll(dmaBundle);
            ConsentProvider consentProvider = this.database;
            requireInitialized(consentProvider);
            UserPropertyValue npaProperty;
            boolean result;
            // A stored "_npa" property decides the result over the computed consent. Only a Long
            // equal to 1 counts as denied; an Integer 1 or any other value gives "granted".
            if ((npaProperty = consentProvider.getUserPropertyValue(appId, "_npa")) != null) {
                Long enabled = 1L;
                result = npaProperty.value.equals(enabled);
            } else {
                result = checkConsentPermission(appId, new FirebaseStateHolder(20)) == 1;
            }
            // This is written last, so it replaces any earlier "ad_personalization" entry.
            params.putString("ad_personalization", result == true ? "denied" : "granted");
            return params;
        }
    }
    public final Bundle buildSessionBundle(String appId, TimeToLive timeToLive) {
        Bundle params = new Bundle();
        // "_sid" is always written. Bundle.getLong gives 0 when the source bundle has no "_sid".
        params.putLong("_sid", timeToLive.params.bundle.getLong("_sid"));
        ConsentProvider consentProvider = this.database;
        requireInitialized(consentProvider);
        UserPropertyValue sessionNumber;
        Object value;
        // "_sno" is copied only when the stored value is a Long, so any other stored type leaves
        // it out of the bundle.
        if ((sessionNumber = consentProvider.getUserPropertyValue(appId, "_sno")) != null && (value = sessionNumber.value) instanceof Long) {
            params.putLong("_sno", (Long) value);
        }
        return params;
    }
}
