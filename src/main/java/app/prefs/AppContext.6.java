package app.prefs;
import android.text.TextUtils;
import app.common.Preconditions;
import app.wrappers.NativeAdWrapper;
import java.nio.charset.Charset;
import java.util.LinkedList;

public final class AppContext
        implements AppServices {

    public ConfigStore database;
    public boolean initialized;
    public long batchStartTime;
    public final LinkedList pendingAppIds = new LinkedList<>();
    public final NativeAdWrapper scheduler = new NativeAdWrapper(this, 17);
    public final AppContext2 appContext;
    public final BundleHelper bundleUtils;
    public final ConsentStore settingsStore;

    public final void storeEvent(UserProperty2 event, AppMetadata listener) {
        getExecutor().ensureReady();
        checkInitialized();
        // Without identifiers, nothing is stored.
        if (!hasIdentifiers(listener)) {
            return;
        }
        // For a disabled listener, only updateUserProperty runs and the event itself is not
        // stored.
        if (!listener.enabled) {
            updateUserProperty(listener);
            return;
        }
        int i = getEventManager().findIndex(event.name);
        NativeAdWrapper callback = scheduler;
        String string = event.name;
        // A nonzero index is an error code. The name is reported cut to 24 characters, together
        // with its full length.
        if (i != 0) {
            getEventManager();
            getSettings();
            String truncValue = EventManager.truncate(24, true, string);
            int j = string != null ? string.length() : 0;
            getEventManager();
            EventManager.reportError(callback, listener.appId, i, "_ev", truncValue, j);
            return;
        }
        i = getEventManager().findParamIndex(event.getValue(), string);
        if (i != 0) {
            getEventManager();
            getSettings();
            String truncValue = EventManager.truncate(24, true, string);
            Object value = event.getValue();
            // Only string values report a length; values of other types report 0.
            int j = value != null && (value instanceof String || value instanceof CharSequence)
                    ? String.valueOf(value).length() : 0;
            getEventManager();
            EventManager.reportError(callback, listener.appId, i, "_ev", truncValue, j);
            return;
        }
        Object eJo = getEventManager().findParam(event.getValue(), string);
        // A null result means the value is not stored, and no error is reported.
        if (eJo == null) {
            return;
        }
        boolean m = "_sid".equals(string);
        long noHash = 0L;
        String appId = listener.appId;
        if (m) {
            // A new session id also stores the next session number.
            Preconditions.checkNotEmpty(appId);
            ConfigStore connection = database;
            requireInitialized(connection);
            UserPropertyValue lastSession = connection.findUserProperty(appId, "_sno");
            Object value;
            long lng;
            if (lastSession != null && (value = lastSession.value) instanceof Long) {
                lng = (Long) value;
            } else {
                if (lastSession != null) {
                    ServiceLogger serviceLogger = getLogger();
                    Object lastSessionNumberObj = lastSession.value;
                    serviceLogger.warnings.log(lastSessionNumberObj,
                            "Retrieved last session number from database does not contain a valid (long) value");
                }
                ConfigStore eventStore = database;
                requireInitialized(eventStore);
                EventCounts counts = eventStore.findEventCounts("events", appId, "_s");
                if (counts != null) {
                    ServiceLogger serviceLogger = getLogger();
                    lng = counts.count;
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
            String origin = event.previousAppVersion;
            // This nested call stores _sno before the _sid row. It goes no deeper because its name
            // is not _sid.
            storeEvent(new UserProperty2(timestamp, idObj, "_sno", origin), listener);
        }
        Preconditions.checkNotEmpty(appId);
        String str = event.previousAppVersion;
        Preconditions.checkNotEmpty(str);
        String propName = event.name;
        long timestamp = event.timestamp;
        UserPropertyValue userPropObj = new UserPropertyValue(appId, str, propName, timestamp, eJo);
        ServiceLogger logger = getLogger();
        AppContext2 context = appContext;
        NameMapper names = context.listener;
        String key = userPropObj.name;
        String mappedKey = names.mapName(key);
        logger.debug.logNamed(mappedKey, eJo, "Setting user property");
        ConfigStore connection = database;
        requireInitialized(connection);
        connection.beginTransaction();
        try {
            boolean isId = "_id".equals(key);
            Object obj = userPropObj.value;
            if (isId) {
                ConfigStore idStore = database;
                requireInitialized(idStore);
                UserPropertyValue existing = idStore.findUserProperty(appId, "_id");
                // Only a changed _id marks _lair invalid. A first _id, or the same value again,
                // leaves it alone.
                if (existing != null && !obj.equals(existing.value)) {
                    ConfigStore lairStore = database;
                    requireInitialized(lairStore);
                    lairStore.markInvalid(appId, "_lair");
                }
            }
            updateUserProperty(listener);
            ConfigStore connection1 = database;
            requireInitialized(connection1);
            boolean inserted = connection1.insertUserProperty(userPropObj);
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
                AppSyncState handle = appStore.findAppState(appId);
                if (handle != null) {
                    handle.setEndTime(hashOut);
                    if (handle.isDirty()) {
                        ConfigStore saveStore = database;
                        requireInitialized(saveStore);
                        saveStore.saveAppState(handle, false);
                    }
                }
            }
            ConfigStore connection2 = database;
            requireInitialized(connection2);
            connection2.setTransactionSuccessful();
            // A rejected insert still commits the transaction, so the _lair mark and app state
            // change are kept. Only the property is dropped, and it is reported with error code 9.
            if (!inserted) {
                getLogger().errors.logNamed(context.listener.mapName(key), obj,
                        "Too many unique user properties are set. Ignoring user property");
                getEventManager();
                EventManager.reportError(callback, listener.appId, 9, null, null, 0);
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
        getBundleHelper();
        com.google.android.gms.internal.measurement.q firstParam = BundleHelper.findEventParam((com.google.android.gms.internal.measurement.n) gmsNextEvent.OooO0OO(), "_sc");
        String sessionIdFirst = firstParam == null ? null : firstParam.OooOooO();
        getBundleHelper();
        com.google.android.gms.internal.measurement.q secondParam = BundleHelper.findEventParam((com.google.android.gms.internal.measurement.n) gmsFirstEvent.OooO0OO(), "_pc");
        String sessionIdSecond = secondParam == null ? null : secondParam.OooOooO();
        // Merge only when the first event's _pc value equals the next event's _sc value. If either
        // value is missing, false is returned and both events are left untouched.
        boolean combinable = sessionIdSecond != null && sessionIdSecond.equals(sessionIdFirst);
        if (!combinable) {
            return false;
        }
        Preconditions.checkArgument("_e".equals(gmsNextEvent.OooOO0o()));
        getBundleHelper();
        com.google.android.gms.internal.measurement.q etParam = BundleHelper.findEventParam((com.google.android.gms.internal.measurement.n) gmsNextEvent.OooO0OO(), "_et");
        // The next event's _et counts only when it passes the Oooo00o() check and is positive. A
        // positive _et on the first event is added to it, e.g. 300 and 200 give 500. The sum is
        // written to the first event, and the next event gets _fr = 1. True is returned even when
        // no time is moved.
        if (etParam != null && etParam.Oooo00o() && etParam.OooOoO() > 0L) {
            long l2 = etParam.OooOoO();
            getBundleHelper();
            com.google.android.gms.internal.measurement.q otherEtParam = BundleHelper.findEventParam((com.google.android.gms.internal.measurement.n) gmsFirstEvent.OooO0OO(), "_et");
            if (otherEtParam != null && otherEtParam.OooOoO() > 0L) {
                l2 += otherEtParam.OooOoO();
            }
            getBundleHelper();
            BundleHelper.putLong(gmsFirstEvent, "_et", l2);
            getBundleHelper();
            BundleHelper.putLong(gmsNextEvent, "_fr", 1L);
        }
        return true;
    }
}
