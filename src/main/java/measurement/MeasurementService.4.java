package measurement;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import base.ComponentBase;
import com.google.android.gms.internal.ads.hC;
import common.Preconditions;
import connection.ServiceConnector;
import app.holder.CacheProvider;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementService implements AppServices {
    public static volatile MeasurementService instance;
    public ConfigStore database;
    public SettingsStore installReferrer;
    public Tracker tracker;
    public boolean initialized;
    public long lastTimestamp;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AppContext2 appContext;
    public final ConsentStore settingsStore;
    public final HashMap consentSettings;
    
    /**
     * Runs the per-app bookkeeping for an incoming event, keyed by event.name. For user-property
     * events it also records first-open or first-visit events on the first occurrence.
     */
    public final void processEvent(final Event event) {
        this.getExecutor().assertReady();
        this.checkInitialized();
        Preconditions.validate(event);
        final String s = event.name;
        Preconditions.validateAppId(s);
        // Events without identifiers are dropped before any database access.
        if (!this.hasIdentifiers(event)) {
            return;
        }
        requireInitialized(this.database);
        final AppSyncState appState = this.database.getAppState(s);
        final String s2 = event.origin;
        // An app whose stored state has no channel now receives one. Its read offset is reset to 0
        // and its cached consent entry is removed, so consent is read again.
        if (appState != null && TextUtils.isEmpty(appState.getChannel()) && !TextUtils.isEmpty(s2)) {
            appState.setReadOffset(0L);
            requireInitialized(this.database);
            this.database.updateAppState(appState, false);
            requireInitialized(this.settingsStore);
            this.settingsStore.assertReady();
            this.settingsStore.consentMap.remove(s);
        }
        // Events that are not user properties only refresh user properties. They open no
        // transaction and log no first-open or visit events.
        if (event.isUserProperty) {
            long timestamp;
            // A timestamp of 0 means none was supplied, so wall-clock time is used instead.
            if ((timestamp = event.timestamp) == 0L) {
                this.getSettings().getClass();
                timestamp = System.currentTimeMillis();
            }
            final AppContext2 appContext = this.appContext;
            final ComponentBase component = appContext.getComponent();
            final Context context = appContext.context;
            component.assertReady();
            int eventType;
            // Only 0 (installed app) and 1 are valid. Any other type is logged and then handled as
            // 0.
            if ((eventType = event.eventType) != 0 && eventType != 1) {
                final ServiceLogger logger = this.getLogger();
                logger.warn.log(ServiceLogger.ofId(s), eventType, "Incorrect app type, assuming installed app. appId, appType");
                eventType = 0;
            }
            requireInitialized(this.database);
            // Every write from here until setTransactionSuccessful commits together. An exception
            // before that point leaves endTransaction in the finally block to discard them,
            // including the first-open user properties.
            this.database.beginTransaction();
            try {
                requireInitialized(this.database);
                final UserPropertyRecord userProperty = this.database.getUserProperty(s, "_npa");
                final Boolean booleanSetting = getBooleanSetting(event);
                // "_npa" is only managed while it is absent or was set with origin "auto", so a
                // value set from another origin is never overwritten here. A new value is written
                // only when it differs, as 1 or 0.
                if (userProperty == null || "auto".equals(userProperty.origin)) {
                    if (booleanSetting != null) {
                        final UserProperty2 userProperty2 = new UserProperty2(timestamp, Long.valueOf(booleanSetting.booleanValue() ? 1L : 0L), "_npa", "auto");
                        if (userProperty == null || !userProperty.value.equals(userProperty2.value)) {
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
                AppSyncState appState2 = this.database.getAppState(s);
                if (appState2 != null) {
                    this.getAnalytics();
                    // A changed id or token makes the cached rows stale, so every table keyed by
                    // this app id is cleared. appState2 is then nulled, so the update check below
                    // is skipped for this call.
                    if (Measurement.isChanged(s2, appState2.getChannel(), event.version, appState2.getPushToken())) {
                        this.getLogger().warn.log(ServiceLogger.ofId(appState2.getAppId()), "New GMP App Id passed in. Removing cached database data. appId");
                        requireInitialized(this.database);
                        final ConfigStore database = this.database;
                        final String appId = appState2.getAppId();
                        database.assertInitialized();
                        database.assertReady();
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
                            final SyncKey ofId = ServiceLogger.ofId(appId);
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
                    final boolean b = appState2.getSequenceNumber() != -2147483648L && appState2.getSequenceNumber() != event.sequenceNumber;
                    final String alias = appState2.getAlias();
                    if (b | (appState2.getSequenceNumber() == -2147483648L && alias != null && !alias.equals(event.alias))) {
                        final Bundle bundle = new Bundle();
                        bundle.putString("_pv", alias);
                        this.processConditionalUserProperty(new EventRecord("_au", new PriceParams(bundle), "auto", timestamp), event);
                    }
                }
                this.updateUserProperty(event);
                EventCounts eventCounts = null;
                // Type 0 checks for an earlier "_f" event and type 1 for an earlier "_v". A null
                // count sends processing to the first-open or first-visit path below. Otherwise
                // only "_cd" may be logged.
                if (eventType == 0) {
                    requireInitialized(this.database);
                    eventCounts = this.database.queryEventCounts("events", s, "_f");
                }
                else if (eventType == 1) {
                    requireInitialized(this.database);
                    eventCounts = this.database.queryEventCounts("events", s, "_v");
                }
                if (eventCounts != null) {
                    if (event.recordCd) {
                        final Bundle bundle2 = new Bundle();
                        this.applyDefaultEventParams(new EventRecord("_cd", new PriceParams(bundle2), "auto", timestamp), event);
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
                        this.storeEvent(new UserProperty2(timestamp, n3 * 3600000L, "_fot", "auto"), event);
                        this.getExecutor().assertReady();
                        final SettingsStore installReferrer = this.installReferrer;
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
                            final AppConfigRef ref = appContext2.configRef;
                            final Context context1 = appContext2.context;
                            AppContext2.checkComponent(ref);
                            ref.assertReady();
                            final boolean enabled = installReferrer.isEnabled();
                            final ServiceLogger logger3 = appContext2.logger;
                            if (enabled) {
                                final hC connection = new hC(installReferrer, s);
                                final AppConfigRef ref2 = appContext2.configRef;
                                AppContext2.checkComponent(ref2);
                                ref2.assertReady();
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
                                                    final boolean bound = ServiceConnector.getInstance().bind(context1, intent2, connection, 1);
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
                        this.getExecutor().assertReady();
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
                        database3.assertReady();
                        database3.assertInitialized();
                        final long firstOpenTime = database3.getFirstOpenTime(s);
                        // Without a PackageManager, "_fi", "_uwa", "_sys" and "_sysu" are all left
                        // unset or 0.
                        if (context.getPackageManager() == null) {
                            this.getLogger().error.log(ServiceLogger.ofId(s), "PackageManager is null, first open report might be inaccurate. appId");
                        }
                        else {
                            PackageInfo packageInfo = null;
                            try {
                                packageInfo = CacheProvider.getCache(context).getPackageInfo(0, s);
                            }
                            catch (PackageManager.NameNotFoundException ex2) {
                                this.getLogger().error.log(ServiceLogger.ofId(s), ex2, "Package info is null, first open report might be inaccurate. appId");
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
                                        if (this.getConfig().getBoolean(null, FeatureFlags.firstOpenFlag)) {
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
                                    this.storeEvent(new UserProperty2(timestamp, Long.valueOf(b2 ? 1L : 0L), "_fi", "auto"), event);
                                }
                            }
                            ApplicationInfo applicationInfo = null;
                            try {
                                applicationInfo = CacheProvider.getCache(context).getApplicationInfo(0, s);
                            }
                            catch (PackageManager.NameNotFoundException ex3) {
                                this.getLogger().error.log(ServiceLogger.ofId(s), ex3, "Application info is null, first open report might be inaccurate. appId");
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
                        this.applyDefaultEventParams(new EventRecord("_f", new PriceParams(bundle3), "auto", timestamp), event);
                    }
                    else if (eventType == 1) {
                        this.storeEvent(new UserProperty2(timestamp, n3 * 3600000L, "_fvt", "auto"), event);
                        this.getExecutor().assertReady();
                        this.checkInitialized();
                        final Bundle bundle4 = new Bundle();
                        bundle4.putLong("_c", 1L);
                        bundle4.putLong("_r", 1L);
                        bundle4.putLong("_et", 1L);
                        if (dacEnabled) {
                            bundle4.putLong("_dac", 1L);
                        }
                        this.applyDefaultEventParams(new EventRecord("_v", new PriceParams(bundle4), "auto", timestamp), event);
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
            this.updateUserProperty(event);
        }
    }
}
