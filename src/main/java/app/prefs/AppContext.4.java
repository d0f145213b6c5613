package app.prefs;

import android.os.Bundle;
import android.text.TextUtils;
import app.common.Preconditions;
import com.google.android.gms.internal.measurement.h2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class AppContext
        implements AppServices {
    public ConfigStore database;
    public boolean initialized;
    public String cachedAppId;
    public ConsentReporter batchListener;
    public long lastTimestamp;
    public final MeasurementAppState appState;
    public final ConsentStore settingsStore;

    /**
     * Validates the request, hands the event's bundle to a matching listener, and filters by
     * safelist. Then, in one store transaction, it settles timed-out, expired and triggered
     * conditional user properties around handling the event itself.
     */
    public final void processConditionalUserProperty(EventRecord event, RequestConfig config) {
        try {
            Preconditions.checkNotNull(config);
            String appId = config.appId;
            Preconditions.checkNotEmpty(appId);
            getScheduler().checkOnWorkerThread();
            checkInitialized();
            EventBuilder builder = EventBuilder.fromEvent(event);
            getScheduler().checkOnWorkerThread();
            String listenerAppId;
            ConsentReporter listener;
            // The listener is used only when the cached app id equals this request's app id;
            // otherwise the bundle is dispatched with a null listener.
            if (batchListener != null && (listenerAppId = cachedAppId) != null && listenerAppId.equals(appId)) {
                listener = batchListener;
            } else {
                listener = null;
            }
            EventBundles.dispatchBundle(listener, (Bundle) builder.params, false);
            EventRecord current = builder.toEventRecord();
            prepare();
            // This early return still comes after dispatch and prepare(), so those run even when
            // both name and origin are empty.
            if (TextUtils.isEmpty(config.name) && TextUtils.isEmpty(config.origin)) {
                return;
            }
            // Without a safelist requirement the property is updated directly and no
            // conditional-property work or transaction happens.
            if (!config.requiresSafelist) {
                updateUserProperty(config);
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
                EventParams params = new EventParams(bundle);
                // The record is rebuilt from the copied bundle so name, origin and timestamp carry
                // over unchanged.
                long eventTimestamp = current.timestampMillis;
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
                                        buildSessionParams(appId, current));
                            } else {
                                paramStore = database;
                                requireInitialized(paramStore);
                                paramStore.setEventParam(appId, null, "_sid",
                                        buildSessionParams(appId, current));
                            }
                        } else {
                            paramStore = database;
                            requireInitialized(paramStore);
                            paramStore.setEventParam(appId, null, "_sid",
                                    buildSessionParams(appId, current));
                        }
                    }
                }
                transactionStore = database;
                requireInitialized(transactionStore);
                Preconditions.checkNotEmpty(appId);
                transactionStore.assertOnWorker();
                transactionStore.assertInitialized();
            } catch (Throwable e) {
                failure = e;
                ConfigStore rollbackStore = database;
                requireInitialized(rollbackStore);
                rollbackStore.endTransaction();
                throw failure;
            }
            // All queries and re-stamped records use the incoming event's timestamp, not the
            // rebuilt record's.
            long timestamp = event.timestampMillis;
            Iterator iterator;
            try {
                List timedOut;
                // A negative timestamp makes the query empty and only logs an error, so processing
                // continues with nothing timed out.
                if (timestamp < 0L) {
                    transactionStore.getServiceLogger().error
                            .logValues(ServiceLogger.sanitizeName(appId), timestamp,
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
                MeasurementAppState state = appState;
                try {
                    if (hasNext) {
                        ConditionalProperty property = (ConditionalProperty) iterator.next();
                        if (property != null) {
                            getExecutor().verbose
                                    .log("User property timed out",
                                    property.appId,
                                    state.sanitizer.sanitize(property.data.name),
                                    property.data.getValue());
                            EventRecord timedOutEvent = property.timedOutEvent;
                            if (timedOutEvent != null) {
                                // The stored timed-out event is handled with this event's
                                // timestamp before its property is removed.
                                handleEvent(new EventRecord(timedOutEvent,
                                        timestamp), config);
                            }
                            ConfigStore removeStore = database;
                            requireInitialized(removeStore);
                            removeStore.removeConditionalProperty(appId,
                                    property.data.name);
                        }
                        continue;
                    }
                    ConfigStore expiredStore = database;
                    requireInitialized(expiredStore);
                    Preconditions.checkNotEmpty(appId);
                    expiredStore.assertOnWorker();
                    expiredStore.assertInitialized();
                    List expired;
                    if (timestamp < 0L) {
                        expiredStore.getServiceLogger().error
                                .logValues(ServiceLogger.sanitizeName(appId), timestamp,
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
                    for (ConditionalProperty property : (List<ConditionalProperty>) expired) {
                        if (property != null) {
                            getExecutor().verbose
                                    .log("User property expired",
                                    property.appId,
                                    state.sanitizer.sanitize(property.data.name),
                                    property.data.getValue());
                            ConfigStore resetStore = database;
                            requireInitialized(resetStore);
                            resetStore.resetProperty(appId,
                                    property.data.name);
                            EventRecord expiredEvent = property.expiredEvent;
                            if (expiredEvent != null) {
                                expiredEvents.add(expiredEvent);
                            }
                            ConfigStore removeStore = database;
                            requireInitialized(removeStore);
                            removeStore.removeConditionalProperty(appId,
                                    property.data.name);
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
                    triggeredStore.assertOnWorker();
                    triggeredStore.assertInitialized();
                    List triggered;
                    if (timestamp < 0L) {
                        triggeredStore.getServiceLogger().error
                                .log("Invalid time querying triggered conditional properties",
                                ServiceLogger.sanitizeName(appId),
                                ((MeasurementAppState) triggeredStore.context).sanitizer
                                .sanitizeEventName(eventName), timestamp);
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
                    for (ConditionalProperty property : (List<ConditionalProperty>) triggered) {
                        if (property != null) {
                            UserPropertyData data = property.data;
                            String propertyAppId = property.appId;
                            Preconditions.checkNotNull(propertyAppId);
                            String origin = property.origin;
                            String propertyName = data.name;
                            Object value = data.getValue();
                            Preconditions.checkNotNull(value);
                            // The value is stamped with the incoming event's timestamp, not the
                            // property's creation time.
                            UserProperty userProperty = new UserProperty(propertyAppId, origin, propertyName, timestamp, value);
                            Object storedValue = userProperty.value;
                            String storedName = userProperty.name;
                            ConfigStore propertyStore = database;
                            requireInitialized(propertyStore);
                            if (propertyStore.canStoreProperty(userProperty)) {
                                getExecutor().verbose
                                        .log("User property triggered",
                                        property.appId,
                                        state.sanitizer.sanitize(storedName), storedValue);
                            } else {
                                getExecutor().warning
                                        .log("Too many active user properties, ignoring",
                                        ServiceLogger.sanitizeName(property.appId),
                                        state.sanitizer.sanitize(storedName), storedValue);
                            }
                            EventRecord triggeredEvent = property.triggeredEvent;
                            if (triggeredEvent != null) {
                                triggeredEvents.add(triggeredEvent);
                            }
                            property.data = new UserPropertyData(userProperty);
                            // Marking it active keeps it out of later active=0 queries and makes
                            // it subject to the time_to_live expiry query.
                            property.active = true;
                            ConfigStore saveStore = database;
                            requireInitialized(saveStore);
                            saveStore.insertEntry(property);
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
            // Every throwable, checked or not, leaves through rethrowUnchecked.
            throw rethrowUnchecked(error);
        }
    }
}
