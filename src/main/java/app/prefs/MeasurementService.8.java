package app.prefs;

import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.common.Preconditions;
import app.events.EventLogCallback;
import com.google.android.gms.internal.measurement.D;
import com.google.android.gms.internal.measurement.E;
import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.g;
import com.google.android.gms.internal.measurement.h;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.v;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

public final class MeasurementService implements AppServices {

    public AdvertisingIdManager advertisingIdManager;
    public long uploadRetryDelay;
    public FileChannel fileChannel;
    public ArrayList pendingEvents;
    public long batchStartTime;
    public final EventLogCallback eventCallback = new EventLogCallback(this, 17);
    public final ContextHolder appContext;
    public final DeviceStore deviceStore;
    public final SettingsStore settingsStore;
    public final HashMap configCache;

    /**
     * Validates, throttles and stores one logged event for the given app.
     */
    public final void processEvent(EventParcel eventParcel, AppInfo appInfo) {
        Preconditions.checkNotNull(appInfo);
        String consentString = appInfo.consentString;
        long gmpVersion = appInfo.gmpVersion;
        String sessionToken = appInfo.sessionToken;
        String appVersion = appInfo.appVersion;
        String appStore = appInfo.appStore;
        String appId = appInfo.appId;
        Preconditions.checkNotEmpty(appId);
        // startNanos feeds the timing log at the end. The method must run on the worker thread
        // after initialization, and every check below relies on that.
        long startNanos = System.nanoTime();
        getWorker().checkOnWorkerThread();
        checkInitialized();
        getProtoUtils();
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
            refreshAppMetadata(appInfo);
            return;
        }
        String eventName = eventParcel.name;
        if (getSettingsStore().isEventBlocked(appId, eventName)) {
            getLogger().error()
                    .OooO0o(AppLogger.getId(appId), appContext.getFormatter().formatEventName(eventName),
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
                Measurement.reportError(eventCallback, appId, 11, "_ev", eventParcel.name, 0);
            }
            if (blacklisted) {
                AppMetadata blockedApp = getDatabase().getAppMetadata(appId);
                if (blockedApp != null) {
                    ContextHolder blockedContext = blockedApp.context;
                    Worker worker = blockedContext.worker;
                    ContextHolder.checkComponent(worker);
                    worker.checkOnWorkerThread();
                    long fetchedTime = blockedApp.configFetchedTime;
                    Worker worker2 = blockedContext.worker;
                    ContextHolder.checkComponent(worker2);
                    worker2.checkOnWorkerThread();
                    // The later of the last successful fetch and the last failed fetch is used.
                    // Math.abs keeps a clock that moved backwards from suppressing the refetch.
                    long lastFetch = Math.max(fetchedTime, blockedApp.configFailedTime);
                    getClock();
                    long elapsed = Math.abs(System.currentTimeMillis() - lastFetch);
                    getConfig();
                    // Example: if the last fetch was 2 hours ago and fetchInterval is 1 hour, the
                    // config is fetched again. A blocked event never reaches storage either way.
                    if (elapsed > (Long) FeatureFlags.fetchInterval.get(null)) {
                        getLogger().debug().OooO0oo("Fetching config for blocked app");
                        fetchRemoteConfig(blockedApp);
                    }
                }
            }
            return;
        }
        EventBuilder builder = EventBuilder.fromParcel(eventParcel);
        Measurement eventManager = getEventManager();
        MeasurementContext paramConfig = getConfig();
        // The per-app parameter limit is clamped to the range 25..100. A configured value of 10
        // becomes 25, and 500 becomes 100.
        eventManager.trimEventParams(builder,
                Math.max(Math.min(paramConfig.getInt(appId, FeatureFlags.maxEventParams), 100), 25));
        // The item limit is clamped to the range 10..35.
        int maxItems = Math.max(Math.min(getConfig().getInt(appId, FeatureFlags.maxItems), 35), 10);
        Bundle builderParams = (Bundle) builder.params;
        Set<String> keys = builderParams.keySet();
        // The loop walks a sorted copy of the keys, not the bundle's live key set.
        for (String key : new TreeSet<>(keys)) {
            if ("items".equals(key)) {
                getEventManager().trimItems(builderParams.getParcelableArray(key), maxItems);
            }
        }
        EventParcel event = builder.build();
        String origin = event.origin;
        String name = event.name;
        if (getLogger().isLoggable(2)) {
            getLogger().info().OooO0oO(appContext.getFormatter().formatEvent(event), "Logging event");
        }
        // The metadata refresh, stats updates and inserts below share one transaction. Returns
        // that call setTransactionSuccessful first commit that work even though the event is
        // dropped.
        getDatabase().beginTransaction();
        try {
            refreshAppMetadata(appInfo);
            boolean isPurchase = "ecommerce_purchase".equals(name) || "purchase".equals(name)
                    || "refund".equals(name);
            boolean isIap = "_iap".equals(name);
            EventParams params = event.params;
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
                        getLogger().error()
                                .OooO0o(AppLogger.getId(appId), micros, "Data lost. Currency value is too big. appId");
                        getDatabase().setTransactionSuccessful();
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
                        UserPropertyValue existing = getDatabase().loadUserProperty(appId, propertyName);
                        UserPropertyValue lifetimeValue;
                        // An existing Long total is increased by this value. A missing or non-Long
                        // total starts over at this value.
                        if (existing != null && existing.value instanceof Long) {
                            long current = (Long) existing.value;
                            String propertyOrigin = event.origin;
                            getClock();
                            long now = System.currentTimeMillis();
                            Long total = current + value;
                            lifetimeValue = new UserPropertyValue(appId, propertyOrigin, propertyName, now, total);
                        } else {
                            EventDatabase database = getDatabase();
                            // The count keeps one slot free for the new currency. The query skips
                            // the newest keepCount "_ltv_" rows and deletes up to 10 after them.
                            // With maxCurrencies = 5, ranks 5 to 14 by set_timestamp are removed.
                            // The '!' escape makes the underscores in the LIKE pattern literal.
                            int keepCount = getConfig().getInt(appId, FeatureFlags.maxCurrencies) - 1;
                            Preconditions.checkNotEmpty(appId);
                            database.checkOnWorkerThread();
                            database.ensureInitialized();
                            try {
                                // Drops the oldest lifetime-value properties beyond the allowed count.
                                database.getWritableDatabase()
                                        .execSQL("delete from user_attributes where app_id=? and name in (select name from user_attributes where app_id=? and name like '!_ltv!_%' escape '!'order by set_timestamp desc limit ?,10);",
                                        new String[]{appId, appId, String.valueOf(keepCount)});
                            } catch (SQLiteException e) {
                                // A pruning failure is only logged, and the insert below is still
                                // attempted.
                                database.getLogger().warn()
                                        .OooO0o(AppLogger.getId(appId), e, "Error pruning currencies. appId");
                            }
                            String propertyOrigin = event.origin;
                            getClock();
                            long now = System.currentTimeMillis();
                            Long total = value;
                            lifetimeValue = new UserPropertyValue(appId, propertyOrigin, propertyName, now, total);
                        }
                        // A refused insert reports an error, but the event itself is still
                        // processed.
                        if (!getDatabase().insertUserProperty(lifetimeValue)) {
                            getLogger().warn()
                                    .OooO("Too many unique user properties are set. Ignoring user property. appId",
                                    AppLogger.getId(appId),
                                    appContext.getFormatter().formatUserPropertyName(lifetimeValue.name),
                                    lifetimeValue.value);
                            getEventManager();
                            Measurement.reportError(eventCallback, appId, 9, null, null, 0);
                        }
                    }
                }
            }
            boolean isPublic = Measurement.isPublicEvent(name);
            boolean isError = "_err".equals(name);
            getEventManager();
            // The count is one more than getEventCount(params).
            long eventCount = Measurement.getEventCount(params) + 1L;
            DailyStats stats = getDatabase()
                    .updateDailyStats(getDayIndex(), appId, eventCount, true, isPublic, false, isError, false, false,
                    false);
            getConfig();
            // Example: with a daily limit of 100,000, counts of 100,001, 101,001 and so on give
            // overDaily values of 1, 1001 and so on. Only those counts are logged, so the warning
            // appears once per 1000 dropped events.
            long overDaily = stats.events - ((Integer) FeatureFlags.maxEventsPerDay.get(null)).intValue();
            if (overDaily > 0L) {
                if (overDaily % 1000L == 1L) {
                    getLogger().warn()
                            .OooO0o(AppLogger.getId(appId), stats.events,
                            "Data loss. Too many events logged. appId, count");
                }
                getDatabase().setTransactionSuccessful();
                return;
            }
            if (isPublic) {
                getConfig();
                long overPublic = stats.publicEvents
                        - ((Integer) FeatureFlags.maxPublicEventsPerDay.get(null)).intValue();
                if (overPublic > 0L) {
                    if (overPublic % 1000L == 1L) {
                        getLogger().warn()
                                .OooO0o(AppLogger.getId(appId), stats.publicEvents,
                                "Data loss. Too many public events logged. appId, count");
                    }
                    getEventManager();
                    Measurement.reportError(eventCallback, appId, 16, "_ev", event.name, 0);
                    getDatabase().setTransactionSuccessful();
                    return;
                }
            }
            // The error-event limit is clamped to the range 0..1,000,000. The warning fires only
            // for the first event past the limit.
            if (isError) {
                long overError = stats.errorEvents
                        - Math.max(0, Math.min(1000000, getConfig().getInt(appId, FeatureFlags.maxErrorEventsPerDay)));
                if (overError > 0L) {
                    if (overError == 1L) {
                        getLogger().warn()
                                .OooO0o(AppLogger.getId(appId), stats.errorEvents,
                                "Too many error events logged. appId, count");
                    }
                    getDatabase().setTransactionSuccessful();
                    return;
                }
            }
            Bundle eventBundle = params.copyBundle();
            getEventManager().putParam(eventBundle, "_o", origin);
            if (getEventManager().isDebugEnabled(appId, appInfo.debugFlag)) {
                getEventManager().putParam(eventBundle, "_dbg", 1L);
                getEventManager().putParam(eventBundle, "_r", 1L);
            }
            // A session-start event carries the current "_sno" user property, but only when that
            // property holds a Long.
            if ("_s".equals(name)) {
                UserPropertyValue sessionNumber = getDatabase().loadUserProperty(appId, "_sno");
                if (sessionNumber != null && sessionNumber.value instanceof Long) {
                    getEventManager().putParam(eventBundle, "_sno", sessionNumber.value);
                }
            }
            MeasurementContext aiConfig = getConfig();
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
            long deletedCount = getDatabase().deleteExcessEvents(appId);
            if (deletedCount > 0L) {
                getLogger().error()
                        .OooO0o(AppLogger.getId(appId), deletedCount,
                        "Data lost. Too many events stored on disk, deleted. appId");
            }
            RawEvent rawEvent = new RawEvent(appContext, event.origin, appId, event.name, event.timestamp, 0L,
                    eventBundle);
            String rawName = rawEvent.name;
            EventCounts counts = getDatabase().getEventCounts("events", appId, rawName);
            EventCounts updatedCounts;
            if (counts == null) {
                long eventNameCount = getDatabase().getEventNameCount(appId);
                MeasurementContext namesConfig = getConfig();
                Flag maxEventNames = FeatureFlags.maxEventNames;
                // Only public events are refused for a new name once the clamped limit is reached.
                // The limit range is 500..2000. A non-public event with a new name is always
                // counted and stored.
                if (eventNameCount >= Math.max(Math.min(namesConfig.getInt(appId, maxEventNames), 2000), 500)
                        && isPublic) {
                    getLogger().warn()
                            .OooO("Too many event names used, ignoring event. appId, name, supported count",
                            AppLogger.getId(appId), appContext.getFormatter().formatEventName(rawName),
                            Math.max(Math.min(getConfig().getInt(appId, maxEventNames), 2000), 500));
                    getEventManager();
                    Measurement.reportError(eventCallback, appId, 8, null, null, 0);
                    return;
                }
                updatedCounts = new EventCounts(appId, rawName, rawEvent.timestamp);
            } else {
                // A known name carries the previous event's timestamp into the raw event and
                // increments the stored counts.
                rawEvent = rawEvent.withPreviousTimestamp(appContext, counts.lastEventTimestamp);
                updatedCounts = counts.increment(rawEvent.timestamp);
            }
            getDatabase().putEventCounts("events", updatedCounts);
            getWorker().checkOnWorkerThread();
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
            ConsentSettings consent = getConsentSettings(appId)
                    .merge(ConsentSettings.fromString(100, consentString));
            eventMetadata.OooOooO(consent.serialize());
            if (((v) eventMetadata.OooOOOO).Oooo0oO().isEmpty() && !TextUtils.isEmpty(admobAppId)) {
                eventMetadata.OooOOO(admobAppId);
            }
            W1.OooO00o();
            boolean sendConsent = getConfig().isEnabled(appId, FeatureFlags.sendConsent);
            ConsentType adStorage = ConsentType.AD_STORAGE;
            if (sendConsent) {
                getEventManager();
                if (Measurement.shouldSendConsent(appId)) {
                    eventMetadata.OooOo0O(appInfo.consentState);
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
            eventMetadata.OooOoO(appInfo.serviceVersion);
            ArrayList activeIds = getProtoUtils().getActiveIds();
            if (activeIds != null) {
                eventMetadata.OooOo00(activeIds);
            }
            if (getConfig().isEnabled(null, FeatureFlags.metadataCleanup)) {
                eventMetadata.Oooo0OO();
            }
            ConsentSettings storedConsent = getConsentSettings(appId)
                    .merge(ConsentSettings.fromString(100, consentString));
            boolean adStorageGranted = storedConsent.isGranted(adStorage);
            boolean adIdTrackingEnabled = appInfo.adIdTrackingEnabled;
            // The advertising id is attached only when ad storage is granted and ad-id tracking is
            // enabled.
            if (adStorageGranted && adIdTrackingEnabled) {
                Pair pair;
                if (storedConsent.isGranted(adStorage)) {
                    pair = advertisingIdManager.getAdvertisingId(appId);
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
                        AppMetadata storedApp = getDatabase().getAppMetadata(appId);
                        if (storedApp != null) {
                            ContextHolder storedContext = storedApp.context;
                            Worker worker = storedContext.worker;
                            ContextHolder.checkComponent(worker);
                            worker.checkOnWorkerThread();
                            if (storedApp.isFxPending) {
                                setUserProperty(appId, false, null, null);
                                Bundle fxParams = new Bundle();
                                Worker worker2 = storedContext.worker;
                                ContextHolder.checkComponent(worker2);
                                worker2.checkOnWorkerThread();
                                Long previousFirstOpen = storedApp.previousFirstOpenCount;
                                if (previousFirstOpen != null) {
                                    // A negative previous first-open count is sent as 0.
                                    fxParams.putLong("_pfo", Math.max(0L, previousFirstOpen.longValue()));
                                }
                                Worker worker3 = storedContext.worker;
                                ContextHolder.checkComponent(worker3);
                                worker3.checkOnWorkerThread();
                                Long uwa = storedApp.uwaValue;
                                if (uwa != null) {
                                    fxParams.putLong("_uwa", uwa);
                                }
                                fxParams.putLong("_r", 1L);
                                // The "_fx" event goes through eventCallback, not through a
                                // recursive call into this method.
                                eventCallback.logEvent(appId, "_fx", fxParams);
                            }
                        }
                    }
                }
            }
            appContext.getDeviceInfo().ensureReady();
            eventMetadata.Oooo00o(Build.MODEL);
            appContext.getDeviceInfo().ensureReady();
            String osVersion = Build.VERSION.RELEASE;
            eventMetadata.OooO0o0();
            v.oooo00o((v) eventMetadata.OooOOOO, osVersion);
            // The time zone offset is narrowed to int.
            eventMetadata.Oooo0((int) appContext.getDeviceInfo().getTimeZoneOffset());
            eventMetadata.o000oOoO(appContext.getDeviceInfo().getLocaleString());
            eventMetadata.Oooo0O0(appInfo.targetSdk);
            if (appContext.isTestEnvironment()) {
                eventMetadata.OoooOOO();
                if (!TextUtils.isEmpty(null)) {
                    eventMetadata.OooO0o0();
                    v.o000OO00((v) eventMetadata.OooOOOO, null);
                    throw null;
                }
            }
            AppMetadata appMetadata = getDatabase().getAppMetadata(appId);
            boolean realtime = false;
            // The first event for an app creates its metadata with bundle index and times set to
            // 0. The hashed ad id is stored only with ad-storage consent.
            if (appMetadata == null) {
                appMetadata = new AppMetadata(appContext, appId);
                appMetadata.setConsentState(encodeConsent(storedConsent));
                appMetadata.setFirstOpenTime(appInfo.firstOpenTime);
                appMetadata.setGmpAppId(gmpAppId);
                if (storedConsent.isGranted(adStorage)) {
                    appMetadata.setAdIdState(advertisingIdManager.getHashedAdvertisingId(appId, adIdTrackingEnabled));
                }
                appMetadata.setBundleIndex(0L);
                appMetadata.setBundleStartTime(0L);
                appMetadata.setBundleEndTime(0L);
                appMetadata.setAppVersion(appVersion);
                appMetadata.setAppVersionCode(appVersionCode);
                appMetadata.setAppStore(appStore);
                appMetadata.setGmpVersion(gmpVersion);
                appMetadata.setCertificateHash(appInfo.certificateHash);
                appMetadata.setMeasurementEnabled(measurementEnabled);
                appMetadata.setServiceVersion(appInfo.serviceVersion);
                EventDatabase database = getDatabase();
                database.storeAppMetadata(appMetadata, false);
            }
            // The app instance id is sent only when analytics storage is granted.
            if (storedConsent.isAnalyticsStorageGranted() && !TextUtils.isEmpty(appMetadata.getAppInstanceId())) {
                String appInstanceId = appMetadata.getAppInstanceId();
                Preconditions.checkNotNull(appInstanceId);
                eventMetadata.OooOOoo(appInstanceId);
            }
            if (!TextUtils.isEmpty(appMetadata.getFirebaseInstanceId())) {
                String firebaseInstanceId = appMetadata.getFirebaseInstanceId();
                Preconditions.checkNotNull(firebaseInstanceId);
                eventMetadata.Oooo0o(firebaseInstanceId);
            }
            List userProperties = getDatabase().getUserProperties(appId);
            for (int i = 0; i < userProperties.size(); i++) {
                D propertyBuilder = E.OooOoO();
                String propertyName = ((UserPropertyValue) userProperties.get(i)).name;
                propertyBuilder.OooO0o0();
                E.OooOOo0((E) propertyBuilder.OooOOOO, propertyName);
                long timestamp = ((UserPropertyValue) userProperties.get(i)).timestamp;
                propertyBuilder.OooO0o0();
                E.OooOo0((E) propertyBuilder.OooOOOO, timestamp);
                getProtoUtils().setUserPropertyValue(propertyBuilder, ((UserPropertyValue) userProperties.get(i)).value);
                eventMetadata.OooOO0O(propertyBuilder);
                // For the "_sid" property, a stored non-zero hash is compared with the hash of the
                // session token, which is 0 when the token is empty. When they differ, the
                // metadata is marked.
                if ("_sid".equals(((UserPropertyValue) userProperties.get(i)).name)) {
                    Worker worker = appMetadata.context.worker;
                    ContextHolder.checkComponent(worker);
                    worker.checkOnWorkerThread();
                    if (appMetadata.storedHash != 0L) {
                        ProtoUtils protoUtils = getProtoUtils();
                        long tokenHash;
                        if (TextUtils.isEmpty(sessionToken)) {
                            tokenHash = 0L;
                        } else {
                            tokenHash = protoUtils.hash(sessionToken.getBytes(Charset.forName("UTF-8")));
                        }
                        Worker worker2 = appMetadata.context.worker;
                        ContextHolder.checkComponent(worker2);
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
                    metadataRowId = getDatabase().insertEventMetadata((v) eventMetadata.OooO0OO());
                } catch (IOException e) {
                    getLogger().warn()
                            .OooO0o(AppLogger.getId(eventMetadata.OoooOOO()), e,
                            "Data loss. Failed to insert raw event metadata. appId");
                    break storeRawEvent;
                }
                EventDatabase database = getDatabase();
                EventParams rawParams = rawEvent.params;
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
                            DailyStats dailyStats = getDatabase()
                                    .getDailyStats(getDayIndex(), rawEvent.appId, false, false, false, false);
                            if (!conversion) {
                                break;
                            }
                            long realtimeCount = dailyStats.realtimeEvents;
                            MeasurementContext realtimeConfig = getConfig();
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
            getDatabase().setTransactionSuccessful();
        } finally {
            getDatabase().endTransaction();
        }
        // This runs only after the transaction has ended, whether it committed or rolled back.
        endFetch();
        // Adding 500,000 ns rounds to the nearest millisecond. For example, 2,600,000 ns logs as 3
        // ms.
        getLogger().info()
                .OooO0oO((System.nanoTime() - startNanos + 500000L) / 1000000L, "Background event processing time, ms");
    }
}
