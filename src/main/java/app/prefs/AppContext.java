package app.prefs;

import android.app.AlarmManager;
import android.app.BroadcastOptions;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import app.callbacks.IndexedCallback;
import app.common.Preconditions;
import config.Settings;
import app.holder.CacheProvider;
import app.state.FirebaseStateHolder;
import appset.internal.FlagValueProvider;
import component.ComponentBase;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.ads.hC;
import com.google.android.gms.internal.ads.iE;
import com.google.android.gms.internal.measurement.D;
import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.G0;
import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.g;
import com.google.android.gms.internal.measurement.h2;
import com.google.android.gms.internal.measurement.h;
import com.google.android.gms.internal.measurement.i2;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3;
import com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a;
import com.google.android.gms.internal.measurement.v;
import com.google.android.gms.internal.measurement.x0;
import com.google.android.gms.internal.measurement.y1;
import common.Checks;
import app.common.ServiceConnector;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigInteger;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppContext implements AppServices {
    public static volatile AppContext instance;
    public ConfigStore database;
    public UploadScheduler uploadScheduler;
    public AdvertisingIdManager advertisingIdManager;
    public boolean busy;
    public ArrayList queuedRowIds;
    public long expiryMillis;
    public int maxRetries;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public int failureCount;
    public boolean active;
    public boolean busy2;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public ArrayList pendingUploads;
    public ArrayList pendingRetries;
    public String currentAppId;
    public long lastUploadMillis;
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final LinkedList pendingAppIds = new LinkedList<>();
    public final HashMap appStates = new HashMap<>();
    public final IndexedCallback scheduler = new IndexedCallback(this, 17);
    public final AppContext2 appContext;
    public long lastRowId;
    public int createdCount;
    public int initializedCount;
    public final EventListener listener;
    public final BundleHelper bundleUtils;
    public final BundleHelper connectivity;
    public final ConsentStore consentStore;
    public final HashMap deniedConsent;
    public final HashMap configCache;
    public final HashMap aggregateMap;
    // The screen the binder was last told of (by name); set on the worker.
    public String currentScreenName;
    public ScreenRecord currentScreenRecord;
    /**
     * The helpers are initialized before they are assigned to the final fields. The start task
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
        this.appContext.config.settings = consentStore;
        // The client in this process reaches this controller through its binder, as it would the service's.
        this.appContext.service.service = new MeasurementServiceProxy(new ServiceHolder(this));
        this.deniedConsent = new HashMap();
        this.configCache = new HashMap();
        this.aggregateMap = new HashMap();
        AppConfigRef logger = getLogger();
        logger.post(this::start);
    }

    // Runs first on the worker: creates the storage and scheduling parts, then starts uploads.
    public final void start() {
        getLogger().checkOnWorkerThread();
        ConfigStore database = new ConfigStore(this);
        database.initialize();
        this.database = database;
        this.networkReceiver = new NetworkReceiver(this);
        UploadScheduler uploadScheduler = new UploadScheduler(this);
        uploadScheduler.initialize();
        this.uploadScheduler = uploadScheduler;
        AdvertisingIdManager advertisingIdManager = new AdvertisingIdManager(this);
        advertisingIdManager.initialize();
        this.advertisingIdManager = advertisingIdManager;
        // First open asks it for the install referrer (processEvent).
        this.installReferrer = new InstallReferrerReporter(this.appContext);
        this.running.set(true);
        ensureStorageVersion();
        scheduleRetry();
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
    // Lets any throwable, checked ones included, leave a method that declares none, unchanged.
    public static RuntimeException rethrow(Throwable throwable) {
        throw AppContext.<RuntimeException>sneakyThrow(throwable);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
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
                    return Boolean.TRUE;
                case GRANTED:
                    return Boolean.FALSE;
                default:
                    break;
            }
        }
        return value;
    }
    public static boolean hasIdentifiers(Event event) {
        // Either identifier on its own is enough; both must be null or empty to return false.
        return !TextUtils.isEmpty(event.gmpAppId) || !TextUtils.isEmpty(event.admobAppId);
    }
    // Returns 0 when ad personalization is granted, 1 otherwise.
    public final int checkConsentPermission(String appId, FirebaseStateHolder consentDiagnostics) {
        ConsentStore consentStore1 = this.consentStore;
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a consentValue = consentStore1.getConfig(appId);
        ConsentType consentType = ConsentType.AD_PERSONALIZATION;
        // With no consent value at all, this falls back to the failsafe answer: not granted.
        if (consentValue == null) {
            consentDiagnostics.putLevel(consentType, ConsentSource.FAILSAFE);
            return 1;
        } else {
            ConfigStore consentProvider = this.database;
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
                        consentDiagnostics.putLevel(consentType, ConsentSource.REMOTE_ENFORCED_DEFAULT);
                        return consentStatus == ConsentStatus.GRANTED ? 0 : 1;
                    }
                }
            }
            consentDiagnostics.putLevel(consentType, ConsentSource.REMOTE_DEFAULT);
            return consentStore1.isGranted(appId, consentType) ? 0 : 1;
        }
    }
    public final Bundle buildConsentBundle(String appId) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        ConsentStore consentStore1 = this.consentStore;
        requireInitialized(consentStore1);
        // With no consent value for the app there is nothing to report, and callers get null
        // rather than an empty bundle.
        if (consentStore1.getConfig(appId) == null) {
            return null;
        } else {
            Bundle params = new Bundle();
            ConsentDefaults storedConsent = loadValue(appId);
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
            ConsentResult consentSettings = resolveConsent(appId, getDmaConsentSettings(appId), storedConsent,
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
            ConfigStore consentProvider = this.database;
            requireInitialized(consentProvider);
            UserPropertyValue npaProperty;
            boolean result;
            // A stored "_npa" property decides the result over the computed consent. Only a Long
            // equal to 1 counts as denied; an Integer 1 or any other value gives "granted".
            if ((npaProperty = consentProvider.getUserProperty(appId, "_npa")) != null) {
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
    public final Bundle buildSessionBundle(String appId, EventRecord timeToLive) {
        Bundle params = new Bundle();
        // "_sid" is always written. Bundle.getLong gives 0 when the source bundle has no "_sid".
        params.putLong("_sid", timeToLive.params.bundle.getLong("_sid"));
        ConfigStore consentProvider = this.database;
        requireInitialized(consentProvider);
        UserPropertyValue sessionNumber;
        Object value;
        // "_sno" is copied only when the stored value is a Long, so any other stored type leaves
        // it out of the bundle.
        if ((sessionNumber = consentProvider.getUserProperty(appId, "_sno")) != null && (value = sessionNumber.value) instanceof Long) {
            params.putLong("_sno", (Long) value);
        }
        return params;
    }


    public boolean initialized;

    // Resolves the AD_USER_DATA consent for an app from the stored state, the remote config
    // and the AD_STORAGE defaults, and records how it was decided.
    public final ConsentResult resolveConsent(String appId, ConsentResult stored,
                                         ConsentDefaults fallbacks,
                                         FirebaseStateHolder consent) {
        ConsentStore holder = consentStore;
        requireInitialized(holder);
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a config =
                holder.getConfig(appId);
        // Stays 90 unless an explicit stored GRANTED or DENIED copies stored.value over it.
        int priority = 90;
        if (config == null) {
            // No remote config for this app: only an explicit denial keeps its priority.
            if (stored.getStatus() == ConsentStatus.DENIED) {
                priority = stored.value;
                consent.putPriority(ConsentType.AD_USER_DATA, priority);
            } else {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.FAILSAFE);
            }
            // Without a config, no keys are reported and the third flag is always TRUE.
            return new ConsentResult(priority, Boolean.FALSE, Boolean.TRUE, "-");
        }

        ConsentStatus status = stored.getStatus();
        if (status == ConsentStatus.GRANTED || status == ConsentStatus.DENIED) {
            // Explicit consent always wins.
            priority = stored.value;
            consent.putPriority(ConsentType.AD_USER_DATA, priority);
        } else if (status == ConsentStatus.POLICY
                && (status = holder.getStatus(appId, ConsentType.AD_USER_DATA)) != ConsentStatus.UNINITIALIZED) {
            // The condition has already replaced status with the holder's per-app value; the key
            // check at the end compares against that value.
            consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else {
            // Every getConfig after the first is preceded by clearAll and then ensureConfigLoaded;
            // keep the pair together and in this order.
            holder.clear();
            holder.ensureConfigLoaded(appId);

            // Find the consent type that AD_USER_DATA is delegated to in the app's config.
            com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a seededConfig =
                    holder.getConfig(appId);
            ConsentType delegatedAdUserData = null;
            if (seededConfig != null) {
                for (com.google.android.gms.internal.measurement.uffc3uff82uffa2uffa5uffc2uff80uffa5uffa2uffb0 entry
                        : seededConfig.OooOOo0()) {
                    // Only the first entry mapping from AD_USER_DATA counts, because of the break.
                    if (ConsentType.AD_USER_DATA == ConsentStore.getType(entry.OooOOOO())) {
                        delegatedAdUserData = ConsentStore.getType(entry.OooOOO());
                        break;
                    }
                }
            }
            // Follow the AD_STORAGE default when AD_USER_DATA is delegated to it and it is decided.
            ConsentStatus storageStatus = ConsentStatus.UNINITIALIZED;
            ConsentStatus defaultStorageStatus = (ConsentStatus) fallbacks.statuses.get(ConsentType.AD_STORAGE);
            // A missing AD_STORAGE default leaves UNINITIALIZED, so delegation is not followed.
            if (defaultStorageStatus != null) {
                storageStatus = defaultStorageStatus;
            }
            if (delegatedAdUserData == ConsentType.AD_STORAGE
                    && (storageStatus == ConsentStatus.GRANTED
                    || storageStatus == ConsentStatus.DENIED)) {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_DELEGATION);
                status = storageStatus;
            } else {
                consent.putLevel(ConsentType.AD_USER_DATA, ConsentSource.REMOTE_DEFAULT);
                // This branch always ends GRANTED or DENIED, never UNINITIALIZED.
                status = holder.isGranted(appId, ConsentType.AD_USER_DATA)
                        ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
            }
        }

        holder.clear();
        holder.ensureConfigLoaded(appId);
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a enforcedConfig =
                holder.getConfig(appId);
        // TRUE when there is no config, when OooOo00 is false, or when OooOOoo is true.
        boolean storageDataEnabled = enforcedConfig == null
                || !enforcedConfig.OooOo00()
                || enforcedConfig.OooOOoo();

        requireInitialized(holder);
        holder.clear();
        holder.ensureConfigLoaded(appId);
        // The TreeSet sorts and removes duplicates, so keys "b", "a", "b" are joined as "ab", with
        // no separator.
        TreeSet<String> keys = new TreeSet<>();
        com.google.android.gms.internal.measurement.uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a config2 =
                holder.getConfig(appId);
        if (config2 != null) {
            for (com.google.android.gms.internal.measurement.uffc3uff88uff80uffa3uffc3uffaeuffc2uffc2uff9auffb6 key
                    : config2.OooOOOO()) {
                keys.add(key.OooOOO());
            }
        }
        // Keys are only reported when AD_USER_DATA is not denied and some exist.
        if (status != ConsentStatus.DENIED && !keys.isEmpty()) {
            // When storageDataEnabled is false, the keys are still counted as present, but the
            // string is empty instead of "-".
            return new ConsentResult(priority, Boolean.TRUE, storageDataEnabled,
                    storageDataEnabled ? TextUtils.join("", keys) : "");
        }
        return new ConsentResult(priority, Boolean.FALSE, storageDataEnabled, "-");
    }

    public final void recordEngagement(u event,
            long engagementTimeMsec,
            boolean session_engagement) {
        // The suffix picks between the session-scoped and lifetime properties; the log scope below
        // uses the same flag.
        String firstOpenPostfix = session_engagement ? "_se" : "_lte";

        requireInitialized(database);
        // The engagement time is accumulated into a stored user property of the same name.
        UserPropertyValue lastUserProperty =
                database.getUserProperty(event.OoooOOO(), firstOpenPostfix);
        UserPropertyValue userProperty;
        // A stored property with a null value counts as absent. A stored value must be a Long, or
        // the cast fails.
        if (lastUserProperty != null
                && lastUserProperty.value != null) {
            // The stored total grows by the new time, e.g. 5000 stored plus 1200 gives 6200.
            userProperty = new UserPropertyValue(
                    event.OoooOOO(),
                    "auto",
                    firstOpenPostfix,
                    System.currentTimeMillis(),
                    (Long) lastUserProperty.value + engagementTimeMsec);
        } else {
            userProperty =
                    new UserPropertyValue(
                            event.OoooOOO(),
                            "auto",
                            firstOpenPostfix,
                            System.currentTimeMillis(),
                            engagementTimeMsec
                    );
        }
        x0 builder = E.OooOoO();
        // Each builder setter below is preceded by OooO0o0; keep that pairing when adding fields.
        builder.OooO0o0();
        E.OooOOo0((E) builder.OooOOOO, firstOpenPostfix);
        // This timestamp is read separately from the one in userProperty, so the two can differ.
        long now = System.currentTimeMillis();
        builder.OooO0o0();
        E.OooOo0((E) builder.OooOOOO, now);
        long longValue = (Long) userProperty.value;
        builder.OooO0o0();
        E.OooOOOo((E) builder.OooOOOO, longValue);
        E userProperty1 = (E) builder.OooO0OO();

        // Replace the property on the event if it is already there, else append it.
        int engagementPropertyIndex = BundleHelper.findUserPropertyIndex(event,
                firstOpenPostfix);
        if (engagementPropertyIndex >= 0) {
            event.OooO0o0();
            v.OooOOoo((v) event.OooOOOO, engagementPropertyIndex, userProperty1);
        } else {
            event.OooO0o0();
            v.OooOoO0((v) event.OooOOOO, userProperty1);
        }
        // Only persist and log when engagement time was added.
        if (engagementTimeMsec > 0L) {
            requireInitialized(database);
            database.storeUserProperty(userProperty);
            getExecutor().info.log(
                    session_engagement ? "session-scoped" : "lifetime",
                    userProperty.value,
                    "Updated engagement user property. scope, value");
        }
    }
    public long batchStartTime;

    public final void setUserProperty(String userPropertyOrWrapper, Event config) {
        getLogger().checkOnWorkerThread();
        checkInitialized();
        // Configs lacking identifiers are ignored.
        if (!hasIdentifiers(config)) {
            return;
        }
        // Without the fallback only the app state is refreshed and nothing is removed.
        if (!config.measurementEnabled) {
            addOrUpdate(config);
            return;
        }
        Boolean bool = getBooleanSetting(config);
        String str = userPropertyOrWrapper;
        // With the manifest fallback on, "_npa" is stored from the boolean setting instead of
        // being removed. When that setting is null it is removed like any other property.
        if ("_npa".equals(str) && bool != null) {
            getExecutor().info.log("Falling back to manifest metadata value for ad personalization");
            long currentTimeMillis = System.currentTimeMillis();
            // true becomes 1 and false becomes 0.
            Long j2 = bool.booleanValue() ? 1L : 0L;
            Level userProperty = new Level(currentTimeMillis, j2, "_npa", "auto");
            storeEvent(userProperty, config);
            return;
        }
        getExecutor().info.log(appContext.nameFormatter.formatUserPropertyName(str), "Removing user property");
        ConfigStore database = this.database;
        requireInitialized(database);
        database.beginTransaction();
        try {
            addOrUpdate(config);
            // Removing "_id" also removes "_lair" for the same origin, inside the same
            // transaction.
            boolean equals = "_id".equals(str);
            String origin = config.packageName;
            if (equals) {
                requireInitialized(database);
                Preconditions.checkNotEmpty(origin);
                database.removeUserProperty(origin, "_lair");
            }
            requireInitialized(database);
            Preconditions.checkNotEmpty(origin);
            database.removeUserProperty(origin, str);
            requireInitialized(database);
            database.setTransactionSuccessful();
            getExecutor().info.log(appContext.nameFormatter.formatUserPropertyName(str), "User property removed");
        } finally {
            // Ending without reaching setTransactionSuccessful leaves both removals uncommitted.
            requireInitialized(database);
            database.endTransaction();
        }
    }

    public final void updateUserProperty(String str, boolean z, Long l, Long l2) {
        ConfigStore configStore = this.database;
        requireInitialized(configStore);
        AppSyncState findEnqueueQueue = configStore.getAppSyncState(str);
        if (findEnqueueQueue != null) {
            AppContext2 recordContext = findEnqueueQueue.session;
            // Each value marks the record dirty only when it changes.
            AppConfigRef appConfigRef = recordContext.worker;
            AppContext2.checkComponent(appConfigRef);
            appConfigRef.checkOnWorkerThread();
            // The OR keeps an earlier dirty flag, so a later unchanged value never clears it.
            findEnqueueQueue.dirty |= findEnqueueQueue.closed != z;
            findEnqueueQueue.closed = z;
            AppConfigRef appConfigRef2 = recordContext.worker;
            AppContext2.checkComponent(appConfigRef2);
            appConfigRef2.checkOnWorkerThread();
            findEnqueueQueue.dirty = !Objects.equals(findEnqueueQueue.groupId, l) | findEnqueueQueue.dirty;
            findEnqueueQueue.groupId = l;
            AppConfigRef appConfigRef3 = recordContext.worker;
            AppContext2.checkComponent(appConfigRef3);
            appConfigRef3.checkOnWorkerThread();
            findEnqueueQueue.dirty = !Objects.equals(findEnqueueQueue.parentId, l2) | findEnqueueQueue.dirty;
            findEnqueueQueue.parentId = l2;
            if (findEnqueueQueue.isDirty()) {
                ConfigStore database = this.database;
                requireInitialized(database);
                database.storeAppSyncState(findEnqueueQueue, false);
            }
        }
    }
    public String cachedAppId;
    public ScreenRecord batchListener;
    public long lastTimestamp;

    /**
     * Validates the request, hands the event's bundle to a matching listener, and filters by
     * safelist. Then, in one store transaction, it settles timed-out, expired and triggered
     * conditional user properties around handling the event itself.
     */
    public final void processConditionalUserProperty(EventRecord event, Event config) {
        try {
            Preconditions.checkNotNull(config);
            String appId = config.packageName;
            Preconditions.checkNotEmpty(appId);
            getLogger().checkOnWorkerThread();
            checkInitialized();
            EventBuilder builder = EventBuilder.from(event);
            getLogger().checkOnWorkerThread();
            String listenerAppId;
            ScreenRecord listener;
            // The listener is used only when the cached app id equals this request's app id;
            // otherwise the bundle is dispatched with a null listener.
            if (batchListener != null && (listenerAppId = cachedAppId) != null && listenerAppId.equals(appId)) {
                listener = batchListener;
            } else {
                listener = null;
            }
            Measurement.putScreenInfo(listener, (Bundle) builder.params, false);
            EventRecord current = builder.build();
            checkInitialized();
            // This early return still comes after dispatch and checkInitialized(), so those run even when
            // both name and origin are empty.
            if (TextUtils.isEmpty(config.gmpAppId) && TextUtils.isEmpty(config.admobAppId)) {
                return;
            }
            // Without a safelist requirement the property is updated directly and no
            // conditional-property work or transaction happens.
            if (!config.measurementEnabled) {
                addOrUpdate(config);
                return;
            }
            List safelist = config.safelist;
            // A null safelist lets every event through without adding the ga_safelisted flag.
            if (safelist != null) {
                String safelistName = current.name;
                if (!safelist.contains(safelistName)) {
                    ServiceLogger logger = getExecutor();
                    String droppedOrigin = current.origin;
                    logger.info.log("Dropping non-safelisted event. appId, event name, origin",
                            appId, safelistName, droppedOrigin);
                    return;
                }
                // Mark the event as safelisted before it is processed further
                Bundle bundle = current.params.copyBundle();
                bundle.putLong("ga_safelisted", 1L);
                AdListener params = new AdListener(bundle);
                // The record is rebuilt from the copied bundle so name, origin and timestamp carry
                // over unchanged.
                long eventTimestamp = current.timestamp;
                String name = current.name;
                String origin = current.origin;
                current = new EventRecord(name,
                        params, origin, eventTimestamp);
            }
            ConfigStore store = database;
            requireInitialized(store);
            // From here every failure path calls endTransaction without setTransactionSuccessful,
            // so nothing in this block is committed unless all steps finish.
            store.beginTransaction();
            boolean sessionFlagEnabled;
            Throwable failure;
            try {
                h2.OooOOOO.get();
                sessionFlagEnabled = getAnalytics().isEnabled(null, FeatureFlags.SESSION_ID_FLAG);
            } catch (Throwable e) {
                failure = e;
                ConfigStore rollbackStore = database;
                requireInitialized(rollbackStore);
                rollbackStore.endTransaction();
                throw failure;
            }
            String eventName = current.name;
            ConfigStore transactionStore;
            try {
                // Session ids are stored only for "_s" events while the flag is on, and only the
                // first time for this app. Bundle.getLong returns 0 for a missing "_sid", so a
                // missing id is skipped like a zero one.
                if (sessionFlagEnabled && "_s".equals(eventName)) {
                    ConfigStore sessionStore = database;
                    requireInitialized(sessionStore);
                    if (!sessionStore.hasEvent(appId, "_s")
                            && current.params.bundle.getLong("_sid") != 0L) {
                        ConfigStore firstOpenStore = database;
                        requireInitialized(firstOpenStore);
                        ConfigStore paramStore;
                        if (!firstOpenStore.hasEvent(appId, "_f")) {
                            ConfigStore visitStore = database;
                            requireInitialized(visitStore);
                            if (!visitStore.hasEvent(appId, "_v")) {
                                ConfigStore timedStore = database;
                                requireInitialized(timedStore);
                                getSettings().getClass();
                                // Only when neither "_f" nor "_v" is stored does the param get a
                                // time, set 15000 ms before now; the other branches pass null.
                                timedStore.setEventParam(appId,
                                        System.currentTimeMillis() - 15000L, "_sid",
                                        buildSessionBundle(appId, current));
                            } else {
                                paramStore = database;
                                requireInitialized(paramStore);
                                paramStore.setEventParam(appId, null, "_sid",
                                        buildSessionBundle(appId, current));
                            }
                        } else {
                            paramStore = database;
                            requireInitialized(paramStore);
                            paramStore.setEventParam(appId, null, "_sid",
                                    buildSessionBundle(appId, current));
                        }
                    }
                }
                transactionStore = database;
                requireInitialized(transactionStore);
                Preconditions.checkNotEmpty(appId);
                transactionStore.checkOnWorkerThread();
                transactionStore.checkInitialized();
            } catch (Throwable e) {
                failure = e;
                ConfigStore rollbackStore = database;
                requireInitialized(rollbackStore);
                rollbackStore.endTransaction();
                throw failure;
            }
            // All queries and re-stamped records use the incoming event's timestamp, not the
            // rebuilt record's.
            long timestamp = event.timestamp;
            Iterator iterator;
            try {
                List timedOut;
                // A negative timestamp makes the query empty and only logs an error, so processing
                // continues with nothing timed out.
                if (timestamp < 0L) {
                    transactionStore.getLogger().error
                            .log(ServiceLogger.formatAppId(appId), timestamp,
                            "Invalid time querying timed out conditional properties");
                    timedOut = Collections.emptyList();
                } else {
                    // Inactive properties whose trigger window has passed. With timestamp 10000,
                    // creation 4000 and trigger_timeout 5000, |10000 - 4000| = 6000 > 5000, so the
                    // property timed out. abs() also counts events stamped before creation.
                    timedOut = transactionStore.queryConditionalProperties("active=0 and app_id=? and abs(? - creation_timestamp) > trigger_timeout",
                            new String[]{appId, String.valueOf(timestamp)});
                }
                iterator = timedOut.iterator();
            } catch (Throwable e) {
                failure = e;
                ConfigStore rollbackStore = database;
                requireInitialized(rollbackStore);
                rollbackStore.endTransaction();
                throw failure;
            }
            // Each pass either consumes one timed-out property and continues, or runs the
            // remaining steps once and returns. Any throwable breaks out to end the transaction
            // and rethrow.
            while (true) {
                boolean hasNext;
                try {
                    hasNext = iterator.hasNext();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                AppContext2 state = appContext;
                try {
                    if (hasNext) {
                        CacheEntry property = (CacheEntry) iterator.next();
                        if (property != null) {
                            getExecutor().verbose
                                    .log("User property timed out",
                                    property.key,
                                    state.nameFormatter.formatUserPropertyName(property.level.name),
                                    property.level.getValue());
                            EventRecord timedOutEvent = property.head;
                            if (timedOutEvent != null) {
                                // The stored timed-out event is handled with this event's
                                // timestamp before its property is removed.
                                handleEvent(new EventRecord(timedOutEvent,
                                        timestamp), config);
                            }
                            ConfigStore removeStore = database;
                            requireInitialized(removeStore);
                            removeStore.removeConditionalProperty(appId,
                                    property.level.name);
                        }
                        continue;
                    }
                    ConfigStore expiredStore = database;
                    requireInitialized(expiredStore);
                    Preconditions.checkNotEmpty(appId);
                    expiredStore.checkOnWorkerThread();
                    expiredStore.checkInitialized();
                    List expired;
                    if (timestamp < 0L) {
                        expiredStore.getLogger().error
                                .log(ServiceLogger.formatAppId(appId), timestamp,
                                "Invalid time querying expired conditional properties");
                        expired = Collections.emptyList();
                    } else {
                        // Active properties whose age since triggering exceeds time_to_live are
                        // reset and removed.
                        expired = expiredStore.queryConditionalProperties("active<>0 and app_id=? and abs(? - triggered_timestamp) > time_to_live",
                                new String[]{appId, String.valueOf(timestamp)});
                    }
                    int expiredCount = expired.size();
                    // Expired events are collected and handled only after every expired property
                    // has been reset and removed.
                    ArrayList expiredEvents = new ArrayList<>(expiredCount);
                    for (CacheEntry property : (List<CacheEntry>) expired) {
                        if (property != null) {
                            getExecutor().verbose
                                    .log("User property expired",
                                    property.key,
                                    state.nameFormatter.formatUserPropertyName(property.level.name),
                                    property.level.getValue());
                            ConfigStore resetStore = database;
                            requireInitialized(resetStore);
                            resetStore.removeUserProperty(appId,
                                    property.level.name);
                            EventRecord expiredEvent = property.tail;
                            if (expiredEvent != null) {
                                expiredEvents.add(expiredEvent);
                            }
                            ConfigStore removeStore = database;
                            requireInitialized(removeStore);
                            removeStore.removeConditionalProperty(appId,
                                    property.level.name);
                        }
                    }
                    int expiredEventCount = expiredEvents.size();
                    int i = 0;
                    while (i < expiredEventCount) {
                        Object item = expiredEvents.get(i);
                        i++;
                        EventRecord expiredEvent = (EventRecord) item;
                        handleEvent(new EventRecord(expiredEvent,
                                timestamp), config);
                    }
                    ConfigStore triggeredStore = database;
                    requireInitialized(triggeredStore);
                    Preconditions.checkNotEmpty(appId);
                    Preconditions.checkNotEmpty(eventName);
                    triggeredStore.checkOnWorkerThread();
                    triggeredStore.checkInitialized();
                    List triggered;
                    if (timestamp < 0L) {
                        triggeredStore.getLogger().error
                                .log("Invalid time querying triggered conditional properties",
                                ServiceLogger.formatAppId(appId),
                                ((AppContext2) triggeredStore.service).nameFormatter
                                .formatEventName(eventName), timestamp);
                        triggered = Collections.emptyList();
                    } else {
                        // Inactive properties waiting for this event name and still within their
                        // trigger window. This is the inverse of the timed-out query, so with
                        // abs(...) == trigger_timeout the property triggers.
                        triggered = triggeredStore.queryConditionalProperties("active=0 and app_id=? and trigger_event_name=? and abs(? - creation_timestamp) <= trigger_timeout",
                                new String[]{appId, eventName, String.valueOf(timestamp)});
                    }
                    int triggeredCount = triggered.size();
                    ArrayList triggeredEvents = new ArrayList<>(triggeredCount);
                    for (CacheEntry property : (List<CacheEntry>) triggered) {
                        if (property != null) {
                            Level data = property.level;
                            String propertyAppId = property.key;
                            Preconditions.checkNotNull(propertyAppId);
                            String origin = property.title;
                            String propertyName = data.name;
                            Object value = data.getValue();
                            Preconditions.checkNotNull(value);
                            // The value is stamped with the incoming event's timestamp, not the
                            // property's creation time.
                            UserPropertyValue userProperty = new UserPropertyValue(propertyAppId, origin, propertyName, timestamp, value);
                            Object storedValue = userProperty.value;
                            String storedName = userProperty.name;
                            ConfigStore propertyStore = database;
                            requireInitialized(propertyStore);
                            if (propertyStore.storeUserProperty(userProperty)) {
                                getExecutor().verbose
                                        .log("User property triggered",
                                        property.key,
                                        state.nameFormatter.formatUserPropertyName(storedName), storedValue);
                            } else {
                                getExecutor().warn
                                        .log("Too many active user properties, ignoring",
                                        ServiceLogger.formatAppId(property.key),
                                        state.nameFormatter.formatUserPropertyName(storedName), storedValue);
                            }
                            EventRecord triggeredEvent = property.body;
                            if (triggeredEvent != null) {
                                triggeredEvents.add(triggeredEvent);
                            }
                            property.level = new Level(userProperty);
                            // Marking it active keeps it out of later active=0 queries and makes
                            // it subject to the time_to_live expiry query.
                            property.compressed = true;
                            ConfigStore saveStore = database;
                            requireInitialized(saveStore);
                            saveStore.saveConditionalProperty(property);
                        }
                    }
                    // The current event is handled after triggered properties are saved but before
                    // their triggered events, so those events follow it in order.
                    handleEvent(current, config);
                    int triggeredEventCount = triggeredEvents.size();
                    int j = 0;
                    while (j < triggeredEventCount) {
                        Object item = triggeredEvents.get(j);
                        j++;
                        EventRecord triggeredEvent = (EventRecord) item;
                        handleEvent(new EventRecord(triggeredEvent,
                                timestamp), config);
                    }
                    ConfigStore commitStore = database;
                    requireInitialized(commitStore);
                    // Reached only when every step above completed without throwing.
                    commitStore.setTransactionSuccessful();
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                ConfigStore endStore = database;
                requireInitialized(endStore);
                endStore.endTransaction();
                return;
            }
            // Reached only through a break, so failure is always set here.
            ConfigStore endStore = database;
            requireInitialized(endStore);
            endStore.endTransaction();
            throw failure;
        } catch (Throwable error) {
            // Every throwable, checked or not, leaves through rethrow.
            throw rethrow(error);
        }
    }
    public ArrayList pendingTasks;
    public boolean fetching;
    public boolean uploading;
    // Row ids whose failed deletion from the queue is tolerated.
    public ArrayList retainedRowIds;
    // Row ids of the bundles in the current upload.
    public ArrayList uploadingRowIds;
    public long nextUploadTime;

    public final void uploadBundles(boolean uploadAttempted, int responseCode, IOException error, byte[] response,
            String appId, List uploads) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        try {
            byte[] body;
            if (response == null) {
                body = new byte[0];
            } else {
                body = response;
            }
            // The ids are taken and the field cleared before anything else, so a second call
            // without a new upload fails the not-null check.
            ArrayList rowIds = activeProperties;
            Checks.checkNotNull(rowIds);
            activeProperties = null;
            // Only an attempted upload can fail: a non-2xx code other than 200/204, or any error,
            // counts as failure. Without an attempt, such as purging empty bundles, this is a
            // success whatever the code.
            if (uploadAttempted && (responseCode != 200 && responseCode != 204 || error != null)) {
                String text = new String(body, StandardCharsets.UTF_8);
                // The body is cut to at most 32 characters for the log. An empty or missing
                // response logs an empty snippet.
                String snippet = text.substring(0, Math.min(32, text.length()));
                getExecutor().warn
                        .log("Network upload failed. Will retry later. code, error", responseCode, error, snippet);
                advertisingIdManager.lastUploadAttempt.setValue(System.currentTimeMillis());
                // Only 503 and 429 also record a backoff time; other failures set just the failure
                // time.
                if (responseCode == 503 || responseCode == 429) {
                    advertisingIdManager.backoff.setValue(System.currentTimeMillis());
                }
                requireInitialized(database);
                // Failed rows stay in the queue with a higher retry count instead of being
                // deleted.
                database.incrementRetryCounts(rowIds);
                scheduleRetry();
                return;
            }
            getExecutor().verbose
                    .log(responseCode, uploadAttempted, "Network upload successful with code, uploadAttempted");
            try {
                if (uploadAttempted) {
                    advertisingIdManager.lastUpload.setValue(System.currentTimeMillis());
                }
                advertisingIdManager.lastUploadAttempt.setValue(0L);
                scheduleRetry();
                if (uploadAttempted) {
                    getExecutor().verbose
                            .log(responseCode, body.length,
                            "Successful upload. Got network response. code, size");
                } else {
                    getExecutor().verbose.log("Purged empty bundles");
                }
                requireInitialized(database);
                // Queueing and deleting share one transaction. Any SQLiteException that escapes
                // skips setTransactionSuccessful, so endTransaction rolls back every queued upload
                // and every deletion.
                database.beginTransaction();
                try {
                    if (getAnalytics().isEnabled(null, FeatureFlags.UPLOAD_QUEUE)) {
                        if (!getAnalytics().isEnabled(null, FeatureFlags.SIGNAL_LINKING)) {
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                EventConfig request = (EventConfig) pair.second;
                                requireInitialized(database);
                                Map headers = request.params;
                                if (headers == null) {
                                    headers = Collections.emptyMap();
                                }
                                database.queueUpload(appId, bundle, request.name, headers, request.event, null);
                            }
                        } else {
                            // Queue the other uploads first so that client uploads can refer to the pending signal rows.
                            HashMap map = new HashMap<>();
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                EventConfig request = (EventConfig) pair.second;
                                if (request.event != UploadTarget.SGTM_CLIENT) {
                                    requireInitialized(database);
                                    Map headers = request.params;
                                    if (headers == null) {
                                        headers = Collections.emptyMap();
                                    }
                                    long queueId = database.queueUpload(appId, bundle, request.name, headers,
                                            request.event, null);
                                    // Only pending-signal rows that were queued (id not -1) and
                                    // have a non-empty key are recorded for the client pass.
                                    if (request.event == UploadTarget.GOOGLE_SIGNAL_PENDING
                                            && queueId != -1L && !bundle.OooOo().isEmpty()) {
                                        map.put(bundle.OooOo(), queueId);
                                    }
                                }
                            }
                            for (Pair pair : (List<Pair>) uploads) {
                                com.google.android.gms.internal.measurement.t bundle = (com.google.android.gms.internal.measurement.t) pair.first;
                                EventConfig request = (EventConfig) pair.second;
                                if (request.event == UploadTarget.SGTM_CLIENT) {
                                    // This is null when no pending-signal row matched the key, and
                                    // the client upload is queued with no link.
                                    Long queueId = (Long) map.get(bundle.OooOo());
                                    requireInitialized(database);
                                    Map headers = request.params;
                                    if (headers == null) {
                                        headers = Collections.emptyMap();
                                    }
                                    database.queueUpload(appId, bundle, request.name, headers, request.event, queueId);
                                }
                            }
                        }
                    }
                    for (Long rowId : (ArrayList<Long>) rowIds) {
                        try {
                            requireInitialized(database);
                            long id = rowId;
                            database.checkOnWorkerThread();
                            database.checkInitialized();
                            SQLiteDatabase db = database.getDatabase();
                            String[] args = {String.valueOf(id)};
                            try {
                                // Exactly one row must go. Zero rows, for example a row that is
                                // already gone, counts as a failure just like an error.
                                if (db.delete("queue", "rowid=?", args) != 1) {
                                    throw new SQLiteException("Deleted fewer rows from queue than expected");
                                }
                            } catch (SQLiteException e) {
                                database.getLogger().error
                                        .log(e, "Failed to delete a bundle in a queue table");
                                throw e;
                            }
                        } catch (SQLiteException e) {
                            ArrayList retained = retainedRowIds;
                            // A failed deletion is tolerated only for ids in retainedRowIds. Any
                            // other id rethrows and aborts the whole transaction.
                            if (retained == null || !retained.contains(rowId)) {
                                throw e;
                            }
                        }
                    }
                    requireInitialized(database);
                    database.setTransactionSuccessful();
                } finally {
                    requireInitialized(database);
                    database.endTransaction();
                }
                // This is reached only when the transaction ended without an exception, so the
                // tolerated ids are dropped after a completed pass.
                retainedRowIds = null;
                boolean queueEnabled = getAnalytics().isEnabled(null, FeatureFlags.UPLOAD_QUEUE);
                boolean queueUploaded = false;
                // When the queue is enabled, connected and has rows for this app, queued uploads
                // take priority over ordinary data.
                if (queueEnabled) {
                    requireInitialized(connectivity);
                    if (connectivity.isNetworkConnected()) {
                        requireInitialized(database);
                        if (database.hasUploadBatches(appId)) {
                            applyConfig(appId);
                            queueUploaded = true;
                        }
                    }
                }
                if (!queueUploaded) {
                    requireInitialized(connectivity);
                    if (connectivity.isNetworkConnected() && hasPendingData()) {
                        activateFetchedConfig();
                    } else {
                        // The time is reset to -1 before rescheduling when there is no network or
                        // no data.
                        nextUploadTime = -1L;
                        scheduleRetry();
                    }
                }
                batchStartTime = 0L;
            } catch (SQLiteException e) {
                getExecutor().error.log(e, "Database error while trying to delete uploaded bundles");
                // The time is taken from elapsedRealtime, which is monotonic since boot, not
                // wall-clock time like the advertisingIdManager timestamps above.
                batchStartTime = SystemClock.elapsedRealtime();
                getExecutor().verbose.log(batchStartTime, "Disable upload, time");
            }
        } finally {
            // This also runs after the early return on failure and on any exception, so the
            // uploading flag never stays set.
            uploading = false;
            endFetch();
        }
    }

    public final void storeEvent(Level event, Event listener) {
        getLogger().checkOnWorkerThread();
        checkInitialized();
        // Without identifiers, nothing is stored.
        if (!hasIdentifiers(listener)) {
            return;
        }
        // For a disabled listener, only updateUserProperty runs and the event itself is not
        // stored.
        if (!listener.measurementEnabled) {
            addOrUpdate(listener);
            return;
        }
        int i = getEventManager().findIndex(event.name);
        IndexedCallback callback = scheduler;
        String string = event.name;
        // A nonzero index is an error code. The name is reported cut to 24 characters, together
        // with its full length.
        if (i != 0) {
            getEventManager();
            getSettings();
            String truncValue = Measurement.truncate(24, true, string);
            int j = string != null ? string.length() : 0;
            getEventManager();
            Measurement.reportError(callback, listener.packageName, i, "_ev", truncValue, j);
            return;
        }
        i = getEventManager().findParamIndex(event.getValue(), string);
        if (i != 0) {
            getEventManager();
            getSettings();
            String truncValue = Measurement.truncate(24, true, string);
            Object value = event.getValue();
            // Only string values report a length; values of other types report 0.
            int j = value != null && (value instanceof String || value instanceof CharSequence)
                    ? String.valueOf(value).length() : 0;
            getEventManager();
            Measurement.reportError(callback, listener.packageName, i, "_ev", truncValue, j);
            return;
        }
        Object eJo = getEventManager().findParam(event.getValue(), string);
        // A null result means the value is not stored, and no error is reported.
        if (eJo == null) {
            return;
        }
        boolean m = "_sid".equals(string);
        long noHash = 0L;
        String appId = listener.packageName;
        if (m) {
            // A new session id also stores the next session number.
            Preconditions.checkNotEmpty(appId);
            ConfigStore connection = database;
            requireInitialized(connection);
            UserPropertyValue lastSession = connection.getUserProperty(appId, "_sno");
            Object value;
            long lng;
            if (lastSession != null && (value = lastSession.value) instanceof Long) {
                lng = (Long) value;
            } else {
                if (lastSession != null) {
                    ServiceLogger serviceLogger = getExecutor();
                    Object lastSessionNumberObj = lastSession.value;
                    serviceLogger.warn.log(lastSessionNumberObj,
                            "Retrieved last session number from database does not contain a valid (long) value");
                }
                ConfigStore eventStore = database;
                requireInitialized(eventStore);
                EventCounts counts = eventStore.getEventCounts("events", appId, "_s");
                if (counts != null) {
                    ServiceLogger serviceLogger = getExecutor();
                    lng = counts.lifetimeCount;
                    Long lstEvtCount = lng;
                    serviceLogger.debug.log(lstEvtCount, "Backfill the session number. Last used session number");
                } else {
                    lng = 0L;
                }
            }
            // The next session number is one past the last, e.g. a stored _sno of 4 gives 5. With
            // no stored _sno, the count of past _s events is used instead. With neither, the first
            // session is 1.
            Long idObj = lng + 1L;
            long timestamp = event.timestamp;
            String origin = event.origin;
            // This nested call stores _sno before the _sid row. It goes no deeper because its name
            // is not _sid.
            storeEvent(new Level(timestamp, idObj, "_sno", origin), listener);
        }
        Preconditions.checkNotEmpty(appId);
        String str = event.origin;
        Preconditions.checkNotEmpty(str);
        String propName = event.name;
        long timestamp = event.timestamp;
        UserPropertyValue userPropObj = new UserPropertyValue(appId, str, propName, timestamp, eJo);
        ServiceLogger logger = getExecutor();
        AppContext2 context = appContext;
        NameMapper names = context.nameFormatter;
        String key = userPropObj.name;
        String mappedKey = names.formatUserPropertyName(key);
        logger.debug.log(mappedKey, eJo, "Setting user property");
        ConfigStore connection = database;
        requireInitialized(connection);
        connection.beginTransaction();
        try {
            boolean isId = "_id".equals(key);
            Object obj = userPropObj.value;
            if (isId) {
                ConfigStore idStore = database;
                requireInitialized(idStore);
                UserPropertyValue existing = idStore.getUserProperty(appId, "_id");
                // Only a changed _id marks _lair invalid. A first _id, or the same value again,
                // leaves it alone.
                if (existing != null && !obj.equals(existing.value)) {
                    ConfigStore lairStore = database;
                    requireInitialized(lairStore);
                    lairStore.removeUserProperty(appId, "_lair");
                }
            }
            addOrUpdate(listener);
            ConfigStore connection1 = database;
            requireInitialized(connection1);
            boolean inserted = connection1.storeUserProperty(userPropObj);
            if ("_sid".equals(string)) {
                BundleHelper storeHandle = bundleUtils;
                requireInitialized(storeHandle);
                String payload = listener.payload;
                // An empty or null payload sets the end time to 0.
                long hashOut = !TextUtils.isEmpty(payload)
                        ? storeHandle.hashBytes(payload.getBytes(Charset.forName("UTF-8")))
                        : noHash;
                ConfigStore appStore = database;
                requireInitialized(appStore);
                AppSyncState handle = appStore.getAppSyncState(appId);
                if (handle != null) {
                    handle.setEndTime(hashOut);
                    if (handle.isDirty()) {
                        ConfigStore saveStore = database;
                        requireInitialized(saveStore);
                        saveStore.storeAppSyncState(handle, false);
                    }
                }
            }
            ConfigStore connection2 = database;
            requireInitialized(connection2);
            connection2.setTransactionSuccessful();
            // A rejected insert still commits the transaction, so the _lair mark and app state
            // change are kept. Only the property is dropped, and it is reported with error code 9.
            if (!inserted) {
                getExecutor().error.log(context.nameFormatter.formatUserPropertyName(key), obj,
                        "Too many unique user properties are set. Ignoring user property");
                getEventManager();
                Measurement.reportError(callback, listener.packageName, 9, null, null, 0);
            }
        } finally {
            // endTransaction runs whether or not setTransactionSuccessful was reached.
            ConfigStore connection3 = database;
            requireInitialized(connection3);
            connection3.endTransaction();
        }
    }

    public final boolean tryMergeEvents(com.google.android.gms.internal.measurement.m gmsNextEvent, com.google.android.gms.internal.measurement.m gmsFirstEvent) {
        // The next event must be named _e, or the precondition fails.
        Preconditions.checkArgument("_e".equals(gmsNextEvent.OooOO0o()));
        getUploadSender();
        com.google.android.gms.internal.measurement.q firstParam = BundleHelper.findParam((com.google.android.gms.internal.measurement.n) gmsNextEvent.OooO0OO(), "_sc");
        String sessionIdFirst = firstParam == null ? null : firstParam.OooOooO();
        getUploadSender();
        com.google.android.gms.internal.measurement.q secondParam = BundleHelper.findParam((com.google.android.gms.internal.measurement.n) gmsFirstEvent.OooO0OO(), "_pc");
        String sessionIdSecond = secondParam == null ? null : secondParam.OooOooO();
        // Merge only when the first event's _pc value equals the next event's _sc value. If either
        // value is missing, false is returned and both events are left untouched.
        boolean combinable = sessionIdSecond != null && sessionIdSecond.equals(sessionIdFirst);
        if (!combinable) {
            return false;
        }
        Preconditions.checkArgument("_e".equals(gmsNextEvent.OooOO0o()));
        getUploadSender();
        com.google.android.gms.internal.measurement.q etParam = BundleHelper.findParam((com.google.android.gms.internal.measurement.n) gmsNextEvent.OooO0OO(), "_et");
        // The next event's _et counts only when it passes the Oooo00o() check and is positive. A
        // positive _et on the first event is added to it, e.g. 300 and 200 give 500. The sum is
        // written to the first event, and the next event gets _fr = 1. True is returned even when
        // no time is moved.
        if (etParam != null && etParam.Oooo00o() && etParam.OooOoO() > 0L) {
            long l2 = etParam.OooOoO();
            getUploadSender();
            com.google.android.gms.internal.measurement.q otherEtParam = BundleHelper.findParam((com.google.android.gms.internal.measurement.n) gmsFirstEvent.OooO0OO(), "_et");
            if (otherEtParam != null && otherEtParam.OooOoO() > 0L) {
                l2 += otherEtParam.OooOoO();
            }
            getUploadSender();
            BundleHelper.setParam(gmsFirstEvent, "_et", l2);
            getUploadSender();
            BundleHelper.setParam(gmsNextEvent, "_fr", 1L);
        }
        return true;
    }
    public NetworkReceiver networkReceiver;
    public ResultCallback completionCallback;
    public boolean started;
    public ArrayList bundles;
    public int counter;
    public ArrayList activeProperties;
    public ListenerTask callback;

    public final void fetchRemoteConfig(AppSyncState appConfigRequest) {
        getLogger().checkOnWorkerThread();
        // With neither channel nor push token there is nothing to build the path from, so no
        // request is sent and the fetch is completed locally as a 204 with no body.
        if (TextUtils.isEmpty(appConfigRequest.getChannel()) && TextUtils.isEmpty(appConfigRequest.getPushToken())) {
            String appId2 = appConfigRequest.getAppId();
            Preconditions.checkNotNull(appId2);
            handleFetchResponse(appId2, 204, null, null, null);
            return;
        }
        String appId3 = appConfigRequest.getAppId();
        Preconditions.checkNotNull(appId3);
        getExecutor().verbose.log(appId3, "Fetching remote configuration");
        ConsentStore loggerHolder = this.consentStore;
        requireInitialized(loggerHolder);
        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = loggerHolder.getMeasurementConfig(appId3);
        requireInitialized(loggerHolder);
        loggerHolder.checkOnWorkerThread();
        String str = (String) loggerHolder.lastModifiedByAppId.getOrDefault(appId3, null);
        HashMap headerMap = null;
        // Conditional request headers are only sent when a cached config exists
        if (config != null) {
            // Each validator header is added only when its stored value is non-empty; with
            // neither, headerMap stays null and the request is unconditional.
            if (!TextUtils.isEmpty(str)) {
                HashMap headerMap2 = new HashMap();
                headerMap2.put("If-Modified-Since", str);
                headerMap = headerMap2;
            }
            requireInitialized(loggerHolder);
            loggerHolder.checkOnWorkerThread();
            String str2 = (String) loggerHolder.etagByAppId.getOrDefault(appId3, null);
            if (!TextUtils.isEmpty(str2)) {
                if (headerMap == null) {
                    headerMap = new HashMap();
                }
                headerMap.put("If-None-Match", str2);
            }
        }
        // Set before the request is posted so endFetch keeps services running while this fetch is
        // outstanding.
        this.busy2 = true;
        BundleHelper eventStore = this.connectivity;
        requireInitialized(eventStore);
        FirebaseStateHolder firebaseStateHolder = new FirebaseStateHolder(23, false);
        firebaseStateHolder.target = this;
        eventStore.checkOnWorkerThread();
        eventStore.checkInitialized();
        Uri.Builder builder = new Uri.Builder();
        String channel = appConfigRequest.getChannel();
        // The channel wins; the push token is only the fallback path segment.
        if (TextUtils.isEmpty(channel)) {
            channel = appConfigRequest.getPushToken();
        }
        builder.scheme((String) FeatureFlags.configUrlScheme.get(null)).encodedAuthority((String) FeatureFlags.configUrlAuthority.get(null)).path("config/app/" + channel).appendQueryParameter("platform", "android").appendQueryParameter("gmp_version", "118003").appendQueryParameter("runtime_version", "0");
        String string = builder.build().toString();
        try {
            URL url = new URI(string).toURL();
            eventStore.getWorker().post(new FetchTask(eventStore, appConfigRequest.getAppId(), url, null, headerMap, firebaseStateHolder));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            ServiceLogger logger = eventStore.getLogger();
            SyncKey loggableAppId = ServiceLogger.formatAppId(appConfigRequest.getAppId());
            logger.error.log(loggableAppId, string, "Failed to parse config URL. Not fetching. appId");
        }
    }

    public final void endFetch() {
        getLogger().checkOnWorkerThread();
        // Services stop only when the fetch, network and upload flags are all false.
        if (this.busy2 || this.active || this.busy) {
            getExecutor().verbose.log("Not stopping services. fetch, network, upload", Boolean.valueOf(this.busy2), Boolean.valueOf(this.active), Boolean.valueOf(this.busy));
            return;
        }
        getExecutor().verbose.log("Stopping uploading service(s)");
        List list = this.bundles;
        if (list == null) {
            return;
        }
        // Each registered stop action runs once, then the list is cleared so a later call does not
        // repeat them.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((Runnable) it.next()).run();
        }
        List list2 = this.bundles;
        Preconditions.checkNotNull(list2);
        list2.clear();
    }

    public final void setPendingUploads(ArrayList list) {
        // An empty list is rejected outright.
        Preconditions.checkArgument(!list.isEmpty());
        // A second call before the first upload finishes is logged and ignored, so the first list
        // is kept.
        if (this.activeProperties != null) {
            getExecutor().error.log("Set uploading progress before finishing the previous upload");
        } else {
            // Copied so later changes to the caller's list do not affect it.
            this.activeProperties = new ArrayList(list);
        }
    }

    // True when no event counter row exists or its count is below one
    public final boolean isEventQueueEmpty(String appId, String bundleId) {
        ConfigStore configStore = this.database;
        requireInitialized(configStore);
        EventCounts appEventCallback = configStore.getEventCounts("events", appId, bundleId);
        return appEventCallback == null || appEventCallback.lifetimeCount < 1;
    }

    public final NetworkReceiver getNetworkReceiver() {
        NetworkReceiver networkReceiver = this.networkReceiver;
        if (networkReceiver != null) {
            return networkReceiver;
        }
        // Fails loudly instead of returning null when the receiver was never created.
        throw new IllegalStateException("Network broadcast receiver not created");
    }

    public final void scheduleNotifyNextApp() {
        getLogger().checkOnWorkerThread();
        if (!this.pendingAppIds.isEmpty()) {
            if (this.callback == null) {
                this.callback = new ListenerTask(this, this.appContext, 2);
            }
            // A nonzero scheduledAt means a run is already pending, so it is not pushed back by
            // scheduling again.
            if (this.callback.scheduledAt == 0) {
                getSettings().getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.expiryMillis;
                // Waits out whatever is left of the notify delay since expiryMillis, clamped at
                // zero; e.g. a 10000 ms delay with 3000 ms elapsed gives 7000 ms, and 12000 ms
                // elapsed gives 0.
                long maxDelay = Math.max(0L, ((Integer) FeatureFlags.notifyNextAppDelay.get(null)).intValue() - elapsedRealtime);
                getExecutor().verbose.log(Long.valueOf(maxDelay), "Scheduling notify next app runnable, delay in ms");
                if (this.callback == null) {
                    this.callback = new ListenerTask(this, this.appContext, 2);
                }
                this.callback.schedule(maxDelay);
            }
        }
    }

    // Tells the next waiting app that trigger URIs are available, then schedules the one after.
    public final void notifyNextApp() {
        getLogger().checkOnWorkerThread();
        String appId = (String) this.pendingAppIds.poll();
        if (appId == null) {
            return;
        }
        getSettings().getClass();
        this.expiryMillis = SystemClock.elapsedRealtime();
        getExecutor().verbose.log(appId, "Sending trigger URI notification to app");
        Intent intent = new Intent();
        intent.setAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
        intent.setPackage(appId);
        this.appContext.context.sendBroadcast(intent);
        scheduleNotifyNextApp();
    }
    public long timestampMillis;
    public ArrayList pendingList;
    public String currentId;

    public final void applyDefaultEventParams(EventRecord eventRecord,
            Event requestConfig) {
        try {
            // The query below needs a non-empty app id, so an empty or null one fails here before
            // any database work.
            Preconditions.checkNotEmpty(requestConfig.packageName);
            EventBuilder builder = EventBuilder.from(eventRecord);
            Measurement eventManager = getEventManager();
            ConfigStore store = database;
            requireInitialized(store);
            String appId = requestConfig.packageName;
            // The store must be on its own thread and ready before its database is read.
            store.checkOnWorkerThread();
            store.checkInitialized();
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
                        com.google.android.gms.internal.measurement.n stored = (com.google.android.gms.internal.measurement.n) ((com.google.android.gms.internal.measurement.m) BundleHelper.mergeFrom(com.google.android.gms.internal.measurement.n.OooOoOO(),
                                blob)).OooO0OO();
                        store.checkInitialized();
                        defaultParams = BundleHelper.toBundle(stored.OooOoo());
                    } catch (IOException e) {
                        store.getLogger().error
                                .log(ServiceLogger.formatAppId(appId),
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
            Measurement paramManager = getEventManager();
            // The configured limit is clamped to between 25 and 100: a limit of 10 becomes 25, 150
            // becomes 100 and 40 stays 40.
            MeasurementContext analytics = getAnalytics();
            // the parameter limit is kept between 25 and 100
            paramManager.trimEventParams(builder,
                    Math.max(Math.min(analytics.getInt(appId,
                    FeatureFlags.paramLimit), 100), 25));
            // The event is built after the limit is applied, so the checks below see only the kept
            // parameters.
            EventRecord built = builder.build();
            if ("_cmp".equals(built.name)) {
                AdListener params = built.params;
                // campaign events from the referrer API v2 carry a click id that is stored separately
                if ("referrer API v2".equals(params.bundle.getString("_cis"))) {
                    String gclid = params.bundle.getString("gclid");
                    // A missing or empty click id stores nothing.
                    if (!TextUtils.isEmpty(gclid)) {
                        storeEvent(new Level(built.timestamp, gclid, "_lgclid",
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
    public final Event createRequestConfig(String appId) {
        ConfigStore store = database;
        requireInitialized(store);
        AppSyncState app = store.getAppSyncState(appId);
        if (app != null
                && !TextUtils.isEmpty(app.getChannel())) {
            Boolean versionMatches = checkAppVersion(app);
            // A null result means the version is unknown, and the request is built anyway; only an
            // explicit false drops it.
            if (versionMatches != null && !versionMatches) {
                ServiceLogger logger = getExecutor();
                SyncKey redactedId = ServiceLogger.formatAppId(appId);
                logger.error.log(redactedId,
                        "App version does not match; dropping. appId");
                return null;
            }
            String clientId = app.getChannel();
            String alias = app.getAlias();
            long sequenceNumber = app.getSequenceNumber();
            AppContext2 appHost = app.session;
            // The appContext worker is checked to be initialized and on its thread before each read of
            // these app fields.
            AppConfigRef worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            String sourceName = app.sourceUri;
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            long versionCode = app.sentTime;
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            long signatureHash = app.pingTime;
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            boolean enabled = app.enabled;
            String adminId = app.getName();
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            boolean optedIn = app.deferred;
            String instanceId = app.getPushToken();
            Boolean collectionFlag = app.getVerified();
            long timeoutMillis = app.getLastAttemptTime();
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            ArrayList list = app.topics;
            String serializedDefaults = loadValue(appId).serialize();
            boolean limited = app.isActive();
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            long consentBits = app.lastHeartbeat;
            ConsentDefaults consentDefaults = loadValue(appId);
            String consentValue = getDmaConsentSettings(appId).serialized;
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            int status = app.batchSize;
            worker = appHost.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            long lastSyncTime = app.version;
            String sessionLabel = app.getOrigin();
            String sourceLabel = app.getTitle();
            int retryCount = app.getPriority();
            int consentCode = consentDefaults.code;
            // Fields the stored app data does not hold are passed as fixed null, false, 0 or empty
            // values.
            return new Event(appId, clientId, alias, sequenceNumber, sourceName, versionCode, signatureHash, null, enabled, false, adminId, 0L, 0, optedIn, false, instanceId, collectionFlag, timeoutMillis, list, serializedDefaults, "",
                    null, limited, consentBits, consentCode, consentValue, status, lastSyncTime, sessionLabel, sourceLabel, 0L, retryCount);
        }
        // Reached both when no app is stored and when its alias is empty.
        getExecutor().warn.log(appId, "No app data available; dropping");
        return null;
    }

    public ArrayList pendingEvents;
    /**
     * App ids with newly stored trigger URIs. An id is added only if it is not already present.
     */
    /**
     * Upper rowid bound for raw event reads. -1 means no bound.
     */

    // Reads the next batch of raw events for one app, turns them into an upload bundle and
    // removes the bundled rows. Returns false when there was nothing to bundle.
    public final boolean processRawEvents(long lastBundleEndTimestamp, String appId) {
        // All reads, the bundle write, the row deletes and the metadata cleanup run in one
        // transaction. setTransactionSuccessful is reached only on the two normal returns, so an
        // exception anywhere after this line leaves the transaction unmarked.
        getUploadQueue().beginTransaction();
        try {
            O8 bundle = new O8(this);
            ConfigStore store = getUploadQueue();
            // lastRowId is read once here and used as an upper bound for every raw_events query in
            // this call. The value -1 means no bound, and then the "rowid <= ?" clause and its
            // argument are both left out. Placeholders and args must stay in the same order: for
            // maxRowId 120 and timestamp 5000 the args are {"120", "5000"}, matching rowid first
            // and config_fetched_time second.
            long maxRowId = lastRowId;
            store.checkOnWorkerThread();
            store.checkInitialized();
            Cursor cursor = null;
            String logAppId = appId;
            try {
                // Every "break query" leaves this block with whatever rows were collected so far,
                // and processing goes on with that partial batch. The finally below closes only
                // the cursor held at that moment, which is why each earlier cursor is closed
                // before the variable is reused.
                query:
                {
                    SQLiteDatabase database = store.getDatabase();
                    String rowAppId;
                    String fingerprint;
                    // With no app id given, the oldest raw event is taken from any app whose
                    // config_fetched_time is at or after lastBundleEndTimestamp. logAppId then
                    // switches to that app so later error logs name it.
                    if (TextUtils.isEmpty(appId)) {
                        String[] args = maxRowId != -1L
                                ? new String[]{String.valueOf(maxRowId), String.valueOf(lastBundleEndTimestamp)}
                                : new String[]{String.valueOf(lastBundleEndTimestamp)};
                        cursor = database.rawQuery("select app_id, metadata_fingerprint from raw_events where "
                                + (maxRowId != -1L ? "rowid <= ? and " : "")
                                + "app_id in (select app_id from apps where config_fetched_time >= ?) order by rowid limit 1;",
                                args);
                        if (!cursor.moveToFirst()) {
                            break query;
                        }
                        rowAppId = cursor.getString(0);
                        logAppId = rowAppId;
                        fingerprint = cursor.getString(1);
                        cursor.close();
                    } else {
                        String[] args;
                        if (maxRowId != -1L) {
                            String maxRow = String.valueOf(maxRowId);
                            rowAppId = appId;
                            args = new String[]{appId, maxRow};
                        } else {
                            rowAppId = appId;
                            args = new String[]{appId};
                        }
                        cursor = database.rawQuery("select metadata_fingerprint from raw_events where app_id = ?"
                                + (maxRowId != -1L ? " and rowid <= ?" : "")
                                + " order by rowid limit 1;", args);
                        if (!cursor.moveToFirst()) {
                            break query;
                        }
                        fingerprint = cursor.getString(0);
                        cursor.close();
                    }
                    cursor = database.query("raw_events_metadata", new String[]{"metadata"},
                            "app_id = ? and metadata_fingerprint = ?", new String[]{rowAppId, fingerprint}, null, null,
                            "rowid", "2");
                    if (!cursor.moveToFirst()) {
                        store.getLogger().error.log(ServiceLogger.formatAppId(rowAppId),
                                "Raw event metadata record is missing. appId");
                        break query;
                    }
                    byte[] metadataBlob = cursor.getBlob(0);
                    v parsedMetadata;
                    try {
                        // Lets the IOException handler compile against a parser that does not declare it.
                        if (false) {
                            throw (IOException) null;
                        }
                        parsedMetadata = (v) ((u) BundleHelper.mergeFrom(v.o000oo0O(), metadataBlob)).OooO0OO();
                    } catch (IOException e) {
                        logAppId = rowAppId;
                        store.getLogger().error.log(ServiceLogger.formatAppId(rowAppId), e,
                                "Data loss. Failed to merge raw event metadata. appId");
                        break query;
                    }
                    if (cursor.moveToNext()) {
                        store.getLogger().warn.log(ServiceLogger.formatAppId(rowAppId),
                                "Get multiple raw event metadata records, expected one. appId");
                    }
                    cursor.close();
                    bundle.OooO00o(parsedMetadata);
                    String selection;
                    String[] selectionArgs;
                    if (maxRowId != -1L) {
                        selection = "app_id = ? and metadata_fingerprint = ? and rowid <= ?";
                        selectionArgs = new String[]{rowAppId, fingerprint, String.valueOf(maxRowId)};
                    } else {
                        selection = "app_id = ? and metadata_fingerprint = ?";
                        selectionArgs = new String[]{rowAppId, fingerprint};
                    }
                    cursor = database.query("raw_events", new String[]{"rowid", "name", "timestamp", "data"},
                            selection, selectionArgs, null, null, "rowid", null);
                    if (!cursor.moveToFirst()) {
                        store.getLogger().warn.log(ServiceLogger.formatAppId(rowAppId),
                                "Raw event data disappeared while in transaction. appId");
                        break query;
                    }
                    do {
                        long rowId = cursor.getLong(0);
                        byte[] eventBlob = cursor.getBlob(3);
                        m rawEvent;
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            rawEvent = (m) BundleHelper.mergeFrom(n.OooOoOO(), eventBlob);
                        } catch (IOException e) {
                            logAppId = rowAppId;
                            store.getLogger().error.log(ServiceLogger.formatAppId(rowAppId), e,
                                    "Data loss. Failed to merge raw event. appId");
                            // In a do-while, continue jumps to the moveToNext condition. A row
                            // whose blob fails to parse is skipped and the loop goes on to the
                            // next row.
                            continue;
                        }
                        String name = cursor.getString(1);
                        rawEvent.OooO0o0();
                        n.OooOo0O((n) rawEvent.OooOOOO, name);
                        long timestamp = cursor.getLong(2);
                        rawEvent.OooO0o0();
                        n.OooOo(timestamp, (n) rawEvent.OooOOOO);
                        // A false result ends reading here. Rows already accepted are still
                        // bundled.
                        if (!bundle.OooO0O0(rowId, (n) rawEvent.OooO0OO())) {
                            break query;
                        }
                    } while (cursor.moveToNext());
                }
            } catch (SQLiteException e) {
                store.getLogger().error.log(ServiceLogger.formatAppId(logAppId), e,
                        "Data loss. Error selecting raw event. appId");
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            ArrayList events = (ArrayList) bundle.OooO0Oo;
            // With nothing collected, the transaction is still marked successful and no rows are
            // deleted.
            if (events == null || events.isEmpty()) {
                getUploadQueue().setTransactionSuccessful();
                return false;
            }
            v metadata = (v) bundle.OooO0O0;
            u bundleBuilder = (u) metadata.OooOO0O();
            bundleBuilder.OooO0o0();
            v.o0000oO0((v) bundleBuilder.OooOOOO);
            m pendingEngagement = null;
            m pendingScreenView = null;
            boolean buyerStatusSet = false;
            int addedCount = 0;
            int engagementIndex = -1;
            boolean hasRealtimeEvent = false;
            int screenViewIndex = -1;

            for (int eventIndex = 0; eventIndex < ((ArrayList) bundle.OooO0Oo).size(); eventIndex++) {
                m eventBuilder = (m) ((n) ((ArrayList) bundle.OooO0Oo).get(eventIndex)).OooOO0O();
                boolean isBlacklisted = getSettingsStore().isEventBlocked(metadata.OooOooO(),
                        eventBuilder.OooOO0o());
                AppContext2 host = appContext;
                // A blocked event is never appended to bundleBuilder and does not advance
                // addedCount. An error event is logged for it only when neither blacklist setting
                // is "1" and the event is not "_err" itself, so a dropped "_err" never produces
                // another error event.
                if (isBlacklisted) {
                    getExecutor().warn.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                            host.getNameFormatter().formatEventName(eventBuilder.OooOO0o()),
                            "Dropping blocked raw event. appId");
                    if (!"1".equals(getSettingsStore().getSetting(metadata.OooOooO(),
                            "measurement.upload.blacklist_internal"))
                            && !"1".equals(getSettingsStore().getSetting(metadata.OooOooO(),
                            "measurement.upload.blacklist_public"))
                            && !"_err".equals(eventBuilder.OooOO0o())) {
                        getEventManager();
                        Measurement.reportError(scheduler, metadata.OooOooO(), 11, "_ev",
                                eventBuilder.OooOO0o(), 0);
                    }
                } else {
                    l1.OooO00o();
                    if (getAnalytics().isEnabled(null, FeatureFlags.buyerStatus)) {
                        String eventName = eventBuilder.OooOO0o();
                        if (eventName.equals("purchase") || eventName.equals("_iap")
                                || eventName.equals("ecommerce_purchase")) {
                            p buyerParam = q.OooOoo0();
                            buyerParam.OooO0oo("_cbs");
                            String buyerStatus;
                            // Only the first purchase-like event in this batch checks the stored
                            // queues. It gets "new_buyer" only if all three purchase names are
                            // empty. Every later purchase-like event in the same batch is marked
                            // "returning_buyer".
                            if (!buyerStatusSet) {
                                String bundleAppId = metadata.OooOooO();
                                if (isEventQueueEmpty(bundleAppId, "purchase") && isEventQueueEmpty(bundleAppId, "_iap")
                                        && isEventQueueEmpty(bundleAppId, "ecommerce_purchase")) {
                                    buyerStatus = "new_buyer";
                                } else {
                                    buyerStatus = "returning_buyer";
                                }
                            } else {
                                buyerStatus = "returning_buyer";
                            }
                            buyerParam.OooO(buyerStatus);
                            eventBuilder.OooO0oo((q) buyerParam.OooO0OO());
                            buyerStatusSet = true;
                        }
                    }
                    if (eventBuilder.OooOO0o().equals(EventNames.translate("_ai", EventNames.shortNames,
                            EventNames.longNames))) {
                        eventBuilder.OooO0o0();
                        n.OooOo0O((n) eventBuilder.OooOOOO, "_ai");
                        getExecutor().verbose.log("Renaming ad_impression to _ai");
                        // The per-parameter scan for an "admob" ad_platform runs only when level 5
                        // is loggable. It only logs and never changes the event.
                        if (getExecutor().isLoggable(5)) {
                            for (int i = 0; i < ((n) eventBuilder.OooOOOO).OooOo0o(); i++) {
                                if ("ad_platform".equals(eventBuilder.OooOO0(i).OooOoo())
                                        && !eventBuilder.OooOO0(i).OooOooO().isEmpty()
                                        && "admob".equalsIgnoreCase(eventBuilder.OooOO0(i).OooOooO())) {
                                    getExecutor().clientWarn
                                            .log("AdMob ad impression logged from app. Potentially duplicative.");
                                }
                            }
                        }
                    }
                    boolean isConversion = getSettingsStore().isConversionEvent(metadata.OooOooO(),
                            eventBuilder.OooOO0o());
                    // "_r" is set or added for both conversions and "_ui" events. A missing "_c"
                    // is added only for real conversions, while an existing "_c" is forced to 1 in
                    // either case.
                    boolean markEvent = isConversion;
                    if (!isConversion) {
                        getUploadSender();
                        String eventName = eventBuilder.OooOO0o();
                        Checks.checkNotEmpty(eventName);
                        markEvent = eventName.equals("_ui");
                    }
                    if (markEvent) {
                        boolean hasConversionParam = false;
                        boolean hasRealtimeParam = false;
                        for (int i = 0; i < ((n) eventBuilder.OooOOOO).OooOo0o(); i++) {
                            if ("_c".equals(eventBuilder.OooOO0(i).OooOoo())) {
                                p param = (p) eventBuilder.OooOO0(i).OooOO0O();
                                param.OooO0oO(1L);
                                q updated = (q) param.OooO0OO();
                                eventBuilder.OooO0o0();
                                n.OooOOoo((n) eventBuilder.OooOOOO, i, updated);
                                hasConversionParam = true;
                            } else if ("_r".equals(eventBuilder.OooOO0(i).OooOoo())) {
                                p param = (p) eventBuilder.OooOO0(i).OooOO0O();
                                param.OooO0oO(1L);
                                q updated = (q) param.OooO0OO();
                                eventBuilder.OooO0o0();
                                n.OooOOoo((n) eventBuilder.OooOOOO, i, updated);
                                hasRealtimeParam = true;
                            }
                        }
                        if (!hasConversionParam && isConversion) {
                            getExecutor().verbose.log(host.getNameFormatter()
                                    .formatEventName(eventBuilder.OooOO0o()), "Marking event as conversion");
                            p param = q.OooOoo0();
                            param.OooO0oo("_c");
                            param.OooO0oO(1L);
                            eventBuilder.OooO0oO(param);
                        }
                        if (!hasRealtimeParam) {
                            getExecutor().verbose.log(host.getNameFormatter()
                                    .formatEventName(eventBuilder.OooOO0o()), "Marking event as real-time");
                            p param = q.OooOoo0();
                            param.OooO0oo("_r");
                            param.OooO0oO(1L);
                            eventBuilder.OooO0oO(param);
                        }
                        long realtimeCount = getUploadQueue().getDailyStats(getDayIndex(), metadata.OooOooO(),
                                false, true, false, false).realtimeEvents;
                        // The comparison is strictly greater. With a limit of 10, a daily count of
                        // 10 keeps "_r" and 11 removes it. hasRealtimeEvent becomes true once any
                        // event keeps "_r", and it is later passed to queueBundle.
                        if (realtimeCount > getAnalytics().getInt(metadata.OooOooO(),
                                FeatureFlags.realtimeEventLimit)) {
                            removeEventParam(eventBuilder, "_r");
                        } else {
                            hasRealtimeEvent = true;
                        }
                        if (Measurement.isConversionCandidate(eventBuilder.OooOO0o()) && isConversion
                                && getUploadQueue().getDailyStats(getDayIndex(), metadata.OooOooO(), true,
                                false, false, false).eventCount > getAnalytics()
                                .getInt(metadata.OooOooO(), FeatureFlags.conversionLimit)) {
                            getExecutor().warn.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                                    "Too many conversions. Not logging as conversion. appId");
                            int conversionIndex = -1;
                            p conversionParam = null;
                            boolean hasErrorParam = false;
                            for (int i = 0; i < ((n) eventBuilder.OooOOOO).OooOo0o(); i++) {
                                q param = eventBuilder.OooOO0(i);
                                if ("_c".equals(param.OooOoo())) {
                                    conversionParam = (p) param.OooOO0O();
                                    conversionIndex = i;
                                } else if ("_err".equals(param.OooOoo())) {
                                    hasErrorParam = true;
                                }
                            }
                            // Over the conversion limit: if the event already carries "_err", the
                            // "_c" parameter is removed. Otherwise "_c" is replaced in place by a
                            // copy renamed "_err" with value 10.
                            if (hasErrorParam && conversionParam != null) {
                                eventBuilder.OooO0o0();
                                n.OooOOOo(conversionIndex, (n) eventBuilder.OooOOOO);
                            } else if (conversionParam != null) {
                                p errorParam = (p) conversionParam.clone();
                                errorParam.OooO0oo("_err");
                                errorParam.OooO0oO(10L);
                                q updated = (q) errorParam.OooO0OO();
                                eventBuilder.OooO0o0();
                                n.OooOOoo((n) eventBuilder.OooOOOO, conversionIndex, updated);
                            } else {
                                getExecutor().error.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                                        "Did not find conversion parameter. appId");
                            }
                        }
                    }
                    if (isConversion) {
                        List params = eventBuilder.OooOOO0();
                        // Indices are taken from this copy. Only one index-based removal follows
                        // in each branch, so the later removeParam calls by name are not affected
                        // by the shift.
                        ArrayList paramsCopy = new ArrayList<>(params);
                        int valueIndex = -1;
                        int currencyIndex = -1;
                        for (int i = 0; i < paramsCopy.size(); i++) {
                            if ("value".equals(((q) paramsCopy.get(i)).OooOoo())) {
                                valueIndex = i;
                            } else if ("currency".equals(((q) paramsCopy.get(i)).OooOoo())) {
                                currencyIndex = i;
                            }
                        }
                        if (valueIndex != -1) {
                            // A value that is neither of the two accepted kinds is removed
                            // together with "_c", and error 18 is recorded against "value".
                            if (!((q) paramsCopy.get(valueIndex)).Oooo00o()
                                    && !((q) paramsCopy.get(valueIndex)).Oooo000()) {
                                getExecutor().clientWarn.log("Value must be specified with a numeric type.");
                                eventBuilder.OooO0o0();
                                n.OooOOOo(valueIndex, (n) eventBuilder.OooOOOO);
                                removeEventParam(eventBuilder, "_c");
                                addErrorParams(eventBuilder, 18, "value");
                            } else {
                                // A value is kept only with a currency code of three letters.
                                boolean validCurrency = false;
                                if (currencyIndex != -1) {
                                    String currency = ((q) paramsCopy.get(currencyIndex)).OooOooO();
                                    // Length is counted in chars, and every code point must be a
                                    // letter. "USD" and "usd" pass, while "US1" and "USDX" fail
                                    // and the value is dropped with error 19.
                                    if (currency.length() == 3) {
                                        validCurrency = true;
                                        int i = 0;
                                        while (i < currency.length()) {
                                            int codePointAt = currency.codePointAt(i);
                                            if (!Character.isLetter(codePointAt)) {
                                                validCurrency = false;
                                                break;
                                            }
                                            i += Character.charCount(codePointAt);
                                        }
                                    }
                                }
                                if (!validCurrency) {
                                    getExecutor().clientWarn.log("Value parameter discarded. You must also supply a 3-letter ISO_4217 currency code in the currency parameter.");
                                    eventBuilder.OooO0o0();
                                    n.OooOOOo(valueIndex, (n) eventBuilder.OooOOOO);
                                    removeEventParam(eventBuilder, "_c");
                                    addErrorParams(eventBuilder, 19, "currency");
                                }
                            }
                        }
                    }
                    // Pairs an engagement event with a screen view logged within one second of it.
                    if ("_e".equals(eventBuilder.OooOO0o())) {
                        getUploadSender();
                        // An engagement that already has "_fr" takes no part in pairing. The
                        // window compares absolute timestamps, so 1000 ms apart still pairs and
                        // 1001 ms does not.
                        if (BundleHelper.findParam((n) eventBuilder.OooO0OO(), "_fr") == null) {
                            if (pendingScreenView != null
                                    && Math.abs(pendingScreenView.OooOO0O() - eventBuilder.OooOO0O()) <= 1000L) {
                                m screenViewCopy = (m) pendingScreenView.clone();
                                if (tryMergeEvents(eventBuilder, screenViewCopy)) {
                                    // The screen-view copy replaces the earlier one at its
                                    // remembered slot. Clearing both pending events means each
                                    // event is paired at most once.
                                    bundleBuilder.OooO0oO(screenViewIndex, screenViewCopy);
                                    pendingEngagement = null;
                                    pendingScreenView = null;
                                } else {
                                    // addedCount is the number of events appended at 476 so far,
                                    // so it is taken as this event's slot. It must be read before
                                    // the increment below.
                                    engagementIndex = addedCount;
                                    pendingEngagement = eventBuilder;
                                }
                            } else {
                                engagementIndex = addedCount;
                                pendingEngagement = eventBuilder;
                            }
                        }
                    } else if ("_vs".equals(eventBuilder.OooOO0o())) {
                        getUploadSender();
                        // Mirror of the engagement branch. A screen view that already has "_et" is
                        // left unpaired.
                        if (BundleHelper.findParam((n) eventBuilder.OooO0OO(), "_et") == null) {
                            if (pendingEngagement != null
                                    && Math.abs(pendingEngagement.OooOO0O() - eventBuilder.OooOO0O()) <= 1000L) {
                                m engagementCopy = (m) pendingEngagement.clone();
                                if (tryMergeEvents(engagementCopy, eventBuilder)) {
                                    bundleBuilder.OooO0oO(engagementIndex, engagementCopy);
                                    pendingEngagement = null;
                                    pendingScreenView = null;
                                } else {
                                    screenViewIndex = addedCount;
                                    pendingScreenView = eventBuilder;
                                }
                            } else {
                                screenViewIndex = addedCount;
                                pendingScreenView = eventBuilder;
                            }
                        }
                    }
                    // Parameters are round-tripped through a Bundle so each one, and each child of
                    // every non-empty "items" list, passes through sanitizeParam. The event's
                    // parameters are then rebuilt from the Bundle keys, and keys whose value is
                    // null are dropped.
                    if (((n) eventBuilder.OooOOOO).OooOo0o() != 0) {
                        getUploadSender();
                        Bundle params = BundleHelper.toBundle(eventBuilder.OooOOO0());
                        for (int i = 0; i < ((n) eventBuilder.OooOOOO).OooOo0o(); i++) {
                            q param = eventBuilder.OooOO0(i);
                            if (param.OooOoo().equals("items") && !param.OooOooo().isEmpty()) {
                                String bundleAppId = metadata.OooOooO();
                                List items = param.OooOooo();
                                Bundle[] itemBundles = new Bundle[items.size()];
                                for (int j = 0; j < items.size(); j++) {
                                    q item = (q) items.get(j);
                                    getUploadSender();
                                    Bundle itemBundle = BundleHelper.toBundle(item.OooOooo());
                                    Iterator iterator = item.OooOooo().iterator();
                                    while (iterator.hasNext()) {
                                        q child = (q) iterator.next();
                                        sanitizeParam(eventBuilder.OooOO0o(), (p) child.OooOO0O(), itemBundle,
                                                bundleAppId);
                                    }
                                    itemBundles[j] = itemBundle;
                                }
                                params.putParcelableArray("items", itemBundles);
                            } else if (!param.OooOoo().equals("items")) {
                                sanitizeParam(eventBuilder.OooOO0o(), (p) param.OooOO0O(), params,
                                        metadata.OooOooO());
                            }
                        }
                        eventBuilder.OooO0o0();
                        n.OooOOo((n) eventBuilder.OooOOOO);
                        BundleHelper eventStore = getUploadSender();
                        ArrayList newParams = new ArrayList<>();
                        for (String key : params.keySet()) {
                            p newParam = q.OooOoo0();
                            newParam.OooO0oo(key);
                            Object value = params.get(key);
                            if (value != null) {
                                eventStore.setValue(newParam, value);
                                newParams.add((q) newParam.OooO0OO());
                            }
                        }
                        for (Object added : newParams) {
                            eventBuilder.OooO0oo((q) added);
                        }
                    }
                    ((ArrayList) bundle.OooO0Oo).set(eventIndex, (n) eventBuilder.OooO0OO());
                    addedCount++;
                    bundleBuilder.OooOO0(eventBuilder);
                }
            }

            long engagementTime = 0L;
            // "_e" events carrying "_fr" are removed here. Decrementing both i and addedCount
            // keeps the loop on the event that shifted into slot i. Only positive "_et" durations
            // count: 300, 0 and 1200 add up to 1500.
            for (int i = 0; i < addedCount; i++) {
                n event = ((v) bundleBuilder.OooOOOO).OooOOOO(i);
                if ("_e".equals(event.OooOoo0())) {
                    getUploadSender();
                    if (BundleHelper.findParam(event, "_fr") != null) {
                        bundleBuilder.OooOOOo(i);
                        addedCount--;
                        i--;
                        continue;
                    }
                }
                getUploadSender();
                q durationParam = BundleHelper.findParam(event, "_et");
                if (durationParam != null) {
                    Long duration;
                    if (durationParam.Oooo00o()) {
                        duration = durationParam.OooOoO();
                    } else {
                        duration = null;
                    }
                    if (duration != null && duration > 0L) {
                        engagementTime += duration;
                    }
                }
            }
            recordEngagement(bundleBuilder, engagementTime, false);
            Iterator bundledEvents = bundleBuilder.OooOOOO().iterator();
            while (bundledEvents.hasNext()) {
                // A "_s" event in the bundle deletes the stored "_se" user property before the
                // session engagement is recorded again.
                if ("_s".equals(((n) bundledEvents.next()).OooOoo0())) {
                    getUploadQueue().removeUserProperty(bundleBuilder.OoooOOO(), "_se");
                    break;
                }
            }
            // Session engagement is recorded only when "_sid" is present. Otherwise a stray "_se"
            // property is removed from the bundle and the mismatch is logged.
            if (BundleHelper.findUserPropertyIndex(bundleBuilder, "_sid") >= 0) {
                recordEngagement(bundleBuilder, engagementTime, true);
            } else {
                int sessionEngagementIndex = BundleHelper.findUserPropertyIndex(bundleBuilder, "_se");
                if (sessionEngagementIndex >= 0) {
                    bundleBuilder.OooO0o0();
                    v.OooooOo((v) bundleBuilder.OooOOOO, sessionEngagementIndex);
                    getExecutor().error.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                            "Session engagement user property is in the bundle without session ID. appId");
                }
            }
            String consentAppId = metadata.OooOooO();
            getLogger().checkOnWorkerThread();
            checkInitialized();
            AppSyncState consentAppInfo = getUploadQueue().getAppSyncState(consentAppId);
            if (consentAppInfo == null) {
                getExecutor().error.log(ServiceLogger.formatAppId(consentAppId),
                        "Cannot fix consent fields without appInfo. appId");
            } else {
                applyConsentSettings(consentAppInfo, bundleBuilder);
            }
            String campaignAppId = metadata.OooOooO();
            getLogger().checkOnWorkerThread();
            checkInitialized();
            AppSyncState campaignAppInfo = getUploadQueue().getAppSyncState(campaignAppId);
            if (campaignAppInfo == null) {
                getExecutor().warn.log(ServiceLogger.formatAppId(campaignAppId),
                        "Cannot populate ad_campaign_info without appInfo. appId");
            } else {
                updateCampaignInfo(campaignAppInfo, bundleBuilder);
            }
            bundleBuilder.OooO0o0();
            // Start and end are reset to the extreme long values and narrowed per event. Events at
            // 1000, 3000 and 2000 give start 1000 and end 3000. With no events the extreme values
            // remain.
            v.o000O((v) bundleBuilder.OooOOOO, Long.MAX_VALUE);
            bundleBuilder.OooO0o0();
            v.o0000oOo((v) bundleBuilder.OooOOOO, Long.MIN_VALUE);
            for (int i = 0; i < bundleBuilder.OooOOo(); i++) {
                n event = ((v) bundleBuilder.OooOOOO).OooOOOO(i);
                if (event.OooOoO() < ((v) bundleBuilder.OooOOOO).o000o0OO()) {
                    long timestamp = event.OooOoO();
                    bundleBuilder.OooO0o0();
                    v.o000O((v) bundleBuilder.OooOOOO, timestamp);
                }
                if (event.OooOoO() > ((v) bundleBuilder.OooOOOO).o000OooO()) {
                    long timestamp = event.OooOoO();
                    bundleBuilder.OooO0o0();
                    v.o0000oOo((v) bundleBuilder.OooOOOO, timestamp);
                }
            }
            bundleBuilder.OoooO();
            // The stored consent is read before the new merged value is saved. The revoked and
            // granted callbacks fire only when analytics consent actually changes between the two.
            ConsentDefaults consent = loadValue(metadata.OooOooO())
                    .merge(ConsentDefaults.fromString(100, metadata.Oooo0()));
            ConsentDefaults storedConsent = getUploadQueue().loadConsent(metadata.OooOooO());
            getUploadQueue().saveConsent(metadata.OooOooO(), consent);
            if (!consent.isAnalyticsGranted() && storedConsent.isAnalyticsGranted()) {
                getUploadQueue().onAnalyticsConsentRevoked(metadata.OooOooO());
            } else if (consent.isAnalyticsGranted() && !storedConsent.isAnalyticsGranted()) {
                getUploadQueue().onAnalyticsConsentGranted(metadata.OooOooO());
            }
            ConsentType adStorage = ConsentType.AD_STORAGE;
            // Without ad storage consent three bundle fields are cleared. Without analytics
            // consent two more are cleared below.
            if (!consent.isGranted(adStorage)) {
                bundleBuilder.OooO0o0();
                v.o000OO0o((v) bundleBuilder.OooOOOO);
                bundleBuilder.OooO0o0();
                v.o000O0O((v) bundleBuilder.OooOOOO);
                bundleBuilder.OooO0o0();
                v.o0000OoO((v) bundleBuilder.OooOOOO);
            }
            if (!consent.isAnalyticsGranted()) {
                bundleBuilder.OooO0o0();
                v.OooooOO((v) bundleBuilder.OooOOOO);
                bundleBuilder.OooO0o0();
                v.o000Oo00((v) bundleBuilder.OooOOOO);
            }
            W1.OooO00o();
            if (getAnalytics().isEnabled(metadata.OooOooO(), FeatureFlags.triggerUriGeneration)) {
                getEventManager();
                if (Measurement.isTriggerEligible(metadata.OooOooO())
                        && loadValue(metadata.OooOooO()).isGranted(adStorage)
                        && metadata.OoooOOo()) {
                    // Only events carrying "_c" are considered. An event counts only when
                    // metadata.OooOOO() reaches the configured minimum.
                    for (int i = 0; i < bundleBuilder.OooOOo(); i++) {
                        m eventBuilder = (m) ((v) bundleBuilder.OooOOOO).OooOOOO(i).OooOO0O();
                        boolean hasConversionParam = false;
                        Iterator params = eventBuilder.OooOOO0().iterator();
                        while (params.hasNext()) {
                            if ("_c".equals(((q) params.next()).OooOoo())) {
                                hasConversionParam = true;
                                break;
                            }
                        }
                        if (!hasConversionParam) {
                            continue;
                        }
                        if (metadata.OooOOO() >= getAnalytics().getInt(metadata.OooOooO(),
                                FeatureFlags.triggerUriMinimum)) {
                            int triggerLimit = getAnalytics().getInt(metadata.OooOooO(),
                                    FeatureFlags.triggerUriLimit);
                            LinkedList appIds = pendingAppIds;
                            // A limit of 0 or less means no cap. Over the cap the event gets
                            // "_tnr" = 1 instead of "_tr", and no trigger is built.
                            if (triggerLimit > 0 && getUploadQueue().getDailyStats(getDayIndex(),
                                    metadata.OooOooO(), false, false, false, true).eventCount
                                    > triggerLimit) {
                                p param = q.OooOoo0();
                                param.OooO0oo("_tnr");
                                param.OooO0oO(1L);
                                eventBuilder.OooO0oo((q) param.OooO0OO());
                            } else {
                                String triggerToken;
                                if (getAnalytics().isEnabled(metadata.OooOooO(), FeatureFlags.triggerUriParams)) {
                                    triggerToken = String.valueOf(getEventManager().generateTriggerToken());
                                    p tokenParam = q.OooOoo0();
                                    tokenParam.OooO0oo("_tu");
                                    tokenParam.OooO(triggerToken);
                                    eventBuilder.OooO0oo((q) tokenParam.OooO0OO());
                                } else {
                                    triggerToken = null;
                                }
                                p param = q.OooOoo0();
                                param.OooO0oo("_tr");
                                param.OooO0oO(1L);
                                eventBuilder.OooO0oo((q) param.OooO0OO());
                                TriggerUri trigger = getUploadSender().buildTrigger(metadata.OooOooO(),
                                        bundleBuilder, eventBuilder, triggerToken);
                                if (trigger != null) {
                                    getExecutor().verbose.log(metadata.OooOooO(), trigger.uri,
                                            "Generated trigger URI. appId, uri");
                                    getUploadQueue().storeTriggerUri(metadata.OooOooO(), trigger);
                                    // pendingAppIds holds each app id at most once.
                                    if (!appIds.contains(metadata.OooOooO())) {
                                        appIds.add(metadata.OooOooO());
                                    }
                                }
                            }
                        }
                        bundleBuilder.OooO0oo(i, (n) eventBuilder.OooO0OO());
                    }
                }
            }
            bundleBuilder.OooO0o0();
            v.o00000o0((v) bundleBuilder.OooOOOO);
            // The last argument is true exactly when analytics consent is not granted.
            bundleBuilder.OooOO0o(getAudienceEvaluator().evaluate(bundleBuilder.OoooOOO(), bundleBuilder.OooOOOO(),
                    Collections.unmodifiableList(((v) bundleBuilder.OooOOOO).OoooOOO()),
                    ((v) bundleBuilder.OooOOOO).o000o0OO(),
                    ((v) bundleBuilder.OooOOOO).o000OooO(),
                    !consent.isAnalyticsGranted()));
            if (getAnalytics().isSamplingEnabled(metadata.OooOooO())) {
                HashMap aggregates = new HashMap<>();
                ArrayList sampledEvents = new ArrayList<>();
                Random random = getEventManager().getRandom();
                for (int i = 0; i < bundleBuilder.OooOOo(); i++) {
                    m eventBuilder = (m) ((v) bundleBuilder.OooOOOO).OooOOOO(i).OooOO0O();
                    // An "_ep" event survives sampling only when its aggregate exists and has no
                    // lastEventId. Otherwise it is left out of sampledEvents and dropped when the
                    // list is replaced.
                    if (eventBuilder.OooOO0o().equals("_ep")) {
                        getUploadSender();
                        String eventName = (String) BundleHelper.getParamValue((n) eventBuilder.OooO0OO(), "_en");
                        EventCounts aggregate = (EventCounts) aggregates.get(eventName);
                        if (aggregate == null) {
                            ConfigStore queue = getUploadQueue();
                            String bundleAppId = metadata.OooOooO();
                            Checks.checkNotNull(eventName);
                            aggregate = queue.getEventCounts("events", bundleAppId, eventName);
                            if (aggregate != null) {
                                aggregates.put(eventName, aggregate);
                            }
                        }
                        if (aggregate != null && aggregate.lastEventId == null) {
                            Long rate = aggregate.samplingRate;
                            if (rate != null && rate > 1L) {
                                getUploadSender();
                                BundleHelper.setParam(eventBuilder, "_sr", aggregate.samplingRate);
                            }
                            Boolean exempt = aggregate.exemptFromSampling;
                            if (exempt != null && exempt) {
                                getUploadSender();
                                BundleHelper.setParam(eventBuilder, "_efs", 1L);
                            }
                            sampledEvents.add((n) eventBuilder.OooO0OO());
                        }
                        bundleBuilder.OooO0oO(i, eventBuilder);
                        continue;
                    }
                    long offsetMinutes = getSettingsStore().getTimezoneOffsetMinutes(metadata.OooOooO());
                    getEventManager();
                    long timestamp = eventBuilder.OooOO0O();
                    long offsetMillis = offsetMinutes * 60000L;
                    // Day number in the app's local time. Timestamp 90,000,000 ms with offset -300
                    // minutes (-18,000,000 ms) gives 72,000,000 / 86,400,000 = day 0. Without the
                    // offset it would be day 1.
                    long dayIndex = (offsetMillis + timestamp) / 86400000L;
                    n builtEvent = (n) eventBuilder.OooO0OO();
                    Long debugValue = 1L;
                    boolean isDebug = false;
                    // The check is on a constant, so the "_dbg" scan always runs. A "_dbg"
                    // parameter equal to 1 forces sample rate 1.
                    if (!TextUtils.isEmpty("_dbg")) {
                        Iterator builtParams = builtEvent.OooOoo().iterator();
                        while (builtParams.hasNext()) {
                            q param = (q) builtParams.next();
                            if ("_dbg".equals(param.OooOoo())) {
                                isDebug = debugValue.equals(param.OooOoO());
                                break;
                            }
                        }
                    }
                    int sampleRate;
                    if (isDebug) {
                        sampleRate = 1;
                    } else {
                        sampleRate = getSettingsStore().getSampleRate(metadata.OooOooO(), eventBuilder.OooOO0o());
                    }
                    // A non-positive rate cannot be passed to nextInt, so such events are kept
                    // unsampled and a warning is logged.
                    if (sampleRate <= 0) {
                        getExecutor().warn.log(eventBuilder.OooOO0o(), sampleRate,
                                "Sample rate must be positive. event, rate");
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        bundleBuilder.OooO0oO(i, eventBuilder);
                        continue;
                    }
                    EventCounts aggregate = (EventCounts) aggregates.get(eventBuilder.OooOO0o());
                    if (aggregate == null) {
                        aggregate = getUploadQueue().getEventCounts("events", metadata.OooOooO(),
                                eventBuilder.OooOO0o());
                        // The aggregate made here is only a fallback for this event. Unless a
                        // later branch puts it into the map, it is never saved.
                        if (aggregate == null) {
                            getExecutor().warn.log(metadata.OooOooO(), eventBuilder.OooOO0o(),
                                    "Event being bundled has no eventAggregate. appId, eventName");
                            String bundleAppId = metadata.OooOooO();
                            String eventName = eventBuilder.OooOO0o();
                            long eventTimestamp = eventBuilder.OooOO0O();
                            aggregate = new EventCounts(bundleAppId, eventName, 1L, 1L, 1L, eventTimestamp, 0L,
                                    null, null, null, null);
                        }
                    }
                    getUploadSender();
                    Long eventId = (Long) BundleHelper.getParamValue((n) eventBuilder.OooO0OO(), "_eid");
                    boolean hasEventId = eventId != null;
                    // Rate 1 always keeps the event. When it has an "_eid", any leftover sampling
                    // fields on the aggregate are cleared.
                    if (sampleRate == 1) {
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        if (hasEventId && (aggregate.lastEventId != null || aggregate.samplingRate != null
                                || aggregate.exemptFromSampling != null)) {
                            EventCounts cleared = aggregate.withSampling(null, null, null);
                            aggregates.put(eventBuilder.OooOO0o(), cleared);
                        }
                        bundleBuilder.OooO0oO(i, eventBuilder);
                        continue;
                    }
                    // Keeps roughly one event in sampleRate: for rate 10, nextInt(10) returns 0
                    // about one time in ten. A kept event is tagged with "_sr", and its timestamp
                    // and day are recorded in the aggregate.
                    if (random.nextInt(sampleRate) == 0) {
                        getUploadSender();
                        long rate = sampleRate;
                        BundleHelper.setParam(eventBuilder, "_sr", rate);
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        if (hasEventId) {
                            aggregate = aggregate.withSampling(null, rate, null);
                        }
                        String eventName = eventBuilder.OooOO0o();
                        long eventTimestamp = eventBuilder.OooOO0O();
                        aggregates.put(eventName, new EventCounts(aggregate.appId, aggregate.eventName,
                                aggregate.lifetimeCount, aggregate.bundleCount, aggregate.sampledCount,
                                aggregate.lastEventTimestamp, eventTimestamp, dayIndex, aggregate.lastEventId,
                                aggregate.samplingRate, aggregate.exemptFromSampling));
                    } else {
                        Long lastDay = aggregate.lastSampledDay;
                        long previousDay;
                        if (lastDay != null) {
                            previousDay = lastDay;
                        } else {
                            getEventManager();
                            previousDay = (offsetMillis + eventBuilder.OooO()) / 86400000L;
                        }
                        // An event that loses the draw is still kept, tagged with "_efs" and
                        // "_sr", when the last sampled day differs from today. This way the first
                        // event of a new local day is not lost to sampling.
                        if (previousDay != dayIndex) {
                            getUploadSender();
                            BundleHelper.setParam(eventBuilder, "_efs", 1L);
                            getUploadSender();
                            long rate = sampleRate;
                            BundleHelper.setParam(eventBuilder, "_sr", rate);
                            sampledEvents.add((n) eventBuilder.OooO0OO());
                            if (hasEventId) {
                                aggregate = aggregate.withSampling(null, rate, Boolean.TRUE);
                            }
                            String eventName = eventBuilder.OooOO0o();
                            long eventTimestamp = eventBuilder.OooOO0O();
                            aggregates.put(eventName, new EventCounts(aggregate.appId, aggregate.eventName,
                                    aggregate.lifetimeCount, aggregate.bundleCount, aggregate.sampledCount,
                                    aggregate.lastEventTimestamp, eventTimestamp, dayIndex, aggregate.lastEventId,
                                    aggregate.samplingRate, aggregate.exemptFromSampling));
                        } else if (hasEventId) {
                            aggregates.put(eventBuilder.OooOO0o(), aggregate.withSampling(eventId, null, null));
                        }
                    }
                    bundleBuilder.OooO0oO(i, eventBuilder);
                }
                // The event list is replaced only when sampling dropped something.
                if (sampledEvents.size() < bundleBuilder.OooOOo()) {
                    bundleBuilder.OooO0o0();
                    v.o0000oO0((v) bundleBuilder.OooOOOO);
                    bundleBuilder.OooO0o0();
                    v.OoooooO((v) bundleBuilder.OooOOOO, sampledEvents);
                }
                // Every aggregate in the map is written back, including ones that were only read
                // for "_ep" events.
                Iterator entries = aggregates.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    getUploadQueue().putEventCounts("events", (EventCounts) entry.getValue());
                }
            }

            String bundleAppId = metadata.OooOooO();
            AppSyncState appInfo = getUploadQueue().getAppSyncState(bundleAppId);
            if (appInfo == null) {
                getExecutor().error.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                        "Bundling raw events w/o app info. appId");
            } else if (bundleBuilder.OooOOo() > 0) {
                AppContext2.checkComponent(appInfo.session.worker);
                appInfo.session.worker.checkOnWorkerThread();
                long timestamp = appInfo.startTime;
                // A stored start of 0 clears the bundle field. The end falls back to the start
                // when lastBundleEnd is 0: start 5000 and end 0 give end 5000.
                if (timestamp != 0L) {
                    bundleBuilder.OooOooo(timestamp);
                } else {
                    bundleBuilder.Oooo();
                }
                AppContext2.checkComponent(appInfo.session.worker);
                appInfo.session.worker.checkOnWorkerThread();
                long lastEnd = appInfo.endTime;
                if (lastEnd != 0L) {
                    timestamp = lastEnd;
                }
                if (timestamp != 0L) {
                    bundleBuilder.Oooo00O(timestamp);
                } else {
                    bundleBuilder.OoooO00();
                }
                appInfo.advanceIndexes(bundleBuilder.OooOOo());
                AppContext2.checkComponent(appInfo.session.worker);
                appInfo.session.worker.checkOnWorkerThread();
                // bundleSequence and storedCount are narrowed from long to int.
                int sequence = (int) appInfo.deliveryIndex;
                bundleBuilder.OooO0o0();
                v.o0000oOO((v) bundleBuilder.OooOOOO, sequence);
                AppContext2.checkComponent(appInfo.session.worker);
                appInfo.session.worker.checkOnWorkerThread();
                bundleBuilder.OooOoo0((int) appInfo.bundleIndex);
                // appInfo takes this bundle's bounds only after the previous bounds were copied
                // into the bundle.
                appInfo.setStartTime(((v) bundleBuilder.OooOOOO).o000o0OO());
                appInfo.setEndTime(((v) bundleBuilder.OooOOOO).o000OooO());
                String bundleTag = appInfo.getBundleTag();
                if (bundleTag != null) {
                    bundleBuilder.Oooo0oo(bundleTag);
                } else {
                    bundleBuilder.Oooo0o0();
                }
                getUploadQueue().storeAppSyncState(appInfo, false);
            }
            if (bundleBuilder.OooOOo() > 0) {
                com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = getSettingsStore()
                        .getMeasurementConfig(metadata.OooOooO());
                // The config version is taken when available. -1 is used when there is no config
                // and the metadata list is empty. Otherwise the field stays unset and a warning is
                // logged.
                if (config != null && config.Oooo00o()) {
                    long configVersion = config.OooOo00();
                    bundleBuilder.OooO0o0();
                    v.o00000oO((v) bundleBuilder.OooOOOO, configVersion);
                } else if (metadata.Oooo0oO().isEmpty()) {
                    bundleBuilder.OooO0o0();
                    v.o00000oO((v) bundleBuilder.OooOOOO, -1L);
                } else {
                    getExecutor().warn.log(ServiceLogger.formatAppId(metadata.OooOooO()),
                            "Did not find measurement config or missing version info. appId");
                }
                getUploadQueue().queueBundle((v) bundleBuilder.OooO0OO(), hasRealtimeEvent);
            }
            ConfigStore rowStore = getUploadQueue();
            ArrayList rowIds = (ArrayList) bundle.OooO0OO;
            Checks.checkNotNull(rowIds);
            rowStore.checkOnWorkerThread();
            rowStore.checkInitialized();
            // Row ids are longs appended directly into the IN list, so no quoting is involved. A
            // count that differs from the expected one is only logged and does not abort the
            // transaction.
            StringBuilder builder = new StringBuilder("rowid in (");
            for (int i = 0; i < rowIds.size(); i++) {
                if (i != 0) {
                    builder.append(",");
                }
                builder.append(((Long) rowIds.get(i)).longValue());
            }
            builder.append(")");
            int deleted = rowStore.getDatabase().delete("raw_events", builder.toString(), null);
            if (deleted != rowIds.size()) {
                rowStore.getLogger().error.log(deleted, rowIds.size(),
                        "Deleted fewer rows from raw events table than expected");
            }
            ConfigStore metadataStore = getUploadQueue();
            SQLiteDatabase database = metadataStore.getDatabase();
            try {
                // Removes metadata rows that no raw event for this app still refers to.
                // bundleAppId comes from the bundle metadata, which is the right id even when
                // appId was empty. A failure here is logged and does not abort the transaction.
                database.execSQL("delete from raw_events_metadata where app_id=? and metadata_fingerprint not in (select distinct metadata_fingerprint from raw_events where app_id=?)",
                        new String[]{bundleAppId, bundleAppId});
            } catch (SQLiteException e) {
                metadataStore.getLogger().error.log(ServiceLogger.formatAppId(bundleAppId), e,
                        "Failed to remove unused event metadata. appId");
            }
            getUploadQueue().setTransactionSuccessful();
            return true;
        } finally {
            // Runs on every exit from the method, including both returns and any exception.
            getUploadQueue().endTransaction();
        }
    }

    /**
     * Returns {@code true} if the stored version matches the installed package version, or
     * {@code null} if the package is not found.
     */
    public final Boolean checkAppVersion(AppSyncState syncState) {
        try {
            long ver = syncState.getSequenceNumber();
            // A sequence number of -2147483648 (Integer.MIN_VALUE) means no numeric version is
            // stored, so the check falls back to comparing the alias with the installed version
            // name.
            if (ver != -2147483648L) {
                int vers = CacheProvider.getCache(appContext.context).getPackageInfo(0, syncState.getAppId()).versionCode;
                return syncState.getSequenceNumber() == ((long) vers);
            }
            String versionName =
                    CacheProvider.getCache(appContext.context).getPackageInfo(0, syncState.getAppId()).versionName;
            String regex = syncState.getAlias();
            if (regex != null) {
                return Boolean.valueOf(regex.equals(versionName));
            }
            // With no alias stored, there is nothing to match the version name against, so the
            // result is false rather than null.
            return Boolean.FALSE;
        } catch (PackageManager.NameNotFoundException e) {
            // Null is kept apart from false: it means the package is not installed, not that the
            // versions differ.
            return null;
        }
    }

    /** Returns the settings component of the app context. */
    @Override
    public final Settings getSettings() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        return appCon.settings;
    }

    /** Returns a random 128-bit hex id if analytics storage is granted, otherwise {@code null}. */
    public final String generateRandomId(ConsentDefaults settings) {
        if (settings.isGranted(ConsentType.ANALYTICS_STORAGE)) {
            byte[] randomBytes = new byte[16];
            getEventManager().getRandom().nextBytes(randomBytes);
            // A signum of 1 keeps the value non-negative, and %032x pads it to 32 hex digits.
            // Leading zero bytes therefore still give a 32-character id, e.g. 0x00ab... prints as
            // "00ab...".
            return String.format(Locale.US, "%032x", new BigInteger(1, randomBytes));
        }
        return null;
    }

    /** Returns the logger of the app context. */
    @Override
    public final ServiceLogger getExecutor() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        ServiceLogger exec = appCon.logger;
        AppContext2.checkComponent(exec);
        return exec;
    }

    /**
     * Prunes the trigger URIs named by the bundle's sources and timestamps, then returns the
     * trigger URIs stored for the app.
     */
    public final List loadTriggerUris(Bundle bundle, Event interaction) {
        getLogger().checkOnWorkerThread();
        W1.OooO00o();
        // Pruning and listing run only when this feature is enabled for the event name; otherwise
        // a fresh empty list comes back.
        if (getAnalytics().isEnabled(interaction.packageName, FeatureFlags.TRIGGER_URIS)) {
            String regex = interaction.packageName;
            if (regex != null) {
                if (bundle != null) {
                    int[] uriSources = bundle.getIntArray("uriSources");
                    long[] uriTimestamps = bundle.getLongArray("uriTimestamps");
                    if (uriSources != null) {
                        // Sources and timestamps are paired by index, so a length mismatch skips
                        // all pruning. The stored URIs are still listed afterwards.
                        if (uriTimestamps != null && uriTimestamps.length == uriSources.length) {
                            for (int i = 0; i < uriSources.length; i++) {
                                ConfigStore db = this.database;
                                requireInitialized(db);
                                int source = uriSources[i];
                                long timestamp = uriTimestamps[i];
                                Preconditions.checkNotEmpty(regex);
                                db.checkOnWorkerThread();
                                db.checkInitialized();
                                try {
                                    SQLiteDatabase dbInternal = db.getDatabase();
                                    String str = String.valueOf(source);
                                    String str2 = String.valueOf(timestamp);
                                    // This removes rows for this app and source at or before the
                                    // timestamp. For example, source 1 with timestamp 5000 deletes
                                    // that source's rows stamped up to and including 5000.
                                    int deleted = dbInternal.delete(
                                            "trigger_uris",
                                            "app_id=? and source=? and timestamp_millis<=?",
                                            new String[] {regex, str, str2});
                                    ServiceLogger serviceLogger = db.getLogger();
                                    String sql =
                                            "Pruned " + deleted + " trigger URIs. appId, source, timestamp";
                                    serviceLogger.info.log(sql, regex, Integer.valueOf(source), Long.valueOf(timestamp));
                                } catch (SQLiteException e) {
                                    ServiceLogger serviceLogger = db.getLogger();
                                    String str2 = "Error pruning trigger URIs. appId";
                                    serviceLogger.warn.log(ServiceLogger.formatAppId(regex), e, str2);
                                }
                            }
                        } else {
                            getExecutor().warn.log("Uri sources and timestamps do not match");
                        }
                    }
                }
                // Listing also runs when the bundle is null or pruning was skipped.
                ConfigStore database = this.database;
                requireInitialized(database);
                Preconditions.checkNotEmpty(regex);
                database.checkOnWorkerThread();
                database.checkInitialized();
                List<TriggerUri> s = new ArrayList<>();
                Cursor cursor = null;
                try {
                    cursor =
                            database.getDatabase()
                                    .query(
                                            "trigger_uris",
                                            new String[] {
                                                "trigger_uri", "timestamp_millis", "source"
                                            },
                                            "app_id=?",
                                            new String[] {regex},
                                            null,
                                            null,
                                            "rowid",
                                            null);
                    if (cursor.moveToFirst()) {
                        do {
                            String string = cursor.getString(0);
                            // A null trigger_uri is turned into an empty string, so no TriggerUri
                            // holds a null URI.
                            if (string == null) {
                                string = "";
                            }
                            long j3 = cursor.getLong(1);
                            int source2 = cursor.getInt(2);
                            s.add(new TriggerUri(j3, string, source2));
                        } while (cursor.moveToNext());
                    }
                } catch (SQLiteException e2) {
                    ServiceLogger serviceLogger2 = database.getLogger();
                    String str4 = "Error querying trigger uris. appId";
                    serviceLogger2.warn.log(ServiceLogger.formatAppId(regex), e2, str4);
                    // Rows read before the error are dropped. The list returned here is immutable,
                    // unlike the ArrayList returned on the other paths.
                    s = Collections.emptyList();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                return s;
            }
        }
        return new ArrayList();
    }

    /** Returns the {@link AppConfigRef} of the app context. */
    @Override
    public final AppConfigRef getLogger() {
        AppContext2 appCon = this.appContext;
        Preconditions.checkNotNull(appCon);
        AppConfigRef logger = appCon.worker;
        AppContext2.checkComponent(logger);
        return logger;
    }


    public final void handleFetchResponse(String appId, int statusCode, IOException exception, byte[] body, Map responseHeaders) {
        BundleHelper connectivity = this.connectivity;
        getLogger().checkOnWorkerThread();
        this.checkInitialized();
        Preconditions.checkNotEmpty(appId);
        try {
            // A missing body becomes an empty array, so the size log and cs.store never get null.
            if (body == null) {
                body = new byte[0];
            }
            getExecutor().debug.log(body.length, "onConfigFetched. Response size");
            ConfigStore db2 = this.database;
            requireInitialized(db2);
            // Every config write below shares this transaction. It is marked successful only at
            // the end of the try, so an exception in any branch leaves it unmarked when it ends.
            db2.beginTransaction();

            try {
                ConfigStore db3 = this.database;
                requireInitialized(db3);
                AppSyncState appSyncState = db3.getAppSyncState(appId);
                // Only 200, 204 and 304 without an I/O error count as a successful fetch.
                boolean success = (statusCode == 200 || statusCode == 204 || statusCode == 304) && exception == null;
                ConsentStore cs = this.consentStore;

                if (appSyncState == null) {
                    getExecutor().warn.log(ServiceLogger.formatAppId(appId), "App does not exist in onConfigFetched. appId");
                } else if (!success && statusCode != 404) {
                    getSettings().getClass();
                    appSyncState.setRetryTime(System.currentTimeMillis());
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.storeAppSyncState(appSyncState, false);
                    getExecutor().debug.log(statusCode, exception, "Fetching config failed. code, error");
                    this.requireInitialized(cs);
                    // A failed fetch drops all cached entries and leaves a null entry for this
                    // app.
                    cs.clear();
                    cs.entries.put(appId, null);
                    LongPreference lastFailure = this.advertisingIdManager.lastUploadAttempt;
                    getSettings().getClass();
                    lastFailure.setValue(System.currentTimeMillis());
                    // 503 and 429 also stamp the backoff time, on top of the failure time set for
                    // every failure.
                    if (statusCode == 503 || statusCode == 429) {
                        LongPreference backoff = this.advertisingIdManager.backoff;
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
                        if (cs.getMeasurementConfig(appId) == null) {
                            this.requireInitialized(cs);
                            cs.store(null, appId, null, null);
                        }
                    }

                    getSettings().getClass();
                    appSyncState.setLastSyncTime(System.currentTimeMillis());
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.storeAppSyncState(appSyncState, false);
                    if (statusCode == 404) {
                        getExecutor().info.log(appId, "Config not found. Using empty config. appId");
                    } else {
                        getExecutor().debug.log(statusCode, body.length, "Successfully fetched config. Got network response. code, size");
                    }

                    this.requireInitialized(connectivity);
                    // Every path that does not apply the config here ends in scheduleRetry.
                    if (connectivity.isNetworkConnected() && hasPendingData()) {
                        activateFetchedConfig();
                    } else if (getAnalytics().isEnabled(null, FeatureFlags.pendingFlag)) {
                        this.requireInitialized(connectivity);
                        if (connectivity.isNetworkConnected()) {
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
        Preconditions.checkNotEmpty(cacheEntry.level.name);
        getLogger().checkOnWorkerThread();
        checkInitialized();
        // Nothing is removed when the config lacks identifiers.
        if (!hasIdentifiers(appConfig2)) {
            return;
        }

        // A disabled config only gets the property update. This runs outside any transaction and
        // deletes nothing.
        if (!appConfig2.measurementEnabled) {
            this.addOrUpdate(appConfig2);
            return;
        }

        ConfigStore db = this.database;
        this.requireInitialized(db);
        db.beginTransaction();

        try {
            this.addOrUpdate(appConfig2);
            String propertyKey = cacheEntry.key;
            Preconditions.checkNotNull(propertyKey);
            ConfigStore db2 = this.database;
            this.requireInitialized(db2);
            CacheEntry existing = db2.getConditionalProperty(propertyKey, cacheEntry.level.name);
            AppContext2 context = this.appContext;
            if (existing == null) {
                getExecutor().warn.log(ServiceLogger.formatAppId(cacheEntry.key),
                        context.nameFormatter.formatUserPropertyName(cacheEntry.level.name),
                        "Conditional user property doesn't exist");
            } else {
                getExecutor().error.log(cacheEntry.key,
                        context.nameFormatter.formatUserPropertyName(cacheEntry.level.name),
                        "Removing conditional user property");
                ConfigStore db3 = this.database;
                this.requireInitialized(db3);
                db3.removeConditionalProperty(propertyKey, cacheEntry.level.name);
                // The user property value is cleared as well only when the removed entry was
                // active.
                if (existing.compressed) {
                    ConfigStore db4 = this.database;
                    this.requireInitialized(db4);
                    db4.removeUserProperty(propertyKey, cacheEntry.level.name);
                }

                // An expiry event, when given, is stored with the removed entry's origin rather
                // than the caller's. It is dispatched inside the same transaction.
                EventRecord expiredEvent = cacheEntry.tail;
                if (expiredEvent != null) {
                    AdListener eventParams = expiredEvent.params;
                    Bundle bundle = eventParams != null ? eventParams.copyBundle() : null;
                    EventRecord event = this.getEventManager().storeEvent(expiredEvent.name, bundle,
                            existing.title, expiredEvent.timestamp, true);
                    Preconditions.checkNotNull(event);
                    this.applyDefaultEventParams(event, appConfig2);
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

    /**
     * Events are dropped when the package has no stored data, has an empty channel, or has a
     * version that does not match. A version check that cannot decide (null) only warns and still
     * sends.
     */
    public final void logEvent(String packageName, EventRecord eventRecord) {
        ConfigStore remote = this.database;
        requireInitialized(remote);
        AppSyncState localAppData = remote.getAppSyncState(packageName);
        if (localAppData == null || TextUtils.isEmpty(localAppData.getChannel())) {
            getExecutor().dataWarning.log(packageName, "No app data available; dropping event");
            return;
        }
        Boolean versionMatch = checkAppVersion(localAppData);
        if (versionMatch == null) {
            // The "_ui" event skips the missing-package warning but is still logged.
            if (!"_ui".equals(eventRecord.name)) {
                ServiceLogger executor = getExecutor();
                SyncKey key = ServiceLogger.formatAppId(packageName);
                executor.warn.log(key, "Could not find package. appId");
            }
        } else if (!versionMatch) {
            ServiceLogger executor2 = getExecutor();
            SyncKey key2 = ServiceLogger.formatAppId(packageName);
            executor2.error.log(key2, "App version does not match; dropping event. appId");
            return;
        }
        String alias = localAppData.getChannel();
        String channel = localAppData.getAlias();
        long sequenceNumber = localAppData.getSequenceNumber();
        AppContext2 state = localAppData.session;
        // Each direct field read is preceded by a check on the shared state.
        AppConfigRef srcRef = state.worker;
        AppContext2.checkComponent(srcRef);
        srcRef.checkOnWorkerThread();
        String sourceUri = localAppData.sourceUri;
        AppConfigRef srcRef$1 = state.worker;
        AppContext2.checkComponent(srcRef$1);
        srcRef$1.checkOnWorkerThread();
        long sentTime = localAppData.sentTime;
        AppConfigRef srcRef$2 = state.worker;
        AppContext2.checkComponent(srcRef$2);
        srcRef$2.checkOnWorkerThread();
        long pingTime = localAppData.pingTime;
        AppConfigRef srcRef$3 = state.worker;
        AppContext2.checkComponent(srcRef$3);
        srcRef$3.checkOnWorkerThread();
        boolean enabled = localAppData.enabled;
        String name = localAppData.getName();
        AppConfigRef srcRef$4 = state.worker;
        AppContext2.checkComponent(srcRef$4);
        srcRef$4.checkOnWorkerThread();
        boolean deferred = localAppData.deferred;
        String pushToken = localAppData.getPushToken();
        Boolean verified = localAppData.getVerified();
        long lastAttemptTime = localAppData.getLastAttemptTime();
        AppConfigRef srcRef$5 = state.worker;
        AppContext2.checkComponent(srcRef$5);
        srcRef$5.checkOnWorkerThread();
        ArrayList topics = localAppData.topics;
        ConsentDefaults bestFormat$1 = loadValue(packageName);
        String consentSource = bestFormat$1.serialize();
        boolean active = localAppData.isActive();
        AppConfigRef srcRef$6 = state.worker;
        AppContext2.checkComponent(srcRef$6);
        srcRef$6.checkOnWorkerThread();
        long lastHeartbeat = localAppData.lastHeartbeat;
        ConsentDefaults bestFormat = loadValue(packageName);
        ConsentResult bestFormat$2 = getDmaConsentSettings(packageName);
        String dmaSettings = bestFormat$2.serialized;
        AppConfigRef srcRef$7 = state.worker;
        AppContext2.checkComponent(srcRef$7);
        srcRef$7.checkOnWorkerThread();
        int batchSize = localAppData.batchSize;
        AppConfigRef srcRef$8 = state.worker;
        AppContext2.checkComponent(srcRef$8);
        srcRef$8.checkOnWorkerThread();
        long version = localAppData.version;
        String origin = localAppData.getOrigin();
        String title = localAppData.getTitle();
        int priority = localAppData.getPriority();
        int defaultValue = bestFormat.code;
        // Several arguments are fixed literals (false, 0L, "", null), so those fields never come
        // from the stored app data.
        Event internal = new Event(
                packageName, alias, channel, sequenceNumber, sourceUri,
                sentTime, pingTime, null, enabled, false,
                name, 0L, 0, deferred, false, pushToken, verified, lastAttemptTime,
                topics, consentSource, "", null, active, lastHeartbeat,
                defaultValue, dmaSettings, batchSize, version,
                origin, title, 0L, priority);
        applyDefaultEventParams(eventRecord, internal);
    }

    /**
     * Removes a parameter from the bundle when its value is too long. The "_ev" parameter is the
     * exception: it is truncated and kept. Reserved names are never touched.
     */
    public final void sanitizeParam(String userId, com.google.android.gms.internal.measurement.p param, Bundle bundle,
            String clientId) {
        List reservedParams = Collections.unmodifiableList(Arrays.asList(new String[]{"_o", "_sn", "_sc", "_si"}));
        int maxParamLen;
        // Both names present: the limit is clamped to 100..500. Otherwise the floor rises to 256.
        // A configured 50 gives 100 or 256, and 800 gives 500 in both cases.
        if (!Measurement.isBlank(
                ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOoo()) && !Measurement.isBlank(
                        userId)) {
            maxParamLen = Math.max(Math.min(getAnalytics().getInt(
                    clientId, FeatureFlags.MAX_PARAM_LENGTH), 500), 100);
        } else {
            maxParamLen = Math.max(Math.max(Math.min(getAnalytics().getInt(
                    clientId, FeatureFlags.MAX_PARAM_LENGTH), 500), 100), 256);
        }
        long maxParamLen2 = maxParamLen;
        // Length is counted in code points, so a surrogate pair counts once. A String's length()
        // counts it twice.
        long valueLength = ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOooO().codePointCount(
                0, ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOooO().length());
        getEventManager();
        String paramName = ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOoo();
        getAnalytics();
        // This 40-character form is used only for logging and for the "_ev" error marker.
        String truncatedName = Measurement.truncate(40, true, paramName);
        if (valueLength > maxParamLen2 && !reservedParams.contains(
                ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOoo())) {
            if ("_ev".equals(
                    ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOoo())) {
                getEventManager();
                String value = ((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOooO();
                // This limit always uses the 256 floor, whichever branch set maxParamLen.
                bundle.putString("_ev", Measurement.truncate(Math.max(Math.max(Math.min(getAnalytics().getInt(
                        clientId, FeatureFlags.MAX_PARAM_LENGTH), 500), 100), 256), true, value));
                return;
            }
            ServiceLogger executor = getExecutor();
            Long valueOf = valueLength;
            executor.paramWarning.log(truncatedName, valueOf, "Param value is too long; discarded. Name, value length");
            // Only the first error is recorded. An existing non-zero "_err" is kept, and
            // "_ev"/"_el" are written only when "_ev" is absent.
            if (bundle.getLong("_err") == 0L) {
                bundle.putLong("_err", 4L);
                if (bundle.getString("_ev") == null) {
                    bundle.putString("_ev", truncatedName);
                    bundle.putLong("_el", valueLength);
                }
            }
            // The value is removed only after the error fields are written, so a bundle with an
            // error code always has its name recorded unless "_ev" was already set.
            bundle.remove(((com.google.android.gms.internal.measurement.q) param.OooOOOO).OooOoo());
        }
    }

    public final void applyConsentSettings(AppSyncState request,
            u wrapper) {
        uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        String str3 = ((v) wrapper.OooOOOO).Oooo00o();
        FirebaseStateHolder maskState$app = null;
        EnumMap enumMap2 = new EnumMap<>(ConsentType.class);
        // The string must be at least as long as the number of consent types and start with '1'.
        // Otherwise a FirebaseStateHolder(20) default is used and no character is parsed.
        if (str3.length() < ConsentType.values().length || str3.charAt(0) != '1') {
            maskState$app = new FirebaseStateHolder(20);
        } else {
            int i = 1;
            // Characters after the leading '1' are read one per ConsentType, in declaration order.
            // Reordering or adding enum constants changes which character each type reads.
            for (ConsentType type : ConsentType.values()) {
                int i2 = i + 1;
                char stateChar = str3.charAt(i);
                ConsentSource[] valuesExtractStatus = ConsentSource.values();
                int length = valuesExtractStatus.length;
                int i3 = 0;
                ConsentSource source;
                // A character matching no ConsentSource code yields UNSET for that type.
                while (true) {
                    if (i3 >= length) {
                        source = ConsentSource.UNSET;
                        break;
                    }
                    source = valuesExtractStatus[i3];
                    if (source.code == stateChar) {
                        break;
                    }
                    i3++;
                }
                enumMap2.put(type, source);
                i = i2;
            }
            maskState$app = new FirebaseStateHolder(enumMap2);
        }

        String uuid = request.getAppId();
        getLogger().checkOnWorkerThread();
        checkInitialized();
        ConsentDefaults policy = loadValue(uuid);
        int[] iArr = PolicyMapper.stateOrdinals;
        EnumMap settings = policy.statuses;
        ConsentStatus stateForType = (ConsentStatus) settings.get(ConsentType.AD_STORAGE);
        if (stateForType == null) {
            stateForType = ConsentStatus.UNINITIALIZED;
        }

        // stateOrdinals maps each state's ordinal to a branch. 1 gives REMOTE_ENFORCED_DEFAULT, 2
        // or 3 give the policy's default level, and any other value gives FAILSAFE. A missing
        // entry is treated as UNINITIALIZED.
        int i4 = iArr[stateForType.ordinal()];
        if (i4 == 1) {
            maskState$app.putLevel(ConsentType.AD_STORAGE,
                    ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else if (i4 == 2 || i4 == 3) {
            maskState$app.putPriority(ConsentType.AD_STORAGE, policy.code);
        } else {
            maskState$app.putLevel(ConsentType.AD_STORAGE, ConsentSource.FAILSAFE);
        }

        ConsentStatus analyticsState = (ConsentStatus) settings.get(ConsentType.ANALYTICS_STORAGE);
        if (analyticsState == null) {
            analyticsState = ConsentStatus.UNINITIALIZED;
        }

        int i5 = iArr[analyticsState.ordinal()];
        if (i5 == 1) {
            maskState$app.putLevel(ConsentType.ANALYTICS_STORAGE,
                    ConsentSource.REMOTE_ENFORCED_DEFAULT);
        } else if (i5 == 2 || i5 == 3) {
            maskState$app.putPriority(ConsentType.ANALYTICS_STORAGE,
                    policy.code);
        } else {
            maskState$app.putLevel(ConsentType.ANALYTICS_STORAGE,
                    ConsentSource.FAILSAFE);
        }

        String appId = request.getAppId();
        getLogger().checkOnWorkerThread();
        checkInitialized();
        ConsentResult result2 = resolveConsent(appId, getDmaConsentSettings(appId), loadValue(appId), maskState$app);
        Boolean bool = result2.granted;
        // resolveConsent must set granted, because it is unboxed right after this check.
        Preconditions.checkNotNull(bool);
        boolean booleanValue = bool;
        wrapper.OooO0o0();
        v.Ooooooo((v) wrapper.OooOOOO, booleanValue);
        // A null or empty token leaves the wrapper's token field untouched.
        if (!TextUtils.isEmpty(result2.displayString)) {
            wrapper.OooO0o0();
            v.o000O00O((v) wrapper.OooOOOO, result2.displayString);
        }

        uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        Iterator iterator = Collections.unmodifiableList(((v) wrapper.OooOOOO)
                .OoooOOO()).iterator();
        E npaProperty = null;
        // npaProperty is null after the loop unless a property named "_npa" was found.
        while (true) {
            if (!iterator.hasNext()) {
                npaProperty = null;
                break;
            }
            npaProperty = (E) iterator.next();
            if ("_npa".equals(npaProperty.OooOoOO())) {
                break;
            }
        }

        // With no "_npa" property yet, one is added, stamped with the current wall-clock time and
        // holding the computed permission value.
        if (npaProperty == null) {
            int npaValue = checkConsentPermission(request.getAppId(), maskState$app);
            x0 wrapper2 = E.OooOoO();
            wrapper2.OooO0o0();
            E.OooOOo0((E) wrapper2.OooOOOO, "_npa");
            getSettings().getClass();
            long currentTimeMillis = System.currentTimeMillis();
            wrapper2.OooO0o0();
            E.OooOo0((E) wrapper2.OooOOOO, currentTimeMillis);
            wrapper2.OooO0o0();
            E.OooOOOo((E) wrapper2.OooOOOO, npaValue);
            E e = (E) wrapper2.OooO0OO();
            wrapper.OooO0o0();
            v.OooOoO0((v) wrapper.OooOOOO, e);
            getExecutor().info.log("non_personalized_ads(_npa)", npaValue, "Setting user property");
        } else {
            ConsentSource adPersonalization = (ConsentSource) ((EnumMap) maskState$app.target)
                    .get(ConsentType.AD_PERSONALIZATION);
            // AD_PERSONALIZATION is only derived here when the parsed policy left it UNSET. An
            // explicit value from the string wins.
            if ((adPersonalization == null ? ConsentSource.UNSET : adPersonalization) ==
                    ConsentSource.UNSET) {
                ConfigStore predicate = this.database;
                requireInitialized(predicate);
                UserPropertyValue userProperty = predicate.getUserProperty(request.getAppId(), "_npa");
                if (userProperty != null) {
                    String obj = userProperty.origin;
                    // A stored "tcf" maps to TCF and "app" maps to API. Any other stored value
                    // maps to MANIFEST.
                    if ("tcf".equals(obj)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.TCF);
                    } else if ("app".equals(obj)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.API);
                    } else {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.MANIFEST);
                    }
                } else {
                    Boolean bool2 = request.getVerified();
                    // With no stored property, a null verified flag gives API. So does an _npa
                    // value that disagrees with the flag, where true expects 1 and false expects
                    // 0. A matching value gives MANIFEST.
                    if (bool2 == null || (bool2
                            ? npaProperty.OooOo0o() != 1
                            : npaProperty.OooOo0o() != 0)) {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.API);
                    } else {
                        maskState$app.putLevel(ConsentType.AD_PERSONALIZATION,
                                ConsentSource.MANIFEST);
                    }
                }
            }
        }
        // The policy is serialized only after every putLevel and putPriority above, so this must
        // stay after the _npa handling.
        String string = maskState$app.toString();
        wrapper.OooO0o0();
        v.o0000oo0((v) wrapper.OooOOOO, string);

        ConsentStore consentSettings = this.consentStore;
        String appId2 = request.getAppId();

        consentSettings.clear();
        consentSettings.ensureConfigLoaded(appId2);
        uffc3uff88uff93uff80uff93uffa9uff80uff80uff84uff9a entry1 = consentSettings.getConfig(appId2);
        // z is true when there is no record, when OooOo00() is false, or when OooOOoo() is true.
        boolean z = entry1 == null || !entry1.OooOo00() || entry1.OooOOoo();
        List events = wrapper.OooOOOO();
        int i6 = 0;
        while (true) {
            if (i6 >= events.size()) {
                break;
            }
            if ("_tcf".equals(((n) events.get(i6)).OooOoo0())) {
                m builder = (m) ((n) events.get(i6)).OooOO0O();
                List params = builder.OooOOO0();
                int i7 = 0;
                while (true) {
                    if (i7 >= params.size()) {
                        break;
                    }
                    if ("_tcfd".equals(((q) params.get(i7)).OooOoo())) {
                        String valueExtractStatus = ((q) params.get(i7)).OooOooO();
                        // The length check guarantees index 4 exists. The bit is only set when z
                        // holds.
                        if (z && valueExtractStatus.length() > 4) {
                            // Sets the lowest bit of the fifth character's index in the base64url alphabet.
                            char[] cArr = valueExtractStatus.toCharArray();
                            char fifthChar = cArr[4];
                            int i8 = 0;
                            while (true) {
                                // A character outside the alphabet counts as index 0 and so
                                // becomes '1'. For example, 'a' is index 10, 10|1 = 11 gives 'b',
                                // and 'b' stays 'b'.
                                if (i8 >= 64) {
                                    i8 = 0;
                                    break;
                                } else if (fifthChar == "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(i8)) {
                                    break;
                                } else {
                                    i8++;
                                }
                            }
                            cArr[4] = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-_".charAt(i8 | 1);
                            valueExtractStatus = String.valueOf(cArr);
                        }
                        p builder2 = q.OooOoo0();
                        builder2.OooO0oo("_tcfd");
                        builder2.OooO(valueExtractStatus);
                        builder.OooO0o0();
                        // The rebuilt "_tcfd" parameter replaces the old one at the same position,
                        // so parameter order is kept.
                        n.OooOOoo((n) builder.OooOOOO, i7, (q) builder2.OooO0OO());
                        break;
                    } else {
                        i7++;
                    }
                }
                // Only the first "_tcf" event is rewritten, at its original index. The method then
                // returns and later "_tcf" events are left as they are.
                wrapper.OooO0oO(i6, builder);
                return;
            } else {
                i6++;
            }
        }
    }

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
    public final void setConditionalProperty(CacheEntry cacheEntry, Event dstEvent){
        Preconditions.checkNotEmpty(cacheEntry.key);
        Preconditions.checkNotNull(cacheEntry.title);
        Preconditions.checkNotNull(cacheEntry.level);
        Preconditions.checkNotEmpty(cacheEntry.level.name);
        getLogger().checkOnWorkerThread();
        checkInitialized();
        // Without identifiers nothing is stored or updated. When identifiers exist but the event
        // is not enabled, only updateUserProperty runs.
        if (hasIdentifiers(dstEvent)) {
            if (dstEvent.measurementEnabled) {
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
                        getExecutor().warn.log("Updating a conditional user property with different origin. name, origin, origin (from DB)", appContext.nameFormatter.formatUserPropertyName(cacheEntry1.level.name), cacheEntry1.title, cacheEntry4.title);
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
                        UserPropertyValue eventparam = new UserPropertyValue(((String) (appId)), cacheEntry1.title, level.name, level.timestamp, value);
                        Object propertyValue = eventparam.value;
                        String s1 = eventparam.name;
                        requireInitialized(database);
                        // A false result is logged and the method carries on, so the conditional
                        // property is still saved.
                        if (database.storeUserProperty(eventparam)) {
                            getExecutor().verbose.log("User property updated immediately", cacheEntry1.key, appContext.nameFormatter.formatUserPropertyName(s1), propertyValue);
                        } else {
                            getExecutor().error.log("(2)Too many active user properties, ignoring", ServiceLogger.formatAppId(cacheEntry1.key), appContext.nameFormatter.formatUserPropertyName(s1), propertyValue);
                        }
                        // The event goes out only when this call made the entry compressed and a
                        // body exists.
                        if (needPurge && cacheEntry1.body != null) {
                            applyDefaultEventParams(new EventRecord(cacheEntry1.body, cacheEntry1.size), dstEvent);
                        }
                    }
                    requireInitialized(database);
                    if (database.saveConditionalProperty(cacheEntry1)) {
                        getExecutor().verbose.log("Conditional property added", cacheEntry1.key, appContext.nameFormatter.formatUserPropertyName(cacheEntry1.level.name), cacheEntry1.level.getValue());
                    } else {
                        getExecutor().error.log("Too many conditional properties, ignoring", ServiceLogger.formatAppId(cacheEntry1.key), appContext.nameFormatter.formatUserPropertyName(cacheEntry1.level.name), cacheEntry1.level.getValue());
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
            addOrUpdate(dstEvent);
        }
    }

    public final HashMap cache = new HashMap<>();

    /**
     * Merges the _cmp click parameters from eventBundle into the campaign info stored on request,
     * then attaches the merged info to the bundle.
     */
    public final void updateCampaignInfo(AppSyncState request, com.google.android.gms.internal.measurement.u eventBundle) {
        this.getLogger().checkOnWorkerThread();
        this.checkInitialized();

        x0 builder = com.google.android.gms.internal.measurement.e.OooOo();

        AppContext2 appState = request.session;
        AppConfigRef parent = appState.worker;
        AppContext2.checkComponent(parent);
        parent.checkOnWorkerThread();

        byte[] payload = request.batchData;
        if (payload != null) {
            try {
                // If parsing fails, the error is logged and the merge starts from the empty
                // builder, so the stored campaign info is replaced by whatever this bundle
                // carries.
                builder = (com.google.android.gms.internal.measurement.d) BundleHelper.mergeFrom(
                        builder, payload);
            } catch (G0 e) {
                ServiceLogger logger = this.getExecutor();
                SyncKey syncKey = ServiceLogger.formatAppId(request.getAppId());
                logger.error.log(syncKey, "Failed to parse locally stored ad campaign info. appId");
            }
        }

        for (com.google.android.gms.internal.measurement.n param :
                (List<com.google.android.gms.internal.measurement.n>) eventBundle.OooOOOO()) {
            if (!param.OooOoo0().equals("_cmp")) {
                continue;
            }
            Object gclidObj = BundleHelper.getParamValue(param, "gclid");
            String gclid = gclidObj == null ? "" : (String) gclidObj;
            Object gbraidObj = BundleHelper.getParamValue(param, "gbraid");
            String gbraid = gbraidObj == null ? "" : (String) gbraidObj;
            Object gadSourceObj = BundleHelper.getParamValue(param, "gad_source");
            String gadSource = gadSourceObj == null ? "" : (String) gadSourceObj;
            // Only clicks carrying a gclid or a gbraid are merged. A gad_source alone is not
            // enough.
            if (gclid.isEmpty() && gbraid.isEmpty()) {
                continue;
            }
            Object clickTsObj = BundleHelper.getParamValue(param, "click_timestamp");
            long clickTs = (clickTsObj == null ? 0L : (Long) clickTsObj);
            // A missing, zero or negative click_timestamp falls back to the event's own timestamp,
            // so it can still be ordered against the stored click.
            if (clickTs <= 0L) {
                clickTs = param.OooOoO();
            }

            // Clicks reported through the install referrer API v2 are kept apart from the others.
            boolean isV2 = "referrer API v2".equals(BundleHelper.getParamValue(param, "_cis"));
            // A v2 click replaces the v2 fields only when strictly newer than the stored v2
            // timestamp. An equal or older click is ignored, so events can arrive in any order
            // without rolling the record back.
            if (isV2) {
                if (clickTs > ((com.google.android.gms.internal.measurement.e) builder.OooOOOO).OooOOo()) {
                    // An empty value clears the stored field rather than keeping the older click's
                    // value, so all fields always come from the same click.
                    if (gclid.isEmpty()) {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.OooOooo(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                    } else {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.Oooo000(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                                gclid);
                    }
                    if (gbraid.isEmpty()) {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.OooOoo0(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                    } else {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.OooOoo(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                                gbraid);
                    }
                    if (gadSource.isEmpty()) {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.OooOoO0(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                    } else {
                        builder.OooO0o0();
                        com.google.android.gms.internal.measurement.e.OooOoO(
                                (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                                gadSource);
                    }
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOo00(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                            clickTs);
                }
                continue;
            }
            // Other clicks follow the same newest-wins rule against their own timestamp, so the
            // two click sources never overwrite each other.
            if (clickTs > ((com.google.android.gms.internal.measurement.e) builder.OooOOOO).OooOOO()) {
                if (gclid.isEmpty()) {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOo0O(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                } else {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOo0o(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                            gclid);
                }
                if (gbraid.isEmpty()) {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOOoo(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                } else {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOo0(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                            gbraid);
                }
                if (gadSource.isEmpty()) {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOOOO(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO);
                } else {
                    builder.OooO0o0();
                    com.google.android.gms.internal.measurement.e.OooOOo0(
                            (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                            gadSource);
                }
                builder.OooO0o0();
                com.google.android.gms.internal.measurement.e.OooOOOo(
                        (com.google.android.gms.internal.measurement.e) builder.OooOOOO,
                        clickTs);
            }
        }

        // The bundle is only given campaign info when the merged result differs from the default
        // instance. An empty record is never attached.
        if (!((com.google.android.gms.internal.measurement.e) builder.OooO0OO()).equals(
                com.google.android.gms.internal.measurement.e.OooOoOO())) {
            com.google.android.gms.internal.measurement.e updated =
                    (com.google.android.gms.internal.measurement.e) builder.OooO0OO();
            eventBundle.OooO0o0();
            com.google.android.gms.internal.measurement.v.OooOo0(
                    (com.google.android.gms.internal.measurement.v) eventBundle.OooOOOO,
                    updated);
        }

        byte[] serialized = ((com.google.android.gms.internal.measurement.e) builder.OooO0OO())
                .OooO0OO();
        AppConfigRef current = appState.worker;
        AppContext2.checkComponent(current);
        current.checkOnWorkerThread();

        request.dirty |= request.batchData != serialized;
        request.batchData = serialized;

        // The app row is written only when some field is dirty. Otherwise the store is left
        // untouched.
        if (request.isDirty()) {
            ConfigStore database = this.database;
            requireInitialized(database);
            database.storeAppSyncState(request, false);
        }
    }

    /**
     * Reports whether the cached campaign entry for eventName should be treated as expired.
     */
    public final boolean isCampaignStale(String packageName, String eventName) {
        ConfigStore store = this.database;
        requireInitialized(store);
        AppSyncState source = store.getAppSyncState(packageName);
        HashMap map = this.cache;

        if (source != null) {
            Measurement mgr = this.getEventManager();
            // When the stored app state reports the same origin, the cached entry is dropped and
            // the campaign counts as stale regardless of its expiry.
            if (mgr.isSameOrigin(packageName, source.getOrigin())) {
                map.remove(eventName);
                return true;
            }
        }

        CacheEntry entry = (CacheEntry) map.get(eventName);
        // A missing entry counts as stale, so the first lookup for an event name always reports
        // true.
        if (entry == null) {
            return true;
        }
        getSettings().getClass();
        // At exactly expireTime the entry already counts as stale.
        return System.currentTimeMillis() >= entry.expiresMillis;
    }


    /**
     * Returns the DMA consent settings for appId, cached per app in configCache.
     */
    public final ConsentResult getDmaConsentSettings(String appId) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        HashMap map = this.configCache;
        ConsentResult confirm = (ConsentResult)map.get(appId);
        // The first lookup per appId reads the database and caches the result. If fromCursor
        // returns null, the stored null reads back as a miss, so that appId is queried again on
        // every call.
        if (confirm == null) {
            ConfigStore service = this.database;
            requireInitialized(service);
            Checks.checkNotNull(appId);
            service.checkOnWorkerThread();
            service.checkInitialized();
            String[] whereArgs = new String[1];
            whereArgs[0] = appId;
            // appId goes in as a bound argument, and the query returns at most one row.
            ConsentResult fromDbString = ConsentResult.fromCursor(service.rawQuery("select dma_consent_settings from consent_settings where app_id=? limit 1;", whereArgs));
            map.put(appId, fromDbString);
            return fromDbString;
        }
        else return confirm;
    }

    public final MeasurementContext getAnalytics() {
        AppContext2 appContext2 = this.appContext;
        util.Checks.checkNotNull(appContext2);
        return appContext2.config;
    }

    /**
     * Sends at most one queued batch for appId per call; busy stays true for the whole attempt.
     */
    public final void applyConfig(String appId) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        busy = true;

        try {
            Boolean useService = appContext.getService().useService;
            // A null setting means the service choice is not made yet, so nothing is sent and no
            // retry is scheduled.
            if (useService == null) {
                getExecutor().warn.log("Upload data called on the client side before use of service was decided");
                return;
            }

            if (useService) {
                getExecutor().error.log("Upload called in the client side when service should be used");
                return;
            }

            // A nonzero batch start time defers this request to a retry instead of starting a
            // second upload.
            if (batchStartTime > 0L) {
                scheduleRetry();
                return;
            }

            BundleHelper networkMonitor = connectivity;
            requireInitialized(connectivity);

            // Offline requests are retried later, whereas an empty queue or a null batch or
            // payload just returns.
            if (!connectivity.isNetworkConnected()) {
                getExecutor().verbose.log("Network not connected, ignoring upload request");
                scheduleRetry();
                return;
            }

            ConfigStore queue = database;
            requireInitialized(queue);
            if (!queue.hasUploadBatches(appId)) {
                getExecutor().verbose.log(appId, "[sgtm] Upload queue has no batches for appId");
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

            getExecutor().verbose.log("[sgtm] Uploading data from upload queue. appId, type, url", appId, batch.type, batch.url);
            com.google.android.gms.internal.measurement.t payload = batch.payload;
            byte[] bytes = payload.OooO0OO();
            // The payload is formatted for the log only at this level, so quieter logging skips
            // that cost.
            if (getExecutor().isLoggable(2)) {
                BundleHelper uploader = bundleUtils;
                requireInitialized(uploader);
                String logData = uploader.toDebugString(payload);
                getExecutor().verbose.log("[sgtm] Uploading data from upload queue. appId, uncompressed size, data", appId, bytes.length, logData);
            }

            // Set before the send; the callback receives appId and the batch for handling the
            // result.
            active = true;
            BundleHelper sender = connectivity;
            requireInitialized(sender);
            sender.upload(appId, new EventConfig(batch.url, batch.headers, batch.type, null), payload, new UploadCallbackStub(this, appId, batch, 22));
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

        getExecutor().verbose.log(event.packageName, oldconsent, "Setting DMA consent for package");
        getLogger().checkOnWorkerThread();

        checkInitialized();
        // Read before the cache and database change, so it is the state before this update.
        ConsentStatus sc1 = ConsentResult.fromBundle(100, buildConsentBundle(event.packageName)).getConsentState();
        configCache.put(event.packageName, oldconsent);

        ConfigStore stor = database;
        requireInitialized(stor);
        util.Checks.checkNotNull(event.packageName);
        util.Checks.checkNotNull(oldconsent);
        stor.checkOnWorkerThread();
        stor.checkInitialized();

        ConsentDefaults cfg = stor.loadConsent(event.packageName);

        ConsentDefaults cfg2 = ConsentDefaults.DEFAULT;
        // Identity comparison against the shared DEFAULT instance; a matching default is written
        // out explicitly.
        if (cfg == cfg2) {
            stor.saveConsent(event.packageName, cfg2);
        }

        ContentValues val = new ContentValues();
        val.put("app_id", event.packageName);
        val.put("dma_consent_settings", oldconsent.serialized);
        stor.updateConsentSettings(val);

        // Recomputed after the update and compared with sc1 below.
        ConsentStatus sc2 = ConsentResult.fromBundle(100, buildConsentBundle(event.packageName)).getConsentState();

        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        // A _dcu event is emitted only when the consent flips between denied and granted.
        boolean denied_to_granted =
                sc1 == ConsentStatus.DENIED && sc2 == ConsentStatus.GRANTED;
        boolean granted_to_denied =
                sc1 == ConsentStatus.GRANTED && sc2 == ConsentStatus.DENIED;
        if (denied_to_granted || granted_to_denied) {
            getExecutor().verbose.log(event.packageName, "Generated _dcu event for");

            Bundle dcuparams = new Bundle();
            ConfigStore config = database;
            requireInitialized(config);
            DailyStats totals = config.getDailyStats(getDayIndex(),
                    event.packageName, false, false, false, false);
            // _r is set only while today's event count is under the per-package limit; the
            // realtime count is only logged.
            if (totals.eventCount < getAnalytics().getInt(event.packageName, FeatureFlags.dcuRealtimeEventLimit)) {
                dcuparams.putLong("_r", 1L);

                ConfigStore realtimeStore = database;
                requireInitialized(realtimeStore);
                DailyStats totalsrealtime = realtimeStore.getDailyStats(getDayIndex(),
                        event.packageName, false, false, true, false);

                getExecutor().verbose
                        .log(
                                event.packageName, totalsrealtime.eventCount, "_dcu realtime event count");
            }

            // Logged whenever the state flips, with or without _r.
            scheduler.logEvent(event.packageName, "_dcu", dcuparams);
        }
    }

    public final void setStorageConsent(Event event) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        util.Checks.checkNotEmpty(event.packageName);

        ConsentDefaults scf = ConsentDefaults.fromString(event.consentSource, event.storageConsent);
        loadValue(event.packageName);
        getExecutor().verbose.log(event.packageName, scf, "Setting storage consent for package");
        getLogger().checkOnWorkerThread();

        checkInitialized();

        // The cache is updated before the database write.
        deniedConsent.put(event.packageName, scf);
        ConfigStore db = database;
        requireInitialized(db);
        db.saveConsent(event.packageName, scf);
    }

    public final ConsentStore getSettingsStore() {
        ConsentStore store = this.consentStore;
        requireInitialized(store);
        return store;
    }

    public final Measurement getEventManager() {
        AppContext2 appContext = this.appContext;
        util.Checks.checkNotNull(appContext);
        Measurement eventManager = appContext.eventManager;
        AppContext2.checkComponent(eventManager);
        return eventManager;
    }

    public final AudienceComponent getAudienceEvaluator() {
        return new AudienceComponent(this);
    }

    public final BundleHelper getUploadSender() {
        BundleHelper sender = this.bundleUtils;
        requireInitialized(sender);
        return sender;
    }

    public long uploadRetryDelay;

    /**
     * Validates, throttles and stores one logged event for the given app.
     */
    public final void handleEvent(EventRecord eventParcel, Event appInfo) {
        Preconditions.checkNotNull(appInfo);
        String consentString = appInfo.storageConsent;
        long gmpVersion = appInfo.gmpVersion;
        String sessionToken = appInfo.healthMonitor;
        String appVersion = appInfo.appVersion;
        String appStore = appInfo.appStore;
        String appId = appInfo.packageName;
        Preconditions.checkNotEmpty(appId);
        // startNanos feeds the timing log at the end. The method must run on the worker thread
        // after initialization, and every check below relies on that.
        long startNanos = System.nanoTime();
        getLogger().checkOnWorkerThread();
        checkInitialized();
        getUploadSender();
        String gmpAppId = appInfo.gmpAppId;
        String admobAppId = appInfo.admobAppId;
        // An event is dropped silently when the app has neither a GMP nor an AdMob app id. Stored
        // metadata is not refreshed in this case.
        if (TextUtils.isEmpty(gmpAppId) && TextUtils.isEmpty(admobAppId)) {
            return;
        }
        boolean measurementEnabled = appInfo.measurementEnabled;
        // With measurement disabled, stored app metadata is still refreshed, but nothing is
        // logged.
        if (!measurementEnabled) {
            addOrUpdate(appInfo);
            return;
        }
        String eventName = eventParcel.name;
        if (getSettingsStore().isEventBlocked(appId, eventName)) {
            getExecutor().error
                    .log(ServiceLogger.formatAppId(appId), appContext.getNameFormatter().formatEventName(eventName),
                    "Dropping blocked event. appId");
            // The app counts as blacklisted when either upload blacklist setting equals "1". Any
            // other value, including a missing setting, leaves it unblacklisted.
            boolean blacklisted = true;
            if (!"1".equals(getSettingsStore().getSetting(appId, "measurement.upload.blacklist_internal"))
                    && !"1".equals(getSettingsStore().getSetting(appId, "measurement.upload.blacklist_public"))) {
                blacklisted = false;
            }
            // A blocked "_err" event does not report a further error, so error events cannot feed
            // back into themselves.
            if (!blacklisted && !"_err".equals(eventName)) {
                getEventManager();
                Measurement.reportError(scheduler, appId, 11, "_ev", eventParcel.name, 0);
            }
            if (blacklisted) {
                AppSyncState blockedApp = getUploadQueue().getAppSyncState(appId);
                if (blockedApp != null) {
                    AppContext2 blockedContext = blockedApp.session;
                    AppConfigRef worker = blockedContext.worker;
                    AppContext2.checkComponent(worker);
                    worker.checkOnWorkerThread();
                    long fetchedTime = blockedApp.lastSyncTime;
                    AppConfigRef worker2 = blockedContext.worker;
                    AppContext2.checkComponent(worker2);
                    worker2.checkOnWorkerThread();
                    // The later of the last successful fetch and the last failed fetch is used.
                    // Math.abs keeps a clock that moved backwards from suppressing the refetch.
                    long lastFetch = Math.max(fetchedTime, blockedApp.retryTime);
                    getSettings();
                    long elapsed = Math.abs(System.currentTimeMillis() - lastFetch);
                    getAnalytics();
                    // Example: if the last fetch was 2 hours ago and fetchInterval is 1 hour, the
                    // config is fetched again. A blocked event never reaches storage either way.
                    if (elapsed > (Long) FeatureFlags.fetchInterval.get(null)) {
                        getExecutor().debug.log("Fetching config for blocked app");
                        fetchRemoteConfig(blockedApp);
                    }
                }
            }
            return;
        }
        EventBuilder builder = EventBuilder.from(eventParcel);
        Measurement eventManager = getEventManager();
        MeasurementContext paramConfig = getAnalytics();
        // The per-app parameter limit is clamped to the range 25..100. A configured value of 10
        // becomes 25, and 500 becomes 100.
        eventManager.trimEventParams(builder,
                Math.max(Math.min(paramConfig.getInt(appId, FeatureFlags.maxEventParams), 100), 25));
        // The item limit is clamped to the range 10..35.
        int maxItems = Math.max(Math.min(getAnalytics().getInt(appId, FeatureFlags.maxItems), 35), 10);
        Bundle builderParams = (Bundle) builder.params;
        Set<String> keys = builderParams.keySet();
        // The loop walks a sorted copy of the keys, not the bundle's live key set.
        for (String key : new TreeSet<>(keys)) {
            if ("items".equals(key)) {
                getEventManager().trimItems(builderParams.getParcelableArray(key), maxItems);
            }
        }
        EventRecord event = builder.build();
        String origin = event.origin;
        String name = event.name;
        if (getExecutor().isLoggable(2)) {
            getExecutor().info.log(appContext.getNameFormatter().formatEvent(event), "Logging event");
        }
        // The metadata refresh, stats updates and inserts below share one transaction. Returns
        // that call setTransactionSuccessful first commit that work even though the event is
        // dropped.
        getUploadQueue().beginTransaction();
        try {
            addOrUpdate(appInfo);
            boolean isPurchase = "ecommerce_purchase".equals(name) || "purchase".equals(name)
                    || "refund".equals(name);
            boolean isIap = "_iap".equals(name);
            AdListener params = event.params;
            if (isIap || isPurchase) {
                String currency = params.getCurrency();
                BaseBundle paramBundle = params.bundle;
                long value;
                if (isPurchase) {
                    // Purchase values are stored in micros. For example, 12.5 becomes 12,500,000.
                    double micros = params.getValue() * 1E06;
                    // A zero double value falls back to a long "value" parameter. For example, a
                    // long 3 becomes 3,000,000.
                    if (micros == 0.0) {
                        micros = paramBundle.getLong("value") * 1E06;
                    }
                    // The negated comparisons also reject NaN. Values outside the long range are
                    // dropped rather than letting Math.round saturate. The transaction still
                    // commits.
                    if (!(micros <= 9.223372036854776E18) || !(micros >= -9.223372036854776E18)) {
                        getExecutor().error
                                .log(ServiceLogger.formatAppId(appId), micros, "Data lost. Currency value is too big. appId");
                        getUploadQueue().setTransactionSuccessful();
                        return;
                    }
                    value = Math.round(micros);
                    // Refunds are negated so that they reduce the lifetime value.
                    if ("refund".equals(name)) {
                        value = -value;
                    }
                } else {
                    // The "_iap" value is taken as a long with no micros scaling.
                    value = paramBundle.getLong("value");
                }
                if (!TextUtils.isEmpty(currency)) {
                    // Locale.US keeps the case mapping independent of the device locale. For
                    // example, "usd" gives "_ltv_USD", while "US1" fails the three-letter check
                    // and is skipped.
                    String upperCurrency = currency.toUpperCase(Locale.US);
                    if (upperCurrency.matches("[A-Z]{3}")) {
                        String propertyName = "_ltv_" + upperCurrency;
                        UserPropertyValue existing = getUploadQueue().getUserProperty(appId, propertyName);
                        UserPropertyValue lifetimeValue;
                        // An existing Long total is increased by this value. A missing or non-Long
                        // total starts over at this value.
                        if (existing != null && existing.value instanceof Long) {
                            long current = (Long) existing.value;
                            String propertyOrigin = event.origin;
                            getSettings();
                            long now = System.currentTimeMillis();
                            Long total = current + value;
                            lifetimeValue = new UserPropertyValue(appId, propertyOrigin, propertyName, now, total);
                        } else {
                            ConfigStore database = getUploadQueue();
                            // The count keeps one slot free for the new currency. The query skips
                            // the newest keepCount "_ltv_" rows and deletes up to 10 after them.
                            // With maxCurrencies = 5, ranks 5 to 14 by set_timestamp are removed.
                            // The '!' escape makes the underscores in the LIKE pattern literal.
                            int keepCount = getAnalytics().getInt(appId, FeatureFlags.maxCurrencies) - 1;
                            Preconditions.checkNotEmpty(appId);
                            database.checkOnWorkerThread();
                            database.checkInitialized();
                            try {
                                // Drops the oldest lifetime-value properties beyond the allowed count.
                                database.getDatabase()
                                        .execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '!_ltv!_%' escape '!'order by set_timestamp desc limit ?,10);",
                                        new String[]{appId, appId, String.valueOf(keepCount)});
                            } catch (SQLiteException e) {
                                // A pruning failure is only logged, and the insert below is still
                                // attempted.
                                database.getLogger().warn
                                        .log(ServiceLogger.formatAppId(appId), e, "Error pruning currencies. appId");
                            }
                            String propertyOrigin = event.origin;
                            getSettings();
                            long now = System.currentTimeMillis();
                            Long total = value;
                            lifetimeValue = new UserPropertyValue(appId, propertyOrigin, propertyName, now, total);
                        }
                        // A refused insert reports an error, but the event itself is still
                        // processed.
                        if (!getUploadQueue().storeUserProperty(lifetimeValue)) {
                            getExecutor().warn
                                    .log("Too many unique user properties are set. Ignoring user property. appId",
                                    ServiceLogger.formatAppId(appId),
                                    appContext.getNameFormatter().formatUserPropertyName(lifetimeValue.name),
                                    lifetimeValue.value);
                            getEventManager();
                            Measurement.reportError(scheduler, appId, 9, null, null, 0);
                        }
                    }
                }
            }
            boolean isPublic = Measurement.isPublicEvent(name);
            boolean isError = "_err".equals(name);
            getEventManager();
            // The count is one more than getEventCount(params).
            long eventCount = Measurement.getEventCount(params) + 1L;
            DailyStats stats = getUploadQueue()
                    .updateDailyStats(getDayIndex(), appId, eventCount, true, isPublic, false, isError, false, false,
                    false);
            getAnalytics();
            // Example: with a daily limit of 100,000, counts of 100,001, 101,001 and so on give
            // overDaily values of 1, 1001 and so on. Only those counts are logged, so the warning
            // appears once per 1000 dropped events.
            long overDaily = stats.events - ((Integer) FeatureFlags.maxEventsPerDay.get(null)).intValue();
            if (overDaily > 0L) {
                if (overDaily % 1000L == 1L) {
                    getExecutor().warn
                            .log(ServiceLogger.formatAppId(appId), stats.events,
                            "Data loss. Too many events logged. appId, count");
                }
                getUploadQueue().setTransactionSuccessful();
                return;
            }
            if (isPublic) {
                getAnalytics();
                long overPublic = stats.publicEvents
                        - ((Integer) FeatureFlags.maxPublicEventsPerDay.get(null)).intValue();
                if (overPublic > 0L) {
                    if (overPublic % 1000L == 1L) {
                        getExecutor().warn
                                .log(ServiceLogger.formatAppId(appId), stats.publicEvents,
                                "Data loss. Too many public events logged. appId, count");
                    }
                    getEventManager();
                    Measurement.reportError(scheduler, appId, 16, "_ev", event.name, 0);
                    getUploadQueue().setTransactionSuccessful();
                    return;
                }
            }
            // The error-event limit is clamped to the range 0..1,000,000. The warning fires only
            // for the first event past the limit.
            if (isError) {
                long overError = stats.errorEvents
                        - Math.max(0, Math.min(1000000, getAnalytics().getInt(appId, FeatureFlags.maxErrorEventsPerDay)));
                if (overError > 0L) {
                    if (overError == 1L) {
                        getExecutor().warn
                                .log(ServiceLogger.formatAppId(appId), stats.errorEvents,
                                "Too many error events logged. appId, count");
                    }
                    getUploadQueue().setTransactionSuccessful();
                    return;
                }
            }
            Bundle eventBundle = params.copyBundle();
            getEventManager().putParam(eventBundle, "_o", origin);
            if (getEventManager().isDebugEnabled(appId, appInfo.stringValue)) {
                getEventManager().putParam(eventBundle, "_dbg", 1L);
                getEventManager().putParam(eventBundle, "_r", 1L);
            }
            // A session-start event carries the current "_sno" user property, but only when that
            // property holds a Long.
            if ("_s".equals(name)) {
                UserPropertyValue sessionNumber = getUploadQueue().getUserProperty(appId, "_sno");
                if (sessionNumber != null && sessionNumber.value instanceof Long) {
                    getEventManager().putParam(eventBundle, "_sno", sessionNumber.value);
                }
            }
            MeasurementContext aiConfig = getAnalytics();
            boolean parseAiValue = aiConfig.isEnabled(null, FeatureFlags.parseAdImpressionValue);
            // Only ad-impression events from origin "am" with a String value are converted. An
            // unparsable string is kept as it is.
            if (parseAiValue && Objects.equals(origin, "am") && name.equals("_ai")) {
                Object rawValue = eventBundle.get("value");
                if (rawValue != null && rawValue instanceof String) {
                    try {
                        double parsed = Double.parseDouble((String) rawValue);
                        eventBundle.remove("value");
                        eventBundle.putDouble("value", parsed);
                    } catch (NumberFormatException e) {
                        // A non-numeric value is kept as a string.
                    }
                }
            }
            // Excess stored events are pruned before this event is inserted.
            long deletedCount = getUploadQueue().deleteExcessEvents(appId);
            if (deletedCount > 0L) {
                getExecutor().error
                        .log(ServiceLogger.formatAppId(appId), deletedCount,
                        "Data lost. Too many events stored on disk, deleted. appId");
            }
            RawEvent rawEvent = new RawEvent(appContext, event.origin, appId, event.name, event.timestamp, 0L,
                    eventBundle);
            String rawName = rawEvent.name;
            EventCounts counts = getUploadQueue().getEventCounts("events", appId, rawName);
            EventCounts updatedCounts;
            if (counts == null) {
                long eventNameCount = getUploadQueue().getEventNameCount(appId);
                MeasurementContext namesConfig = getAnalytics();
                Flag maxEventNames = FeatureFlags.maxEventNames;
                // Only public events are refused for a new name once the clamped limit is reached.
                // The limit range is 500..2000. A non-public event with a new name is always
                // counted and stored.
                if (eventNameCount >= Math.max(Math.min(namesConfig.getInt(appId, maxEventNames), 2000), 500)
                        && isPublic) {
                    getExecutor().warn
                            .log("Too many event names used, ignoring event. appId, name, supported count",
                            ServiceLogger.formatAppId(appId), appContext.getNameFormatter().formatEventName(rawName),
                            Math.max(Math.min(getAnalytics().getInt(appId, maxEventNames), 2000), 500));
                    getEventManager();
                    Measurement.reportError(scheduler, appId, 8, null, null, 0);
                    return;
                }
                updatedCounts = new EventCounts(appId, rawName, rawEvent.timestamp);
            } else {
                // A known name carries the previous event's timestamp into the raw event and
                // increments the stored counts.
                rawEvent = rawEvent.withPreviousTimestamp(appContext, counts.lastEventTimestamp);
                updatedCounts = counts.increment(rawEvent.timestamp);
            }
            getUploadQueue().putEventCounts("events", updatedCounts);
            getLogger().checkOnWorkerThread();
            checkInitialized();
            Preconditions.checkNotEmpty(rawEvent.appId);
            Preconditions.checkArgument(rawEvent.appId.equals(appId));
            u eventMetadata = v.o000oo0O();
            eventMetadata.Oooo000();
            eventMetadata.OoooO0();
            if (!TextUtils.isEmpty(appId)) {
                eventMetadata.OooOOo0(appId);
            }
            if (!TextUtils.isEmpty(appStore)) {
                eventMetadata.OooOo(appStore);
            }
            if (!TextUtils.isEmpty(appVersion)) {
                eventMetadata.OooOoOO(appVersion);
            }
            if (!TextUtils.isEmpty(sessionToken)) {
                eventMetadata.OoooOO0(sessionToken);
            }
            long appVersionCode = appInfo.appVersionCode;
            // Integer.MIN_VALUE marks an unknown version code, and in that case the field is left
            // unset.
            if (appVersionCode != -2147483648L) {
                eventMetadata.OooOoO0((int) appVersionCode);
            }
            eventMetadata.OooOoo(gmpVersion);
            if (!TextUtils.isEmpty(gmpAppId)) {
                eventMetadata.Oooo0oO(gmpAppId);
            }
            Preconditions.checkNotNull(appId);
            // Stored per-app consent is merged with the consent string passed in for this event.
            ConsentDefaults consent = loadValue(appId)
                    .merge(ConsentDefaults.fromString(100, consentString));
            eventMetadata.OooOooO(consent.serialize());
            if (((v) eventMetadata.OooOOOO).Oooo0oO().isEmpty() && !TextUtils.isEmpty(admobAppId)) {
                eventMetadata.OooOOO(admobAppId);
            }
            W1.OooO00o();
            boolean sendConsent = getAnalytics().isEnabled(appId, FeatureFlags.sendConsent);
            ConsentType adStorage = ConsentType.AD_STORAGE;
            if (sendConsent) {
                getEventManager();
                if (Measurement.shouldSendConsent(appId)) {
                    eventMetadata.OooOo0O(appInfo.storageConsent);
                    long consentBits = appInfo.consentBits;
                    // Without ad-storage consent, bit 0 is cleared and bit 5 is set.
                    if (!consent.isGranted(adStorage) && consentBits != 0L) {
                        // Example: consentBits 0x03 without ad-storage consent become 0x22.
                        consentBits = consentBits & ~1L | 0x20L;
                    }
                    // The flag is true only when the bit field is exactly 1 after adjustment.
                    eventMetadata.OooOOO0(consentBits == 1L);
                    // Bits 0 through 6 each map to one boolean field. Higher bits are ignored.
                    if (consentBits != 0L) {
                        g consentBuilder = h.OooOOO();
                        consentBuilder.OooO((consentBits & 1L) != 0L);
                        consentBuilder.OooOO0O((consentBits & 2L) != 0L);
                        consentBuilder.OooOO0o((consentBits & 4L) != 0L);
                        consentBuilder.OooOOO0((consentBits & 8L) != 0L);
                        consentBuilder.OooO0oo((consentBits & 0x10L) != 0L);
                        consentBuilder.OooO0oO((consentBits & 0x20L) != 0L);
                        consentBuilder.OooOO0((consentBits & 0x40L) != 0L);
                        eventMetadata.OooO((h) consentBuilder.OooO0OO());
                    }
                }
            }
            long certificateHash = appInfo.certificateHash;
            if (certificateHash != 0L) {
                eventMetadata.OooOo0o(certificateHash);
            }
            eventMetadata.OooOoO(appInfo.gmpVersion);
            ArrayList activeIds = getUploadSender().getActiveIds();
            if (activeIds != null) {
                eventMetadata.OooOo00(activeIds);
            }
            if (getAnalytics().isEnabled(null, FeatureFlags.metadataCleanup)) {
                eventMetadata.Oooo0OO();
            }
            ConsentDefaults storedConsent = loadValue(appId)
                    .merge(ConsentDefaults.fromString(100, consentString));
            boolean adStorageGranted = storedConsent.isGranted(adStorage);
            boolean adIdTrackingEnabled = appInfo.adIdTrackingEnabled;
            // The advertising id is attached only when ad storage is granted and ad-id tracking is
            // enabled.
            if (adStorageGranted && adIdTrackingEnabled) {
                Pair pair;
                if (storedConsent.isGranted(adStorage)) {
                    pair = advertisingIdManager.getAdvertisingIdInfo(appId);
                } else {
                    pair = new Pair<>("", Boolean.FALSE);
                }
                if (!TextUtils.isEmpty((CharSequence) pair.first) && adIdTrackingEnabled) {
                    eventMetadata.OoooO0O((String) pair.first);
                    Object second = pair.second;
                    if (second != null) {
                        eventMetadata.OooOo0((Boolean) second);
                    }
                    // The check keeps an "_fx" event from triggering another "_fx", and an
                    // all-zero id never triggers one.
                    if (!rawEvent.name.equals("_fx")
                            && !((String) pair.first).equals("00000000-0000-0000-0000-000000000000")) {
                        AppSyncState storedApp = getUploadQueue().getAppSyncState(appId);
                        if (storedApp != null) {
                            AppContext2 storedContext = storedApp.session;
                            AppConfigRef worker = storedContext.worker;
                            AppContext2.checkComponent(worker);
                            worker.checkOnWorkerThread();
                            if (storedApp.isFxPending) {
                                updateUserProperty(appId, false, null, null);
                                Bundle fxParams = new Bundle();
                                AppConfigRef worker2 = storedContext.worker;
                                AppContext2.checkComponent(worker2);
                                worker2.checkOnWorkerThread();
                                Long previousFirstOpen = storedApp.previousFirstOpenCount;
                                if (previousFirstOpen != null) {
                                    // A negative previous first-open count is sent as 0.
                                    fxParams.putLong("_pfo", Math.max(0L, previousFirstOpen.longValue()));
                                }
                                AppConfigRef worker3 = storedContext.worker;
                                AppContext2.checkComponent(worker3);
                                worker3.checkOnWorkerThread();
                                Long uwa = storedApp.uwaValue;
                                if (uwa != null) {
                                    fxParams.putLong("_uwa", uwa);
                                }
                                fxParams.putLong("_r", 1L);
                                // The "_fx" event goes through scheduler, not through a
                                // recursive call into this method.
                                scheduler.logEvent(appId, "_fx", fxParams);
                            }
                        }
                    }
                }
            }
            appContext.getDeviceInfo().checkInitialized();
            eventMetadata.Oooo00o(Build.MODEL);
            appContext.getDeviceInfo().checkInitialized();
            String osVersion = Build.VERSION.RELEASE;
            eventMetadata.OooO0o0();
            v.oooo00o((v) eventMetadata.OooOOOO, osVersion);
            // The time zone offset is narrowed to int.
            eventMetadata.Oooo0((int) appContext.getDeviceInfo().getTimeZoneOffset());
            eventMetadata.o000oOoO(appContext.getDeviceInfo().getLocaleString());
            eventMetadata.Oooo0O0(appInfo.level);
            if (appContext.isTestEnvironment()) {
                eventMetadata.OoooOOO();
                if (!TextUtils.isEmpty(null)) {
                    eventMetadata.OooO0o0();
                    v.o000OO00((v) eventMetadata.OooOOOO, null);
                    throw null;
                }
            }
            AppSyncState appMetadata = getUploadQueue().getAppSyncState(appId);
            boolean realtime = false;
            // The first event for an app creates its metadata with bundle index and times set to
            // 0. The hashed ad id is stored only with ad-storage consent.
            if (appMetadata == null) {
                appMetadata = new AppSyncState(appContext, appId);
                appMetadata.setAppInstanceId(generateRandomId(storedConsent));
                appMetadata.setVersion(appInfo.firstOpenTime);
                appMetadata.setAlias(gmpAppId);
                if (storedConsent.isGranted(adStorage)) {
                    appMetadata.setAdIdHash(advertisingIdManager.hashAdvertisingId(appId, adIdTrackingEnabled));
                }
                appMetadata.setBundleIndex(0L);
                appMetadata.setStartTime(0L);
                appMetadata.setEndTime(0L);
                appMetadata.setChannel(appVersion);
                appMetadata.setSequenceNumber(appVersionCode);
                appMetadata.setSourceUri(appStore);
                appMetadata.setSentTime(gmpVersion);
                appMetadata.setPingTime(appInfo.certificateHash);
                appMetadata.setEnabled(measurementEnabled);
                appMetadata.setSentTime(appInfo.gmpVersion);
                ConfigStore database = getUploadQueue();
                database.storeAppSyncState(appMetadata, false);
            }
            // The app instance id is sent only when analytics storage is granted.
            if (storedConsent.isAnalyticsGranted() && !TextUtils.isEmpty(appMetadata.getAppInstanceId())) {
                String appInstanceId = appMetadata.getAppInstanceId();
                Preconditions.checkNotNull(appInstanceId);
                eventMetadata.OooOOoo(appInstanceId);
            }
            if (!TextUtils.isEmpty(appMetadata.getName())) {
                String firebaseInstanceId = appMetadata.getName();
                Preconditions.checkNotNull(firebaseInstanceId);
                eventMetadata.Oooo0o(firebaseInstanceId);
            }
            List userProperties = getUploadQueue().getUserProperties(appId);
            for (int i = 0; i < userProperties.size(); i++) {
                D propertyBuilder = E.OooOoO();
                String propertyName = ((UserPropertyValue) userProperties.get(i)).name;
                propertyBuilder.OooO0o0();
                E.OooOOo0((E) propertyBuilder.OooOOOO, propertyName);
                long timestamp = ((UserPropertyValue) userProperties.get(i)).timestamp;
                propertyBuilder.OooO0o0();
                E.OooOo0((E) propertyBuilder.OooOOOO, timestamp);
                getUploadSender().setUserPropertyValue(propertyBuilder, ((UserPropertyValue) userProperties.get(i)).value);
                eventMetadata.OooOO0O(propertyBuilder);
                // For the "_sid" property, a stored non-zero hash is compared with the hash of the
                // session token, which is 0 when the token is empty. When they differ, the
                // metadata is marked.
                if ("_sid".equals(((UserPropertyValue) userProperties.get(i)).name)) {
                    AppConfigRef worker = appMetadata.session.worker;
                    AppContext2.checkComponent(worker);
                    worker.checkOnWorkerThread();
                    if (appMetadata.storedHash != 0L) {
                        BundleHelper protoUtils = getUploadSender();
                        long tokenHash;
                        if (TextUtils.isEmpty(sessionToken)) {
                            tokenHash = 0L;
                        } else {
                            tokenHash = protoUtils.hashBytes(sessionToken.getBytes(Charset.forName("UTF-8")));
                        }
                        AppConfigRef worker2 = appMetadata.session.worker;
                        AppContext2.checkComponent(worker2);
                        worker2.checkOnWorkerThread();
                        if (tokenHash != appMetadata.storedHash) {
                            eventMetadata.OooO0o0();
                            v.o000Oo00((v) eventMetadata.OooOOOO);
                        }
                    }
                }
            }
            // A failed metadata insert skips the raw event insert but leaves the transaction to
            // commit at the end of the try.
            storeRawEvent: {
                long metadataRowId;
                try {
                    metadataRowId = getUploadQueue().insertEventMetadata((v) eventMetadata.OooO0OO());
                } catch (IOException e) {
                    getExecutor().warn
                            .log(ServiceLogger.formatAppId(eventMetadata.OoooOOO()), e,
                            "Data loss. Failed to insert raw event metadata. appId");
                    break storeRawEvent;
                }
                ConfigStore database = getUploadQueue();
                AdListener rawParams = rawEvent.params;
                // The event is flagged when it carries "_r" or is a conversion event still under the daily limit.
                if (rawParams != null) {
                    Iterator iterator = rawParams.iterator();
                    while (true) {
                        if (iterator.hasNext()) {
                            if (!"_r".equals((String) iterator.next())) {
                                continue;
                            }
                        } else {
                            // This reads the daily stats without updating them. A non-conversion
                            // event, or one at the realtime limit, stays non-realtime.
                            boolean conversion = getSettingsStore().isConversionEvent(rawEvent.appId, rawEvent.name);
                            DailyStats dailyStats = getUploadQueue()
                                    .getDailyStats(getDayIndex(), rawEvent.appId, false, false, false, false);
                            if (!conversion) {
                                break;
                            }
                            long realtimeCount = dailyStats.realtimeEvents;
                            MeasurementContext realtimeConfig = getAnalytics();
                            if (realtimeCount >= realtimeConfig.getInt(rawEvent.appId,
                                    FeatureFlags.maxRealtimeEventsPerDay)) {
                                break;
                            }
                        }
                        realtime = true;
                        break;
                    }
                }
                if (database.insertRawEvent(rawEvent, metadataRowId, realtime)) {
                    // A stored raw event resets the upload retry delay.
                    uploadRetryDelay = 0L;
                }
            }
            getUploadQueue().setTransactionSuccessful();
        } finally {
            getUploadQueue().endTransaction();
        }
        // This runs only after the transaction has ended, whether it committed or rolled back.
        endFetch();
        // Adding 500,000 ns rounds to the nearest millisecond. For example, 2,600,000 ns logs as 3
        // ms.
        getExecutor().info
                .log((System.nanoTime() - startNanos + 500000L) / 1000000L, "Background event processing time, ms");
    }
    public boolean mainThreadLooper;
    public ArrayList idsGroup;

    public final AppSyncState addOrUpdate(Event appInfoMeasurementData) {
        getLogger().checkOnWorkerThread();
        checkInitialized();

        // Validate input
        Checks.checkNotNull(appInfoMeasurementData);
        String appInfoClientAppId = appInfoMeasurementData.packageName;
        // The package name is the key for the store, the pending map and the properties, so it
        // must not be null or empty.
        Checks.checkNotEmpty(appInfoClientAppId);

        String packageName = appInfoMeasurementData.packageName;
        if (!packageName.isEmpty()) {
            // Only a non-empty target package registers a pending value; an empty one leaves any
            // earlier entry for this app in place.
            aggregateMap.put(appInfoClientAppId, new TemporaryId(this, packageName));
        }

        ConfigStore appInfoStore = database;
        requireInitialized(appInfoStore);

        AppSyncState appInfo = appInfoStore.getAppSyncState(appInfoClientAppId);

        ConsentDefaults consent = loadValue(appInfoClientAppId);
        // Consent carried by this event is merged over the stored consent. The merged state alone
        // decides whether the instance id and the ad id hash may be set.
        ConsentDefaults consentCache = ConsentDefaults.fromString(100, appInfoMeasurementData.storageConsent);
        ConsentDefaults mergedState = consent.merge(consentCache);

        boolean isUpToDate = appInfoMeasurementData.adIdTrackingEnabled;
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
            appInfo = new AppSyncState(appContext, appInfoClientAppId);
            if (mergedState.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInfo.setAppInstanceId(generateRandomId(mergedState));
            }
            if (mergedState.isGranted(ConsentType.AD_STORAGE)) {
                appInfo.setAdIdHash(advertisingId);
            }
        } else {
            boolean instanceIdReplaced = false;
            if (mergedState.isGranted(ConsentType.AD_STORAGE) && advertisingId != null) {
                AppContext2 appContext = appInfo.session;
                AppConfigRef worker = appContext.worker;
                AppContext2.checkComponent(worker);
                worker.checkOnWorkerThread();
                if (!advertisingId.equals(appInfo.adIdHash)) {
                    worker = appContext.worker;
                    AppContext2.checkComponent(worker);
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
                                appInfo.setAppInstanceId(generateRandomId(mergedState));
                            } else {
                                // Without analytics consent no new id can be made. This flag then
                                // forces the save at the end even if nothing is dirty, and is
                                // passed on to saveState.
                                resetAppInstance = true;
                            }
                            requireInitialized(database);
                            // The "_lair" property is written only for apps that already have an
                            // "_id" property, and only once; later resets leave the first value.
                            if (database.getUserProperty(appInfoClientAppId, "_id") != null) {
                                requireInitialized(database);
                                if (database.getUserProperty(appInfoClientAppId, "_lair") == null) {
                                    Objects.requireNonNull(getSettings());
                                    long currentTimeMillis = System.currentTimeMillis();
                                    UserPropertyValue lairProperty = new UserPropertyValue(appInfoMeasurementData.packageName, "auto", "_lair", currentTimeMillis, 1L);
                                    requireInitialized(database);
                                    database.storeUserProperty(lairProperty);
                                }
                            }
                            instanceIdReplaced = true;
                        }
                    }
                }
            }
            if (!instanceIdReplaced && TextUtils.isEmpty(appInfo.getAppInstanceId()) && mergedState.isGranted(ConsentType.ANALYTICS_STORAGE)) {
                appInfo.setAppInstanceId(generateRandomId(mergedState));
            }
        }

        // Update fields
        appInfo.setAlias(appInfoMeasurementData.gmpAppId);

        // These are copied unconditionally, unlike the guarded fields below, which keep their
        // stored value when the event carries an empty string or zero.
        appInfo.setPushToken(appInfoMeasurementData.admobAppId);

        String thirdPartyId = appInfoMeasurementData.firebaseInstanceId;
        if (!TextUtils.isEmpty(thirdPartyId)) {
            appInfo.setName(thirdPartyId);
        }

        long androidId = appInfoMeasurementData.gmpVersion;
        if (androidId != 0) {
            appInfo.setSentTime(androidId);
        }

        String appVersion = appInfoMeasurementData.appVersion;
        if (!TextUtils.isEmpty(appVersion)) {
            appInfo.setChannel(appVersion);
        }

        appInfo.setSequenceNumber(appInfoMeasurementData.appVersionCode);

        String installSource = appInfoMeasurementData.appStore;
        // Only null keeps the old install source; an empty string still overwrites it.
        if (installSource != null) {
            appInfo.setSourceUri(installSource);
        }

        appInfo.setPingTime(appInfoMeasurementData.certificateHash);

        appInfo.setEnabled(appInfoMeasurementData.measurementEnabled);

        String marketingSource = appInfoMeasurementData.healthMonitor;
        if (!TextUtils.isEmpty(marketingSource)) {
            appInfo.setMarketingSource(marketingSource);
        }

        // Each changed value marks the app info dirty so that it gets saved
        AppContext2 appContext = appInfo.session;
        AppConfigRef worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        // Compare before assigning: the dirty flag is only ever OR-ed in here, so one changed
        // field is enough to force a save, and swapping these two lines would never mark a change.
        appInfo.dirty |= appInfo.upToDate != isUpToDate;
        appInfo.upToDate = isUpToDate;

        worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        Boolean optIn = appInfoMeasurementData.boolValue;
        appInfo.dirty |= !Objects.equals(appInfo.verified, optIn);
        appInfo.verified = optIn;

        appInfo.setTopics(appInfoMeasurementData.safelist);

        worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        String channelId = appInfoMeasurementData.stringValue;
        appInfo.dirty |= !Objects.equals(appInfo.channelId, channelId);
        appInfo.channelId = channelId;

        y1.OooOOOO.get();
        boolean y1Enabled = getAnalytics().isEnabled(null, FeatureFlags.tempDirectoryEnabled);
        // The temp directory is cleared only when its own flag is off and the clear flag is on;
        // otherwise the stored value is left alone.
        if (y1Enabled) {
            appInfo.setTempDirectory(appInfoMeasurementData.tempDirectory);
        } else {
            y1.OooOOOO.get();
            boolean enabled = getAnalytics().isEnabled(null, FeatureFlags.clearTempDirectory);
            if (enabled) {
                appInfo.setTempDirectory(null);
            }
        }

        worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        boolean active = appInfoMeasurementData.active;
        appInfo.dirty |= appInfo.active != active;
        appInfo.active = active;

        worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        String authorizationToken = appInfoMeasurementData.sessionLabel;
        appInfo.dirty |= appInfo.authorizationToken != authorizationToken;
        appInfo.authorizationToken = authorizationToken;

        W1.OooO00o();
        // Mode and level are tracked only while their flags are on; when a flag is off the stored
        // value stays as it is.
        if (getAnalytics().isEnabled(null, FeatureFlags.syncMode)) {
            worker = appContext.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            int mode = appInfoMeasurementData.mode;
            appInfo.dirty |= appInfo.mode != mode;
            appInfo.mode = mode;
        }

        appInfo.setGldClaimTokens(appInfoMeasurementData.payload);

        worker = appContext.worker;
        AppContext2.checkComponent(worker);
        worker.checkOnWorkerThread();
        String clusterId = appInfoMeasurementData.dmaConsent;
        appInfo.dirty |= appInfo.clusterId != clusterId;
        appInfo.clusterId = clusterId;

        if (getAnalytics().isEnabled(null, FeatureFlags.syncLevel)) {
            worker = appContext.worker;
            AppContext2.checkComponent(worker);
            worker.checkOnWorkerThread();
            int level = appInfoMeasurementData.level;
            appInfo.dirty |= appInfo.level != level;
            appInfo.level = level;
        }

        // Nothing is written back unless a field changed or an instance reset is pending.
        if (appInfo.isDirty() || resetAppInstance) {
            ConfigStore saveStore = database;
            requireInitialized(saveStore);
            saveStore.storeAppSyncState(appInfo, resetAppInstance);
        }

        return appInfo;
    }
    public BundleHelper bundleHelper;

    /**
     * Builds one upload batch of queued bundles for appId, taken oldest first within the count and
     * size limits. It picks the destination, rewrites each bundle according to consent and field
     * rules, and then either uploads the batch or hands it off. Must run on the worker thread with
     * the database initialized.
     */
    public final void uploadQueuedBundles(long cutoffTime, String appId) {
        List<Pair<com.google.android.gms.internal.measurement.v, Long>> queuedBundles;

        int maxBundleCount = getAnalytics().getInt(appId, FeatureFlags.MAX_BATCH_COUNT);
        // A negative size setting is clamped to 0. The check below then rejects it, as it rejects
        // 0, instead of using a negative limit.
        int maxBundleSize = Math.max(0, getAnalytics().getInt(appId, FeatureFlags.MAX_BATCH_SIZE));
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
                        db.getLogger().error.log(ServiceLogger.formatAppId(appId), e, "Failed to unzip queued bundle. appId");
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
                        queuedBuilder = (com.google.android.gms.internal.measurement.u) BundleHelper.mergeFrom(com.google.android.gms.internal.measurement.v.o000oo0O(), bundleBlob);
                    } catch (IOException e) {
                        db.getLogger().error.log(ServiceLogger.formatAppId(appId), e, "Failed to merge queued bundle. appId");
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
            db.getLogger().error.log(ServiceLogger.formatAppId(appId), e2, "Error querying bundles. appId");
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
            if (settings2.isGranted(consentType)) {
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
            if ("1".equals(getAnalytics().settings.getSetting(appId, "gaia_collection_enabled")) && loadValue(appId).isGranted(consentType)) {
                credentialsEnabled = true;
            } else {
                credentialsEnabled = false;
            }
            boolean adIdConsentEnabled = loadValue(appId).isGranted(consentType);
            ConsentType analyticsStorage = ConsentType.ANALYTICS_STORAGE;
            boolean analyticsStorageEnabled = loadValue(appId).isGranted(analyticsStorage);
            i2.OooOOOO.get();
            boolean advertisingIdCollectionEnabled = getAnalytics().isEnabled(appId, FeatureFlags.ADVERTISING_ID_COLLECTION);
            EventConfig sgtmParam = null;

            // Every path below ends with a non-null sgtmParam, falling back to the Google
            // Analytics upload URL. The bundle loop and the destination check later read it
            // without a null check.
            AppContext2 appState = (AppContext2) listener.service;
            if (appState.config.isEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                AppSyncState appConfig = listener.getAppStore().getAppSyncState(appId);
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
                    if (!listener.isSgtmSupported(appId, appConfig.getConfigVersion())) {
                        multiUrlBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 3);
                        sgtmParam = new EventConfig(listener.getUploadUrl(appId), Collections.emptyMap(), UploadTarget.GOOGLE_ANALYTICS, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                    } else {
                        String propertyName = appConfig.getAppId();
                        multiUrlBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 2);
                        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 sgtmInfo = listener.getConsentStore().getMeasurementConfig(appConfig.getAppId());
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
                                String configUrl = sgtmInfo.OooOo().OooOOo();
                                int sgtmEligibilityStatus2 = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooO0O0(appConfig.getSgtmStatus());
                                // A status from the config other than 0 or 2 is kept as it is.
                                // Otherwise 10, 11 or 12 is recorded, depending on which condition
                                // kept client-side upload from being chosen.
                                if (sgtmEligibilityStatus2 != 0 && sgtmEligibilityStatus2 != 2) {
                                    multiUrlBuilder.OooO0oO(sgtmEligibilityStatus2);
                                } else if (!appState.config.isEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                                    multiUrlBuilder.OooO0oO(10);
                                } else if (EventListener.isBlocked(appConfig.getAppId())) {
                                    multiUrlBuilder.OooO0oO(11);
                                } else {
                                    if (!TextUtils.isEmpty(configUrl)) {
                                        listener.getLogger().verbose.log(propertyName, "[sgtm] Eligible for client side upload. appId");
                                        multiUrlBuilder.OooO0o0();
                                        com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 3);
                                        multiUrlBuilder.OooO0oO(2);
                                        sgtmParam = new EventConfig(configUrl, headers, UploadTarget.SGTM_CLIENT, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                                        break resolveTarget;
                                    }
                                    multiUrlBuilder.OooO0oO(12);
                                }
                                // getClass() throws NullPointerException on a null receiver, so a
                                // missing settings object fails here rather than later.
                                sgtmInfo.OooOo().getClass();
                                sgtmInfo.OooOo().getClass();
                                if (!TextUtils.isEmpty(configUrl)) {
                                    listener.getLogger().verbose.log(propertyName, "[sgtm] Eligible for local service direct upload. appId");
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOo0((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 5);
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 2);
                                    sgtmParam = new EventConfig(configUrl, headers, UploadTarget.SGTM, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                                } else {
                                    multiUrlBuilder.OooO0o0();
                                    com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 6);
                                    ServiceLogger serviceLogger = listener.getLogger();
                                    String base2 = appConfig.getAppId();
                                    serviceLogger.verbose.log(base2, "[sgtm] Local service, missing sgtm_server_url");
                                    sgtmParam = null;
                                }
                            } else {
                                listener.getLogger().verbose.log(propertyName, "[sgtm] Missing sgtm_setting in remote config. appId");
                                multiUrlBuilder.OooO0o0();
                                com.google.android.gms.internal.measurement.C.OooOOOo((com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooOOOO, 4);
                                sgtmParam = null;
                            }
                        }
                        // Any case that left no sGTM target falls back to the default upload URL.
                        // It still carries the status built so far.
                        if (sgtmParam == null) {
                            sgtmParam = new EventConfig(listener.getUploadUrl(appId), Collections.emptyMap(), UploadTarget.GOOGLE_ANALYTICS, (com.google.android.gms.internal.measurement.C) multiUrlBuilder.OooO0OO());
                        }
                    }
                } else {
                    sgtmParam = new EventConfig(listener.getUploadUrl(appId), UploadTarget.GOOGLE_ANALYTICS);
                }
            } else {
                AppSyncState appConfig2 = listener.getAppStore().getAppSyncState(appId);
                if (appConfig2 == null) {
                    sgtmParam = new EventConfig(listener.getUploadUrl(appId), UploadTarget.GOOGLE_ANALYTICS);
                } else if (!listener.isSgtmSupported(appId, appConfig2.getConfigVersion())) {
                    sgtmParam = new EventConfig(listener.getUploadUrl(appId), UploadTarget.GOOGLE_ANALYTICS);
                } else {
                    if (appConfig2.isActive()) {
                        listener.getLogger().verbose.log("sgtm upload enabled in manifest.");
                        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 sgtmInfo2 = listener.getConsentStore().getMeasurementConfig(appConfig2.getAppId());
                        if (sgtmInfo2 != null && sgtmInfo2.Oooo00O()) {
                            String configUrl2 = sgtmInfo2.OooOo().OooOOo();
                            if (!TextUtils.isEmpty(configUrl2)) {
                                String serverInfo2 = sgtmInfo2.OooOo().OooOOOo();
                                listener.getLogger().verbose.log(configUrl2, TextUtils.isEmpty(serverInfo2) ? "Y" : "N", "sgtm configured with upload_url, server_info");
                                // Without server info no headers are sent at all, including the
                                // preview header.
                                if (TextUtils.isEmpty(serverInfo2)) {
                                    sgtmParam = new EventConfig(configUrl2, UploadTarget.SGTM);
                                } else {
                                    HashMap<String, String> headers2 = new HashMap<>();
                                    headers2.put("x-sgtm-server-info", serverInfo2);
                                    if (!TextUtils.isEmpty(appConfig2.getPreviewHeader())) {
                                        headers2.put("x-gtm-server-preview", appConfig2.getPreviewHeader());
                                    }
                                    sgtmParam = new EventConfig(configUrl2, headers2, UploadTarget.SGTM, null);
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
                        sgtmParam = new EventConfig(listener.getUploadUrl(appId), UploadTarget.GOOGLE_ANALYTICS);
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
                consentSettings.ensureConfigLoaded(appId);
                Map rules = consentSettings.fieldRules;
                Set orDefault = (Set) rules.getOrDefault(appId, null);
                if (orDefault != null) {
                    bundleBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.v.o0000OOo((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, orDefault);
                }
                requireInitialized(consentSettings);
                consentSettings.checkOnWorkerThread();
                consentSettings.ensureConfigLoaded(appId);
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
                consentSettings.ensureConfigLoaded(appId);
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
                consentSettings.ensureConfigLoaded(appId);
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
                    if (loadValue(appId).isGranted(analyticsStorage)) {
                        TemporaryId pendingListener = (TemporaryId) aggregateMap.get(appId);
                        // Reuse the cached id until its lifetime has passed
                        boolean expired = true;
                        if (pendingListener != null) {
                            long expiresAt = getAnalytics().getLongSetting(appId, FeatureFlags.SESSION_ID_TTL) + pendingListener.createdAt;
                            getSettings().getClass();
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
                consentSettings.ensureConfigLoaded(appId);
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
                    if (getAnalytics().isEnabled(appId, FeatureFlags.BUNDLE_CHECKSUM)) {
                        // The checksum is taken from the bundle as serialized at this point,
                        // before the sGTM status is attached below. The status is therefore not
                        // part of it.
                        byte[] bundleForEventCount = ((com.google.android.gms.internal.measurement.v) bundleBuilder.OooO0OO()).OooO0OO();
                        requireInitialized(bundleUtils);
                        long eventCount = bundleUtils.checksum(bundleForEventCount);
                        bundleBuilder.OooO0o0();
                        com.google.android.gms.internal.measurement.v.Oooooo0((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, eventCount);
                    }
                    if (getAnalytics().isEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD)) {
                        com.google.android.gms.internal.measurement.C sgtmWrapper = sgtmParam.client;
                        if (sgtmWrapper != null) {
                            bundleBuilder.OooO0o0();
                            com.google.android.gms.internal.measurement.v.OooOo((com.google.android.gms.internal.measurement.v) bundleBuilder.OooOOOO, sgtmWrapper);
                        }
                    }
                    batchBuilder.OooO0o0();
                    com.google.android.gms.internal.measurement.t.OooOOo((com.google.android.gms.internal.measurement.t) batchBuilder.OooOOOO, (com.google.android.gms.internal.measurement.v) bundleBuilder.OooO0OO());
                }
            }
            EventListener finalEvents = listener;
            // When every bundle was left out, the row ids are still handed over and status 204
            // (HTTP No Content) is reported without contacting any server.
            if (((com.google.android.gms.internal.measurement.t) batchBuilder.OooOOOO).OooOOO() == 0) {
                setPendingUploads(bundleIdsToDelete);
                uploadBundles(false, 204, null, null, appId, Collections.emptyList());
                return;
            }
            com.google.android.gms.internal.measurement.t batch = (com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO();
            ArrayList sgtmTasks = new ArrayList<>();
            boolean enhancedConversionMeasurementEnabled = getAnalytics().isEnabled(null, FeatureFlags.SGTM_CLIENT_UPLOAD);
            UploadTarget destination = sgtmParam.event;
            boolean isClientSideSgtm = enhancedConversionMeasurementEnabled && destination == UploadTarget.SGTM_CLIENT;
            if (destination == UploadTarget.SGTM || isClientSideSgtm) {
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
                getLogger().checkOnWorkerThread();
                checkInitialized();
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
                if (getAnalytics().isEnabled(null, FeatureFlags.SGTM_JOIN_ID)) {
                    ServiceLogger serviceLogger = getExecutor();
                    String utcTimestampForLog = TextUtils.isEmpty(googleSignalUuid) ? "null" : ((com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooOOOO).OooOo();
                    serviceLogger.verbose.log(utcTimestampForLog, "[sgtm] Processed MeasurementBatch for sGTM with sgtmJoinId: ");
                } else {
                    getExecutor().verbose.log("[sgtm] Processed MeasurementBatch for sGTM.");
                }
                batch = (com.google.android.gms.internal.measurement.t) batchBuilderForSgtm.OooO0OO();
                // The Google Signal batch is built only when a join id exists and SGTM_JOIN_ID is
                // enabled. Each of its bundles carries just the two values copied from the source
                // bundle.
                if (!TextUtils.isEmpty(googleSignalUuid) && getAnalytics().isEnabled(null, FeatureFlags.SGTM_JOIN_ID)) {
                    com.google.android.gms.internal.measurement.t batchBuilderForGoogleSignal2 = (com.google.android.gms.internal.measurement.t) batchBuilder.OooO0OO();
                    getLogger().checkOnWorkerThread();
                    checkInitialized();
                    x0 batchBuilderForGoogleSignal3 = com.google.android.gms.internal.measurement.t.OooOo0o();
                    getExecutor().verbose.log(googleSignalUuid, "[sgtm] Processing Google Signal, sgtmJoinId:");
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
                    EventConfig signalParam;
                    // The subdomain is put in front of the configured host. Subdomain "eu" and
                    // host "host" give the authority "eu.host".
                    if (!TextUtils.isEmpty(uploadUrl)) {
                        Uri signalUrl = Uri.parse((String) FeatureFlags.SIGNAL_URL.get(null));
                        Uri.Builder builder = signalUrl.buildUpon();
                        builder.authority(uploadUrl + "." + signalUrl.getAuthority());
                        signalParam = new EventConfig(builder.build().toString(), isClientSideSgtm ? UploadTarget.GOOGLE_SIGNAL_PENDING : UploadTarget.GOOGLE_SIGNAL);
                    } else {
                        signalParam = new EventConfig((String) FeatureFlags.SIGNAL_URL.get(null), isClientSideSgtm ? UploadTarget.GOOGLE_SIGNAL_PENDING : UploadTarget.GOOGLE_SIGNAL);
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
                    if (isCampaignStale(appId, sgtmParam.name)) {
                        getExecutor().verbose.log(appId, "[sgtm] Sending sgtm batches available notification to app");
                        Intent batchesAvailableIntent = new Intent();
                        batchesAvailableIntent.setAction("com.google.android.gms.measurement.BATCHES_AVAILABLE");
                        batchesAvailableIntent.setPackage(appId);
                        Context context = appContext.context;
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
            boolean featureEnabled = getAnalytics().isEnabled(null, FeatureFlags.REQUIRE_NETWORK_CHECK);
            BundleHelper networkConnectivityLogger = connectivity;
            if (featureEnabled) {
                requireInitialized(networkConnectivityLogger);
                if (!networkConnectivityLogger.isNetworkConnected()) {
                    return;
                }
            }
            String bundleSizeDebugStringifiedStringRepresentation;
            // The debug string of the batch is only built when level 2 logging is enabled, so the
            // cost is skipped otherwise.
            if (getExecutor().isLoggable(2)) {
                requireInitialized(bundleUtils);
                bundleSizeDebugStringifiedStringRepresentation = bundleUtils.toDebugString(batch);
            } else {
                bundleSizeDebugStringifiedStringRepresentation = null;
            }
            getUploadSender();
            byte[] batchBytes = batch.OooO0OO();
            setPendingUploads(bundleIdsToDelete);
            // The cutoff time is recorded before the upload starts, not when it completes.
            advertisingIdManager.lastUpload.setValue(cutoffTime);
            getExecutor().verbose.log("Uploading data. app, uncompressed size, data", appId, Integer.valueOf(batchBytes.length), bundleSizeDebugStringifiedStringRepresentation);
            // active is set just before the request goes out. The callback receives appId and
            // sgtmTasks so the follow-up tasks can run after the response.
            active = true;
            requireInitialized(networkConnectivityLogger);
            networkConnectivityLogger.upload(appId, sgtmParam, batch,
                    new UploadCallbackStub(this, appId, sgtmTasks, 21));
        }
    }
    public BundleHelper eventStore;
    public int pendingCount;
    public boolean processing;

    /**
     * Works out when the next upload should run and either schedules it through JobScheduler (API
     * 24+) or AlarmManager, or cancels any pending upload and returns. Every early return
     * unschedules, so a stale job never outlives a decision not to upload.
     */
    public final void scheduleRetry() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        if (this.batchStartTime > 0) {
            getSettings().getClass();
            // 3600000 ms is one hour of suspension from batchStartTime. If the batch started 20
            // minutes ago, 2,400,000 ms remain, and upload stays off until then.
            long jAbs = 3600000 - Math.abs(SystemClock.elapsedRealtime() - this.batchStartTime);
            if (jAbs > 0) {
                getExecutor().verbose.log(Long.valueOf(jAbs), "Upload has been suspended. Will update scheduling later in approximately ms");
                getNetworkReceiver().unregister();
                UploadScheduler uploadScheduler = this.uploadScheduler;
                requireInitialized(uploadScheduler);
                uploadScheduler.unschedule();
                return;
            }
            this.batchStartTime = 0L;
        }
        if (!this.appContext.isEnabled() || !hasPendingData()) {
            getExecutor().verbose.log("Nothing to upload or uploading impossible");
            getNetworkReceiver().unregister();
            UploadScheduler uploadScheduler2 = this.uploadScheduler;
            requireInitialized(uploadScheduler2);
            uploadScheduler2.unschedule();
            return;
        }
        getSettings().getClass();
        long jCurrentTimeMillis = System.currentTimeMillis();
        getAnalytics();
        long jMax = Math.max(0L, ((Long) FeatureFlags.uploadInterval.get(null)).longValue());
        ConfigStore configStore = this.database;
        requireInitialized(configStore);
        boolean z = true;
        // Realtime mode is on if any raw event or queued bundle carries the realtime flag.
        if (configStore.queryLong("select count(1) > 0 from raw_events where realtime = 1", null) == 0) {
            ConfigStore configStore2 = this.database;
            requireInitialized(configStore2);
            if (configStore2.queryLong("select count(1) > 0 from queue where has_realtime = 1", null) == 0) {
                z = false;
            }
        }
        long interval;
        if (z) {
            String debugApp = getAnalytics().getSystemProperty("debug.firebase.analytics.app");
            // An empty value or ".none." for the debug property means no debug app is set.
            if (TextUtils.isEmpty(debugApp) || ".none.".equals(debugApp)) {
                getAnalytics();
                interval = Math.max(0L, ((Long) FeatureFlags.realtimeUploadInterval.get(null)).longValue());
            } else {
                getAnalytics();
                interval = Math.max(0L, ((Long) FeatureFlags.debugUploadInterval.get(null)).longValue());
            }
        } else {
            getAnalytics();
            interval = Math.max(0L, ((Long) FeatureFlags.defaultUploadInterval.get(null)).longValue());
        }
        long lastAttempt = this.advertisingIdManager.lastUpload.getValue();
        long lastFailure = this.advertisingIdManager.lastUploadAttempt.getValue();
        ConfigStore configStore3 = this.database;
        requireInitialized(configStore3);
        long lastBundleEnd = configStore3.queryLongOrDefault("select max(bundle_end_timestamp) from queue", null, 0L);
        ConfigStore configStore4 = this.database;
        requireInitialized(configStore4);
        long lastEventTime = Math.max(lastBundleEnd, configStore4.queryLongOrDefault("select max(timestamp) from raw_events", null, 0L));
        long j2;
        if (lastEventTime != 0) {
            // Math.abs mirrors stored times that lie in the future (wall clock moved back) to the
            // same distance in the past. For example, a last attempt 5000 ms ahead of now is
            // treated as 5000 ms ago.
            long jAbs2 = Math.abs(lastEventTime - jCurrentTimeMillis);
            long jAbs3 = jCurrentTimeMillis - Math.abs(lastAttempt - jCurrentTimeMillis);
            long jAbs4 = jCurrentTimeMillis - Math.abs(lastFailure - jCurrentTimeMillis);
            long jMax2 = Math.max(jAbs3, jAbs4);
            BundleHelper eventStore = this.bundleUtils;
            long j = jCurrentTimeMillis - jAbs2;
            j2 = jMax + j;
            // For realtime data, the base is the earlier of the last event and the latest attempt
            // or failure, plus the realtime or debug interval, instead of event time plus
            // uploadInterval.
            if (z && jMax2 > 0) {
                j2 = Math.min(j, jMax2) + interval;
            }
            requireInitialized(eventStore);
            // If the latest attempt or failure is outside the interval, the next upload is
            // measured from that attempt.
            if (!eventStore.isWithinInterval(jMax2, interval)) {
                j2 = jMax2 + interval;
            }
            // Backoff applies only when the last failure is at or after the derived event time.
            // Each round adds retryTime * 2^i; with retryTime 1000 the offsets grow by 1000, 2000,
            // 4000 ms until j2 passes the failure time.
            if (jAbs4 != 0 && jAbs4 >= j) {
                // exponential backoff after a failed upload; no upload once the retries run out
                int i = 0;
                while (true) {
                    getAnalytics();
                    // The cap of 20 keeps the shift at most 1L << 19, so the step cannot overflow
                    // from the shift alone. A negative maxRetries clamps to 0, which sets j2 to 0
                    // straight away.
                    if (i >= Math.min(20, Math.max(0, ((Integer) FeatureFlags.maxRetries.get(null)).intValue()))) {
                        j2 = 0;
                        break;
                    }
                    getAnalytics();
                    j2 += Math.max(0L, ((Long) FeatureFlags.retryTime.get(null)).longValue()) * (1L << i);
                    if (j2 > jAbs4) {
                        break;
                    }
                    i++;
                }
            }
        } else {
            j2 = 0;
        }
        // A zero time means no upload is due, or the retries are used up.
        if (j2 == 0) {
            getExecutor().verbose.log("Next upload time is 0");
            getNetworkReceiver().unregister();
            UploadScheduler uploadScheduler3 = this.uploadScheduler;
            requireInitialized(uploadScheduler3);
            uploadScheduler3.unschedule();
            return;
        }
        BundleHelper eventStore2 = this.connectivity;
        requireInitialized(eventStore2);
        if (!eventStore2.isNetworkConnected()) {
            getExecutor().verbose.log("No network");
            NetworkReceiver networkReceiver = getNetworkReceiver();
            AppContext measurementService = networkReceiver.service;
            measurementService.checkInitialized();
            measurementService.getLogger().checkOnWorkerThread();
            // The registered flag keeps the receiver from being registered twice while the network
            // stays down.
            if (!networkReceiver.registered) {
                measurementService.appContext.context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                BundleHelper eventStore3 = measurementService.connectivity;
                requireInitialized(eventStore3);
                networkReceiver.connected = Boolean.valueOf(eventStore3.isNetworkConnected());
                ServiceLogger logger = measurementService.getExecutor();
                Boolean boolValueOf = networkReceiver.connected;
                logger.verbose.log(boolValueOf, "Registering connectivity change receiver. Network connected");
                networkReceiver.registered = true;
            }
            UploadScheduler uploadScheduler4 = this.uploadScheduler;
            requireInitialized(uploadScheduler4);
            uploadScheduler4.unschedule();
            return;
        }
        long lastUpload = this.advertisingIdManager.lastUpload.getValue();
        getAnalytics();
        long jMax3 = Math.max(0L, ((Long) FeatureFlags.minimumUploadDelay.get(null)).longValue());
        BundleHelper eventStore4 = this.bundleUtils;
        requireInitialized(eventStore4);
        // Keeps at least minimumUploadDelay after the last successful upload. With lastUpload at
        // 1,000,000 and a delay of 60,000, nothing runs before 1,060,000.
        if (!eventStore4.isWithinInterval(lastUpload, jMax3)) {
            j2 = Math.max(j2, lastUpload + jMax3);
        }
        getNetworkReceiver().unregister();
        getSettings().getClass();
        // The delay is converted from an absolute wall-clock time. A non-positive delay means the
        // upload is overdue, so it gets initialUploadDelay and the attempt time is recorded. The
        // next pass then measures from this moment.
        long jCurrentTimeMillis2 = j2 - System.currentTimeMillis();
        if (jCurrentTimeMillis2 <= 0) {
            getAnalytics();
            jCurrentTimeMillis2 = Math.max(0L, ((Long) FeatureFlags.initialUploadDelay.get(null)).longValue());
            LongPreference longPreference = this.advertisingIdManager.lastUploadAttempt;
            getSettings().getClass();
            longPreference.setValue(System.currentTimeMillis());
        }
        getExecutor().verbose.log(Long.valueOf(jCurrentTimeMillis2), "Upload scheduled in approximately ms");
        UploadScheduler uploadScheduler5 = this.uploadScheduler;
        requireInitialized(uploadScheduler5);
        uploadScheduler5.checkInitialized();
        AppContext2 appContext2 = uploadScheduler5.service;
        Context context = appContext2.context;
        if (!ManifestChecks.isReceiverEnabled(context)) {
            uploadScheduler5.getLogger().warn.log("Receiver not registered/enabled");
        }
        if (!ManifestChecks.isServiceEnabled(context)) {
            uploadScheduler5.getLogger().warn.log("Service not registered/enabled");
        }
        // Clears any earlier job or alarm first, so at most one upload stays pending.
        uploadScheduler5.unschedule();
        uploadScheduler5.getLogger().verbose.log(Long.valueOf(jCurrentTimeMillis2), "Scheduling upload, millis");
        appContext2.logger.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime() + jCurrentTimeMillis2;
        // For short delays an extra alarm task is set, but only when none is already pending.
        if (jCurrentTimeMillis2 < Math.max(0L, ((Long) FeatureFlags.alarmThreshold.get(null)).longValue()) && uploadScheduler5.getUploadHelper().scheduledAt == 0) {
            uploadScheduler5.getUploadHelper().schedule(jCurrentTimeMillis2);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Context context2 = appContext2.context;
            ComponentName componentName = new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementJobService");
            int jobId = uploadScheduler5.getJobId();
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The deadline is twice the latency. A 60000 ms delay may run between 60 s and 120 s
            // from now.
            JobInfo jobInfoBuild = new JobInfo.Builder(jobId, componentName).setMinimumLatency(jCurrentTimeMillis2).setOverrideDeadline(jCurrentTimeMillis2 << 1).setExtras(persistableBundle).build();
            JobScheduler jobScheduler = (JobScheduler) context2.getSystemService("jobscheduler");
            Method method = com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7.OooO0O0;
            // Tries to schedule on behalf of the package via the reflected method. The user id
            // stays 0 when the myUserId lookup is absent or fails. A reflection error falls back
            // to a plain schedule call.
            if (method != null && iE.OooO00o(context2) == 0) {
                com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7 compat = new com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7(jobScheduler);
                int iIntValue = 0;
                Method method2 = com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7.OooO0OO;
                if (method2 != null) {
                    try {
                        Integer num = (Integer) method2.invoke(UserHandle.class, new Object[0]);
                        if (num != null) {
                            iIntValue = num.intValue();
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        if (Log.isLoggable("JobSchedulerCompat", 6)) {
                            Log.e("JobSchedulerCompat", "myUserId invocation illegal", e);
                        }
                    }
                }
                JobScheduler scheduler = compat.OooO00o;
                try {
                    Integer num2 = (Integer) method.invoke(scheduler, jobInfoBuild, "com.google.android.gms", Integer.valueOf(iIntValue), "UploadAlarm");
                } catch (IllegalAccessException | InvocationTargetException e2) {
                    Log.e("UploadAlarm", "error calling scheduleAsPackage", e2);
                    scheduler.schedule(jobInfoBuild);
                }
            } else {
                jobScheduler.schedule(jobInfoBuild);
            }
        } else {
            AlarmManager alarmManager = uploadScheduler5.alarmManager;
            if (alarmManager != null) {
                // Type 2 is ELAPSED_REALTIME_WAKEUP, which matches the elapsedRealtime-based
                // trigger. The repeat interval is never shorter than the delay.
                alarmManager.setInexactRepeating(2, jElapsedRealtime, Math.max(((Long) FeatureFlags.alarmRepeatInterval.get(null)).longValue(), jCurrentTimeMillis2), uploadScheduler5.getUploadIntent());
            }
        }
    }

    /**
     * Returns the consent defaults for a key. It checks the in-memory map first and then the
     * store. A key missing from both gets DEFAULT, and that value is cached and written back, so
     * the next lookup finds it.
     */
    public final ConsentDefaults loadValue(String str) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        ConsentDefaults consentDefaults = (ConsentDefaults) this.deniedConsent.get(str);
        if (consentDefaults == null) {
            ConfigStore configStore = this.database;
            requireInitialized(configStore);
            consentDefaults = configStore.loadConsent(str);
            if (consentDefaults == null) {
                consentDefaults = ConsentDefaults.DEFAULT;
            }
            getLogger().checkOnWorkerThread();
            checkInitialized();
            this.deniedConsent.put(str, consentDefaults);
            ConfigStore configStore2 = this.database;
            requireInitialized(configStore2);
            configStore2.saveConsent(str, consentDefaults);
        }
        return consentDefaults;
    }
    public InstallReferrerReporter installReferrer;
    public Tracker tracker;
    
    /**
     * Runs the per-app bookkeeping for an incoming event, keyed by event.name. For user-property
     * events it also records first-open or first-visit events on the first occurrence.
     */
    public final void processEvent(final Event event) {
        this.getLogger().checkOnWorkerThread();
        this.checkInitialized();
        Preconditions.validate(event);
        final String s = event.packageName;
        Preconditions.validateAppId(s);
        // Events without identifiers are dropped before any database access.
        if (!this.hasIdentifiers(event)) {
            return;
        }
        requireInitialized(this.database);
        final AppSyncState appState = this.database.getAppSyncState(s);
        final String s2 = event.gmpAppId;
        // An app whose stored state has no channel now receives one. Its read offset is reset to 0
        // and its cached consent entry is removed, so consent is read again.
        if (appState != null && TextUtils.isEmpty(appState.getChannel()) && !TextUtils.isEmpty(s2)) {
            appState.setReadOffset(0L);
            requireInitialized(this.database);
            this.database.storeAppSyncState(appState, false);
            requireInitialized(this.consentStore);
            this.consentStore.checkInitialized();
            this.consentStore.consentMap.remove(s);
        }
        // Events that are not user properties only refresh user properties. They open no
        // transaction and log no first-open or visit events.
        if (event.measurementEnabled) {
            long timestamp;
            // A timestamp of 0 means none was supplied, so wall-clock time is used instead.
            if ((timestamp = event.timestamp) == 0L) {
                this.getSettings().getClass();
                timestamp = System.currentTimeMillis();
            }
            final AppContext2 appContext = this.appContext;
            final ComponentBase component = appContext.getComponent();
            final Context context = appContext.context;
            component.checkOnWorkerThread();
            int eventType;
            // Only 0 (installed app) and 1 are valid. Any other type is logged and then handled as
            // 0.
            if ((eventType = event.eventType) != 0 && eventType != 1) {
                final ServiceLogger logger = this.getExecutor();
                logger.warn.log(ServiceLogger.formatAppId(s), eventType, "Incorrect app type, assuming installed app. appId, appType");
                eventType = 0;
            }
            requireInitialized(this.database);
            // Every write from here until setTransactionSuccessful commits together. An exception
            // before that point leaves endTransaction in the finally block to discard them,
            // including the first-open user properties.
            this.database.beginTransaction();
            try {
                requireInitialized(this.database);
                final UserPropertyValue userProperty = this.database.getUserProperty(s, "_npa");
                final Boolean booleanSetting = getBooleanSetting(event);
                // "_npa" is only managed while it is absent or was set with origin "auto", so a
                // value set from another origin is never overwritten here. A new value is written
                // only when it differs, as 1 or 0.
                if (userProperty == null || "auto".equals(userProperty.origin)) {
                    if (booleanSetting != null) {
                        final Level userProperty2 = new Level(timestamp, Long.valueOf(booleanSetting.booleanValue() ? 1L : 0L), "_npa", "auto");
                        if (userProperty == null || !userProperty.value.equals(userProperty2.getValue())) {
                            this.storeEvent(userProperty2, event);
                        }
                    }
                    else if (userProperty != null) {
                        // The setting is now null but an auto value exists, so it is handed to
                        // setUserProperty with the event.
                        this.setUserProperty("_npa", event);
                    }
                }
                requireInitialized(this.database);
                Preconditions.validate(s);
                AppSyncState appState2 = this.database.getAppSyncState(s);
                if (appState2 != null) {
                    this.getAnalytics();
                    // A changed id or token makes the cached rows stale, so every table keyed by
                    // this app id is cleared. appState2 is then nulled, so the update check below
                    // is skipped for this call.
                    if (Measurement.isChanged(s2, appState2.getChannel(), event.appVersion, appState2.getPushToken())) {
                        this.getExecutor().warn.log(ServiceLogger.formatAppId(appState2.getAppId()), "New GMP App Id passed in. Removing cached database data. appId");
                        requireInitialized(this.database);
                        final ConfigStore database = this.database;
                        final String appId = appState2.getAppId();
                        database.checkInitialized();
                        database.checkInitialized();
                        Preconditions.validateAppId(appId);
                        try {
                            final SQLiteDatabase database2 = database.getDatabase();
                            final String[] array = { appId };
                            final int delete = database2.delete("events", "app_id=?", array);
                            final int delete2 = database2.delete("user_attributes", "app_id=?", array);
                            final int delete3 = database2.delete("conditional_properties", "app_id=?", array);
                            final int delete4 = database2.delete("apps", "app_id=?", array);
                            final int delete5 = database2.delete("raw_events", "app_id=?", array);
                            final int delete6 = database2.delete("raw_events_metadata", "app_id=?", array);
                            final int delete7 = database2.delete("event_filters", "app_id=?", array);
                            final int delete8 = database2.delete("property_filters", "app_id=?", array);
                            final int delete9 = database2.delete("audience_filter_values", "app_id=?", array);
                            final int delete10 = database2.delete("consent_settings", "app_id=?", array);
                            final int delete11 = database2.delete("default_event_params", "app_id=?", array);
                            final int n2 = delete + delete2 + delete3 + delete4 + delete5 + delete6 + delete7 + delete8 + delete9 + delete10 + delete11 + database2.delete("trigger_uris", "app_id=?", array);
                            if (n2 > 0) {
                                database.getLogger().info.log(appId, n2, "Deleted application data. app, records");
                            }
                        }
                        catch (SQLiteException ex) {
                            final ServiceLogger logger = database.getLogger();
                            final SyncKey ofId = ServiceLogger.formatAppId(appId);
                            logger.error.log(ofId, ex, "Error deleting application data. appId, error");
                        }
                        appState2 = null;
                    }
                }
                if (appState2 != null) {
                    // -2147483648 (Integer.MIN_VALUE) marks a stored sequence number as unset.
                    // When it is set, a different incoming sequence number counts as an update;
                    // when it is unset, a different non-null alias counts instead. Either case
                    // logs "_au" with the previous alias as "_pv".
                    final boolean b = appState2.getSequenceNumber() != -2147483648L && appState2.getSequenceNumber() != event.appVersionCode;
                    final String alias = appState2.getAlias();
                    if (b | (appState2.getSequenceNumber() == -2147483648L && alias != null && !alias.equals(event.gmpAppId))) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("_pv", alias);
                        this.processConditionalUserProperty(new EventRecord("_au", new AdListener(bundle), "auto", timestamp), event);
                    }
                }
                this.addOrUpdate(event);
                EventCounts eventCounts = null;
                // Type 0 checks for an earlier "_f" event and type 1 for an earlier "_v". A null
                // count sends processing to the first-open or first-visit path below. Otherwise
                // only "_cd" may be logged.
                if (eventType == 0) {
                    requireInitialized(this.database);
                    eventCounts = this.database.getEventCounts("events", s, "_f");
                }
                else if (eventType == 1) {
                    requireInitialized(this.database);
                    eventCounts = this.database.getEventCounts("events", s, "_v");
                }
                if (eventCounts != null) {
                    if (event.recordCd) {
                        final Bundle bundle2 = new Bundle();
                        this.applyDefaultEventParams(new EventRecord("_cd", new AdListener(bundle2), "auto", timestamp), event);
                    }
                }
                else {
                    // Timestamp rounded up to the start of the next full hour.
                    final long n3 = timestamp / 3600000L + 1L;
                    final boolean dacEnabled = event.dacEnabled;
                    if (eventType == 0) {
                        // The stored first-open time always moves up to the next hour boundary,
                        // even when the timestamp is already on one. 5,400,000 gives n3 = 2 and
                        // 7,200,000; 3,600,000 also gives 7,200,000.
                        this.storeEvent(new Level(timestamp, n3 * 3600000L, "_fot", "auto"), event);
                        this.getLogger().checkOnWorkerThread();
                        final InstallReferrerReporter installReferrer = this.installReferrer;
                        Preconditions.validate(installReferrer);
                        // An empty app id skips the install referrer lookup; the first-open event
                        // is still built.
                        final boolean empty = s.isEmpty();
                        final AppContext2 appContext2 = installReferrer.appContext;
                        if (empty) {
                            final ServiceLogger logger2 = appContext2.logger;
                            AppContext2.checkComponent(logger2);
                            logger2.verbose.log("Install Referrer Reporter was called with invalid app package name");
                        }
                        else {
                            final AppConfigRef ref = appContext2.worker;
                            final Context context1 = appContext2.context;
                            AppContext2.checkComponent(ref);
                            ref.checkOnWorkerThread();
                            final boolean enabled = installReferrer.isEnabled();
                            final ServiceLogger logger3 = appContext2.logger;
                            if (enabled) {
                                final hC connection = new hC(installReferrer, s);
                                final AppConfigRef ref2 = appContext2.worker;
                                AppContext2.checkComponent(ref2);
                                ref2.checkOnWorkerThread();
                                // Binds to the Play Store's install referrer service.
                                final Intent intent = new Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE");
                                intent.setComponent(new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"));
                                final PackageManager packageManager = context1.getPackageManager();
                                if (packageManager == null) {
                                    AppContext2.checkComponent(logger3);
                                    logger3.verbose.log("Failed to obtain Package Manager to verify binding conditions for Install Referrer");
                                }
                                else {
                                    final List<ResolveInfo> list = packageManager.queryIntentServices(intent, 0);
                                    if (list != null && !list.isEmpty()) {
                                        final ServiceInfo serviceInfo = list.get(0).serviceInfo;
                                        if (serviceInfo != null) {
                                            final String packageName = serviceInfo.packageName;
                                            // Binding only goes ahead if the resolved service
                                            // belongs to the Play Store package and has a class
                                            // name. isEnabled is checked again just before
                                            // binding. A failed check is reported as an outdated
                                            // Play Store.
                                            if (serviceInfo.name != null && "com.android.vending".equals(packageName) && installReferrer.isEnabled()) {
                                                final Intent intent2 = new Intent(intent);
                                                try {
                                                    // Flag 1 is Context.BIND_AUTO_CREATE. The result
                                                    // only decides what gets logged.
                                                    final boolean bound = new ServiceConnector().bindService(context1, context1.getClass().getName(), intent2, connection, 1, null);
                                                    AppContext2.checkComponent(logger3);
                                                    logger3.info.log(bound ? "available" : "not available", "Install Referrer Service is");
                                                }
                                                catch (RuntimeException ex) {
                                                    AppContext2.checkComponent(logger3);
                                                    logger3.error.log(ex.getMessage(), "Exception occurred while binding to Install Referrer Service");
                                                }
                                            }
                                            else {
                                                AppContext2.checkComponent(logger3);
                                                logger3.warn.log("Play Store version 8.3.73 or higher required for Install Referrer");
                                            }
                                        }
                                    }
                                    else {
                                        AppContext2.checkComponent(logger3);
                                        logger3.debug.log("Play Service for fetching Install Referrer is unavailable on device");
                                    }
                                }
                            }
                            else {
                                AppContext2.checkComponent(logger3);
                                logger3.debug.log("Install Referrer Reporter is not available");
                            }
                        }
                        this.getLogger().checkOnWorkerThread();
                        this.checkInitialized();
                        // "_uwa", "_pfo", "_sys" and "_sysu" start at 0. Package and application
                        // info may raise them below; when that info cannot be read, they stay 0.
                        final Bundle bundle3 = new Bundle();
                        bundle3.putLong("_c", 1L);
                        bundle3.putLong("_r", 1L);
                        bundle3.putLong("_uwa", 0L);
                        bundle3.putLong("_pfo", 0L);
                        bundle3.putLong("_sys", 0L);
                        bundle3.putLong("_sysu", 0L);
                        bundle3.putLong("_et", 1L);
                        if (dacEnabled) {
                            bundle3.putLong("_dac", 1L);
                        }
                        requireInitialized(this.database);
                        final ConfigStore database3 = this.database;
                        Preconditions.validateAppId(s);
                        database3.checkInitialized();
                        database3.checkInitialized();
                        final long firstOpenTime = database3.getFirstOpenTime(s);
                        // Without a PackageManager, "_fi", "_uwa", "_sys" and "_sysu" are all left
                        // unset or 0.
                        if (context.getPackageManager() == null) {
                            this.getExecutor().error.log(ServiceLogger.formatAppId(s), "PackageManager is null, first open report might be inaccurate. appId");
                        }
                        else {
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = CacheProvider.getCache(context).getPackageInfo(0, s);
                            }
                            catch (PackageManager.NameNotFoundException ex2) {
                                this.getExecutor().error.log(ServiceLogger.formatAppId(s), ex2, "Package info is null, first open report might be inaccurate. appId");
                            }
                            if (packageInfo != null) {
                                final long firstInstallTime = packageInfo.firstInstallTime;
                                // A zero install time is treated as unknown, so "_fi" is not
                                // written at all.
                                if (firstInstallTime != 0L) {
                                    final boolean b2;
                                    // Equal install and update times mean the app has not been
                                    // updated since install, so "_fi" is 1. Otherwise "_fi" is 0
                                    // and "_uwa" is set, but with the flag on only when no
                                    // first-open time was recorded (0).
                                    if (firstInstallTime != packageInfo.lastUpdateTime) {
                                        if (this.getAnalytics().isEnabled(null, FeatureFlags.firstOpenFlag)) {
                                            if (firstOpenTime == 0L) {
                                                bundle3.putLong("_uwa", 1L);
                                            }
                                        }
                                        else {
                                            bundle3.putLong("_uwa", 1L);
                                        }
                                        b2 = false;
                                    }
                                    else {
                                        b2 = true;
                                    }
                                    this.storeEvent(new Level(timestamp, Long.valueOf(b2 ? 1L : 0L), "_fi", "auto"), event);
                                }
                            }
                            ApplicationInfo applicationInfo = null;
                            try {
                                applicationInfo = CacheProvider.getCache(context).getApplicationInfo(0, s);
                            }
                            catch (PackageManager.NameNotFoundException ex3) {
                                this.getExecutor().error.log(ServiceLogger.formatAppId(s), ex3, "Application info is null, first open report might be inaccurate. appId");
                            }
                            if (applicationInfo != null) {
                                // 0x1 is ApplicationInfo.FLAG_SYSTEM and 0x80 is
                                // FLAG_UPDATED_SYSTEM_APP.
                                if ((applicationInfo.flags & 0x1) != 0x0) {
                                    bundle3.putLong("_sys", 1L);
                                }
                                if ((applicationInfo.flags & 0x80) != 0x0) {
                                    bundle3.putLong("_sysu", 1L);
                                }
                            }
                        }
                        // A negative stored first-open time is left out, so "_pfo" keeps its
                        // default of 0.
                        if (firstOpenTime >= 0L) {
                            bundle3.putLong("_pfo", firstOpenTime);
                        }
                        this.applyDefaultEventParams(new EventRecord("_f", new AdListener(bundle3), "auto", timestamp), event);
                    }
                    else if (eventType == 1) {
                        this.storeEvent(new Level(timestamp, n3 * 3600000L, "_fvt", "auto"), event);
                        this.getLogger().checkOnWorkerThread();
                        this.checkInitialized();
                        final Bundle bundle4 = new Bundle();
                        bundle4.putLong("_c", 1L);
                        bundle4.putLong("_r", 1L);
                        bundle4.putLong("_et", 1L);
                        if (dacEnabled) {
                            bundle4.putLong("_dac", 1L);
                        }
                        this.applyDefaultEventParams(new EventRecord("_v", new AdListener(bundle4), "auto", timestamp), event);
                    }
                }
                requireInitialized(this.database);
                this.database.setTransactionSuccessful();
            }
            finally {
                requireInitialized(this.database);
                this.database.endTransaction();
            }
        }
        else {
            this.addOrUpdate(event);
        }
    }

    /**
     * Runs at most once per instance, because the flag is set before any step that can fail; a
     * failed lock, read or write is not retried on later calls.
     */
    public final void ensureStorageVersion() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        if (!this.initialized) {
            this.initialized = true;
            getLogger().checkOnWorkerThread();
            if (this.fileLock == null || !this.fileLock.isValid()) {
                File file = new File(this.appContext.context.getFilesDir(), "google_app_measurement.db");
                int flag = com.google.android.gms.internal.measurement.uffa2uffc3uff84uff84uffc3uffa9uffb7uffc2uff97.OooO0Oo;
                String path = file.getPath();
                File file2 = new File(path);
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file2, "rw");
                    this.fileChannel = randomAccessFile.getChannel();
                    // Returns null when another process holds the lock; the version check is then
                    // skipped.
                    FileLock tryLock = this.fileChannel.tryLock();
                    this.fileLock = tryLock;
                    if (tryLock == null) {
                        getExecutor().error.log("Storage concurrent data access panic");
                        return;
                    }
                    getExecutor().verbose.log("Storage concurrent access okay");
                } catch (FileNotFoundException e) {
                    getExecutor().error.log(e, "Failed to acquire storage lock");
                    return;
                } catch (IOException e2) {
                    getExecutor().error.log(e2, "Failed to access storage lock file");
                    return;
                } catch (OverlappingFileLockException e3) {
                    // Thrown when this process already holds an overlapping lock on the file
                    // through another channel.
                    getExecutor().warn.log(e3, "Storage lock already acquired");
                    return;
                }
            } else {
                getExecutor().verbose.log("Storage concurrent access okay");
            }
            FileChannel fileChannel2 = this.fileChannel;
            getLogger().checkOnWorkerThread();
            // Stored version; stays 0 when the file is empty (read returns -1) or the read fails.
            int i = 0;
            if (fileChannel2 != null && fileChannel2.isOpen()) {
                ByteBuffer allocate = ByteBuffer.allocate(4);
                try {
                    fileChannel2.position(0L);
                    int read = fileChannel2.read(allocate);
                    if (read == 4) {
                        ((Buffer) allocate).flip();
                        // Reads big-endian, the ByteBuffer default, matching how putInt writes it
                        // below.
                        i = allocate.getInt();
                    } else if (read != -1) {
                        getExecutor().warn.log(read, "Unexpected data length. Bytes read");
                    }
                } catch (IOException e4) {
                    getExecutor().error.log(e4, "Failed to read from channel");
                }
            } else {
                getExecutor().error.log("Bad channel to read from");
            }
            VersionInfo versionInfo = this.appContext.getVersionInfo();
            versionInfo.checkInitialized();
            int i2 = versionInfo.version;
            getLogger().checkOnWorkerThread();
            // A stored version newer than the current one is never overwritten.
            if (i > i2) {
                getExecutor().error.log(Integer.valueOf(i), Integer.valueOf(i2), "Panic: can't downgrade version. Previous, current version");
                return;
            }
            // Equal versions need no write.
            if (i < i2) {
                FileChannel fileChannel3 = this.fileChannel;
                getLogger().checkOnWorkerThread();
                if (fileChannel3 == null || !fileChannel3.isOpen()) {
                    getExecutor().error.log("Bad channel to read from");
                } else {
                    ByteBuffer allocate2 = ByteBuffer.allocate(4);
                    allocate2.putInt(i2);
                    ((Buffer) allocate2).flip();
                    try {
                        // Truncating first leaves exactly the four version bytes, e.g. stored 0
                        // and current 3 leaves 00 00 00 03.
                        fileChannel3.truncate(0L);
                        fileChannel3.write(allocate2);
                        // Flushes content and metadata to the device before the size check.
                        fileChannel3.force(true);
                        if (fileChannel3.size() != 4) {
                            getExecutor().error.log(fileChannel3.size(), "Error writing to channel. Bytes written");
                        }
                        getExecutor().verbose.log(Integer.valueOf(i), Integer.valueOf(i2), "Storage version upgraded. Previous, current version");
                        return;
                    } catch (IOException e5) {
                        getExecutor().error.log(e5, "Failed to write to channel");
                    }
                }
                getExecutor().error.log(Integer.valueOf(i), Integer.valueOf(i2), "Storage version upgrade failed. Previous, current version");
            }
        }
    }

    public final void checkInitialized() {
        // Throws unless the running flag has been set to true.
        if (!this.running.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }
    

    public final void activateFetchedConfig() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        // busy stays true for the whole pass and is cleared in the finally block on every return
        // path, including the early ones.
        busy = true;
        try {
            Boolean service = appContext.getService().useService;
            // Null means the choice of service has not been made yet, so nothing is uploaded and
            // no retry is scheduled.
            if (service == null) {
                getExecutor().warn.log("Upload data called on the client side before use of service was decided");
                return;
            }
            if (service.booleanValue()) {
                getExecutor().error.log("Upload called in the client side when service should be used");
                return;
            }
            // A positive batchStartTime defers this call to a retry instead of uploading now.
            if (batchStartTime > 0L) {
                scheduleRetry();
                return;
            }
            getLogger().checkOnWorkerThread();
            // A non-null list means an upload is already running; this call returns without
            // scheduling a retry.
            if (activeProperties != null) {
                getExecutor().debug.log("Uploading requested multiple times");
                return;
            }
            BundleHelper bh = connectivity;
            requireInitialized(bh);
            if (!bh.isNetworkConnected()) {
                getExecutor().debug.log("Network not connected, ignoring upload request");
                scheduleRetry();
                return;
            }
            getSettings().getClass();
            long now = System.currentTimeMillis();
            int maxBatches = getAnalytics().getInt(null, FeatureFlags.MAX_UPLOAD_BATCHES);
            getAnalytics();
            long earliest = now - (Long) FeatureFlags.EVENT_MAX_AGE.get(null);
            // Drain page by page until caught up or the batch limit is reached.
            for (int i = 0; i < maxBatches && processRawEvents(earliest, null); i++) {}
            W1.OooO00o();
            getLogger().checkOnWorkerThread();
            scheduleNotifyNextApp();
            long last = advertisingIdManager.lastUpload.getValue();
            if (last != 0L) getExecutor().verbose.log(Math.abs(now - last), "Uploading events. Elapsed time since last upload attempt (ms)");
            ConfigStore db = database;
            requireInitialized(db);
            String app = db.findNextUploadAppId();
            if (!TextUtils.isEmpty(app)) {
                // -1 means not yet captured. It is read once per pass and reset to -1 below when
                // no app has bundles queued.
                if (lastRowId == -1L) {
                    ConfigStore d = database;
                    requireInitialized(d);
                    long row = -1L;
                    Cursor c = null;
                    try {
                        c = d.getDatabase().rawQuery("select rowid from raw_events order by rowid desc limit 1;", null);
                        // An empty table or an SQLite error leaves row at -1.
                        if (c.moveToFirst()) row = c.getLong(0);
                    } catch (SQLiteException sqlException) {
                        d.getLogger().error.log(sqlException, "Error querying raw events");
                    } finally {
                        if (c != null) c.close();
                    }
                    lastRowId = row;
                }
                uploadQueuedBundles(now, app);
                return;
            }
            lastRowId = -1L;
            ConfigStore db2 = database;
            requireInitialized(db2);
            getAnalytics();
            // Remote config is fetched only when no app has queued bundles.
            String drop = db2.findStaleAppId(now - (Long) FeatureFlags.EVENT_MAX_AGE.get(null));
            if (TextUtils.isEmpty(drop)) return;
            ConfigStore db3 = database;
            requireInitialized(db3);
            AppSyncState res = db3.getAppSyncState(drop);
            if (res != null) {
                fetchRemoteConfig(res);
            }
        } finally {
            busy = false;
            endFetch();
        }
    }

    // Day number since the epoch, shifted by a random per-install offset.
    public final long getDayIndex() {
        getSettings().getClass();
        long nowMs = System.currentTimeMillis();
        AdvertisingIdManager l = advertisingIdManager;
        l.checkInitialized();
        l.checkOnWorkerThread();
        LongPreference midnight = l.midnightOffset;
        long off = midnight.getValue();
        // Zero means no offset is stored. The new one is 1 to 86,400,000 ms, never 0, so it is
        // drawn only once.
        if (off == 0L) {
            long jitter = 1L + getEventManager().getRandom().nextInt(86400000);
            off = jitter;
            midnight.setValue(off);
        }
        long millis = off;
        // With an offset of 43,200,000 ms (12 h), the index changes at 12:00 UTC instead of
        // midnight.
        long seconds = (nowMs + millis) / 1000L;
        long minutes = seconds / 60L;
        long hours = minutes / 60L;
        long days = hours / 24L;
        return days;
    }

}
