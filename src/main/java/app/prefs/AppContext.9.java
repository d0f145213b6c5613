package app.prefs;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.text.TextUtils;
import app.common.Checks;
import app.util.ServiceCallback;
import com.google.android.gms.internal.ads.O8;
import com.google.android.gms.internal.measurement.W1;
import com.google.android.gms.internal.measurement.l1;
import com.google.android.gms.internal.measurement.m;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.p;
import com.google.android.gms.internal.measurement.q;
import com.google.android.gms.internal.measurement.u;
import com.google.android.gms.internal.measurement.v;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppContext implements AppServices {

    public ConfigStore configStore;
    public AnalyticsLogger helper;
    public NetworkReceiver networkReceiver;
    public boolean busy2;
    public ArrayList pendingEvents;
    public ListenerTask callback;
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * App ids with newly stored trigger URIs. An id is added only if it is not already present.
     */
    public final LinkedList pendingAppIds = new LinkedList<>();
    public final HashMap aggregateMap = new HashMap<>();
    public final ServiceCallback eventCallback = new ServiceCallback(this, 17);
    public final ServiceHost scheduler;
    /**
     * Upper rowid bound for raw event reads. -1 means no bound.
     */
    public long lastRowId;
    public final EventStore bundleUtils;
    public final HashMap cachedValues;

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
            store.beginRead();
            store.beginWrite();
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
                        store.getExecutor().error().logArg(AppLogger.formatAppId(rowAppId),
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
                        parsedMetadata = (v) ((u) EventStore.mergeFrom(v.o000oo0O(), metadataBlob)).OooO0OO();
                    } catch (IOException e) {
                        logAppId = rowAppId;
                        store.getExecutor().error().logArgs(AppLogger.formatAppId(rowAppId), e,
                                "Data loss. Failed to merge raw event metadata. appId");
                        break query;
                    }
                    if (cursor.moveToNext()) {
                        store.getExecutor().warn().logArg(AppLogger.formatAppId(rowAppId),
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
                        store.getExecutor().warn().logArg(AppLogger.formatAppId(rowAppId),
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
                            rawEvent = (m) EventStore.mergeFrom(n.OooOoOO(), eventBlob);
                        } catch (IOException e) {
                            logAppId = rowAppId;
                            store.getExecutor().error().logArgs(AppLogger.formatAppId(rowAppId), e,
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
                store.getExecutor().error().logArgs(AppLogger.formatAppId(logAppId), e,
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
                boolean isBlacklisted = getSettingsStore().isEventQueueEmpty(metadata.OooOooO(),
                        eventBuilder.OooOO0o());
                ServiceHost host = scheduler;
                // A blocked event is never appended to bundleBuilder and does not advance
                // addedCount. An error event is logged for it only when neither blacklist setting
                // is "1" and the event is not "_err" itself, so a dropped "_err" never produces
                // another error event.
                if (isBlacklisted) {
                    getExecutor().warn().logArgs(AppLogger.formatAppId(metadata.OooOooO()),
                            host.getNameFormatter().formatEventName(eventBuilder.OooOO0o()),
                            "Dropping blocked raw event. appId");
                    if (!"1".equals(getSettingsStore().getSetting(metadata.OooOooO(),
                            "measurement.upload.blacklist_internal"))
                            && !"1".equals(getSettingsStore().getSetting(metadata.OooOooO(),
                            "measurement.upload.blacklist_public"))
                            && !"_err".equals(eventBuilder.OooOO0o())) {
                        getAnalytics();
                        Measurement.logErrorEvent(eventCallback, metadata.OooOooO(), 11, "_ev",
                                eventBuilder.OooOO0o(), 0);
                    }
                } else {
                    l1.OooO00o();
                    if (getDayIndex().isConfigured(null, FeatureFlags.buyerStatus)) {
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
                        getExecutor().verbose().log("Renaming ad_impression to _ai");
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
                            getExecutor().verbose().logArg(host.getNameFormatter()
                                    .formatEventName(eventBuilder.OooOO0o()), "Marking event as conversion");
                            p param = q.OooOoo0();
                            param.OooO0oo("_c");
                            param.OooO0oO(1L);
                            eventBuilder.OooO0oO(param);
                        }
                        if (!hasRealtimeParam) {
                            getExecutor().verbose().logArg(host.getNameFormatter()
                                    .formatEventName(eventBuilder.OooOO0o()), "Marking event as real-time");
                            p param = q.OooOoo0();
                            param.OooO0oo("_r");
                            param.OooO0oO(1L);
                            eventBuilder.OooO0oO(param);
                        }
                        long realtimeCount = getUploadQueue().getDailyCounts(countTimestamp(), metadata.OooOooO(),
                                false, true, false, false).realtimeCount;
                        // The comparison is strictly greater. With a limit of 10, a daily count of
                        // 10 keeps "_r" and 11 removes it. hasRealtimeEvent becomes true once any
                        // event keeps "_r", and it is later passed to queueBundle.
                        if (realtimeCount > getDayIndex().getIntValue(metadata.OooOooO(),
                                FeatureFlags.realtimeEventLimit)) {
                            removeParam(eventBuilder, "_r");
                        } else {
                            hasRealtimeEvent = true;
                        }
                        if (Measurement.isConversionCandidate(eventBuilder.OooOO0o()) && isConversion
                                && getUploadQueue().getDailyCounts(countTimestamp(), metadata.OooOooO(), true,
                                false, false, false).conversionCount > getDayIndex()
                                .getIntValue(metadata.OooOooO(), FeatureFlags.conversionLimit)) {
                            getExecutor().warn().logArg(AppLogger.formatAppId(metadata.OooOooO()),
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
                                getExecutor().error().logArg(AppLogger.formatAppId(metadata.OooOooO()),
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
                                removeParam(eventBuilder, "_c");
                                addParamError(eventBuilder, 18, "value");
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
                                    removeParam(eventBuilder, "_c");
                                    addParamError(eventBuilder, 19, "currency");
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
                        if (EventStore.findParam((n) eventBuilder.OooO0OO(), "_fr") == null) {
                            if (pendingScreenView != null
                                    && Math.abs(pendingScreenView.OooOO0O() - eventBuilder.OooOO0O()) <= 1000L) {
                                m screenViewCopy = (m) pendingScreenView.clone();
                                if (checkConsentPermission(eventBuilder, screenViewCopy)) {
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
                        if (EventStore.findParam((n) eventBuilder.OooO0OO(), "_et") == null) {
                            if (pendingEngagement != null
                                    && Math.abs(pendingEngagement.OooOO0O() - eventBuilder.OooOO0O()) <= 1000L) {
                                m engagementCopy = (m) pendingEngagement.clone();
                                if (checkConsentPermission(engagementCopy, eventBuilder)) {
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
                        Bundle params = EventStore.toBundle(eventBuilder.OooOOO0());
                        for (int i = 0; i < ((n) eventBuilder.OooOOOO).OooOo0o(); i++) {
                            q param = eventBuilder.OooOO0(i);
                            if (param.OooOoo().equals("items") && !param.OooOooo().isEmpty()) {
                                String bundleAppId = metadata.OooOooO();
                                List items = param.OooOooo();
                                Bundle[] itemBundles = new Bundle[items.size()];
                                for (int j = 0; j < items.size(); j++) {
                                    q item = (q) items.get(j);
                                    getUploadSender();
                                    Bundle itemBundle = EventStore.toBundle(item.OooOooo());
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
                        EventStore eventStore = getUploadSender();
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
                    if (EventStore.findParam(event, "_fr") != null) {
                        bundleBuilder.OooOOOo(i);
                        addedCount--;
                        i--;
                        continue;
                    }
                }
                getUploadSender();
                q durationParam = EventStore.findParam(event, "_et");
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
                    getUploadQueue().deleteUserProperty(bundleBuilder.OoooOOO(), "_se");
                    break;
                }
            }
            // Session engagement is recorded only when "_sid" is present. Otherwise a stray "_se"
            // property is removed from the bundle and the mismatch is logged.
            if (EventStore.findUserPropertyIndex(bundleBuilder, "_sid") >= 0) {
                recordEngagement(bundleBuilder, engagementTime, true);
            } else {
                int sessionEngagementIndex = EventStore.findUserPropertyIndex(bundleBuilder, "_se");
                if (sessionEngagementIndex >= 0) {
                    bundleBuilder.OooO0o0();
                    v.OooooOo((v) bundleBuilder.OooOOOO, sessionEngagementIndex);
                    getExecutor().error().logArg(AppLogger.formatAppId(metadata.OooOooO()),
                            "Session engagement user property is in the bundle without session ID. appId");
                }
            }
            String consentAppId = metadata.OooOooO();
            getLogger().checkOnWorkerThread();
            checkInitialized();
            AppInfo consentAppInfo = getUploadQueue().getAppInfo(consentAppId);
            if (consentAppInfo == null) {
                getExecutor().error().logArg(AppLogger.formatAppId(consentAppId),
                        "Cannot fix consent fields without appInfo. appId");
            } else {
                applyConsentSettings(consentAppInfo, bundleBuilder);
            }
            String campaignAppId = metadata.OooOooO();
            getLogger().checkOnWorkerThread();
            checkInitialized();
            AppInfo campaignAppInfo = getUploadQueue().getAppInfo(campaignAppId);
            if (campaignAppInfo == null) {
                getExecutor().warn().logArg(AppLogger.formatAppId(campaignAppId),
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
            ConsentCache consent = getSettings2(metadata.OooOooO())
                    .mergeWith(ConsentCache.parse(100, metadata.Oooo0()));
            ConsentCache storedConsent = getUploadQueue().getStoredConsent(metadata.OooOooO());
            getUploadQueue().storeConsent(metadata.OooOooO(), consent);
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
            if (getDayIndex().isConfigured(metadata.OooOooO(), FeatureFlags.triggerUriGeneration)) {
                getAnalytics();
                if (Measurement.isTriggerEligible(metadata.OooOooO())
                        && getSettings2(metadata.OooOooO()).isGranted(adStorage)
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
                        if (metadata.OooOOO() >= getDayIndex().getIntValue(metadata.OooOooO(),
                                FeatureFlags.triggerUriMinimum)) {
                            int triggerLimit = getDayIndex().getIntValue(metadata.OooOooO(),
                                    FeatureFlags.triggerUriLimit);
                            LinkedList appIds = pendingAppIds;
                            // A limit of 0 or less means no cap. Over the cap the event gets
                            // "_tnr" = 1 instead of "_tr", and no trigger is built.
                            if (triggerLimit > 0 && getUploadQueue().getDailyCounts(countTimestamp(),
                                    metadata.OooOooO(), false, false, false, true).registeredTriggerCount
                                    > triggerLimit) {
                                p param = q.OooOoo0();
                                param.OooO0oo("_tnr");
                                param.OooO0oO(1L);
                                eventBuilder.OooO0oo((q) param.OooO0OO());
                            } else {
                                String triggerToken;
                                if (getDayIndex().isConfigured(metadata.OooOooO(), FeatureFlags.triggerUriParams)) {
                                    triggerToken = getAnalytics().generateTriggerToken();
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
                                    getExecutor().verbose().logArgs(metadata.OooOooO(), trigger.uri,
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
            if (getDayIndex().isSamplingEnabled(metadata.OooOooO())) {
                HashMap aggregates = new HashMap<>();
                ArrayList sampledEvents = new ArrayList<>();
                Random random = getAnalytics().getRandom();
                for (int i = 0; i < bundleBuilder.OooOOo(); i++) {
                    m eventBuilder = (m) ((v) bundleBuilder.OooOOOO).OooOOOO(i).OooOO0O();
                    // An "_ep" event survives sampling only when its aggregate exists and has no
                    // lastEventId. Otherwise it is left out of sampledEvents and dropped when the
                    // list is replaced.
                    if (eventBuilder.OooOO0o().equals("_ep")) {
                        getUploadSender();
                        String eventName = (String) EventStore.getParamValue((n) eventBuilder.OooO0OO(), "_en");
                        EventAggregate aggregate = (EventAggregate) aggregates.get(eventName);
                        if (aggregate == null) {
                            ConfigStore queue = getUploadQueue();
                            String bundleAppId = metadata.OooOooO();
                            Checks.checkNotNull(eventName);
                            aggregate = queue.getEventAggregate("events", bundleAppId, eventName);
                            if (aggregate != null) {
                                aggregates.put(eventName, aggregate);
                            }
                        }
                        if (aggregate != null && aggregate.lastEventId == null) {
                            Long rate = aggregate.samplingRate;
                            if (rate != null && rate > 1L) {
                                getUploadSender();
                                EventStore.setParam(eventBuilder, "_sr", aggregate.samplingRate);
                            }
                            Boolean exempt = aggregate.exemptFromSampling;
                            if (exempt != null && exempt) {
                                getUploadSender();
                                EventStore.setParam(eventBuilder, "_efs", 1L);
                            }
                            sampledEvents.add((n) eventBuilder.OooO0OO());
                        }
                        bundleBuilder.OooO0oO(i, eventBuilder);
                        continue;
                    }
                    long offsetMinutes = getSettingsStore().getTimezoneOffsetMinutes(metadata.OooOooO());
                    getAnalytics();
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
                        getExecutor().warn().logArgs(eventBuilder.OooOO0o(), sampleRate,
                                "Sample rate must be positive. event, rate");
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        bundleBuilder.OooO0oO(i, eventBuilder);
                        continue;
                    }
                    EventAggregate aggregate = (EventAggregate) aggregates.get(eventBuilder.OooOO0o());
                    if (aggregate == null) {
                        aggregate = getUploadQueue().getEventAggregate("events", metadata.OooOooO(),
                                eventBuilder.OooOO0o());
                        // The aggregate made here is only a fallback for this event. Unless a
                        // later branch puts it into the map, it is never saved.
                        if (aggregate == null) {
                            getExecutor().warn().logArgs(metadata.OooOooO(), eventBuilder.OooOO0o(),
                                    "Event being bundled has no eventAggregate. appId, eventName");
                            String bundleAppId = metadata.OooOooO();
                            String eventName = eventBuilder.OooOO0o();
                            long eventTimestamp = eventBuilder.OooOO0O();
                            aggregate = new EventAggregate(bundleAppId, eventName, 1L, 1L, 1L, eventTimestamp, 0L,
                                    null, null, null, null);
                        }
                    }
                    getUploadSender();
                    Long eventId = (Long) EventStore.getParamValue((n) eventBuilder.OooO0OO(), "_eid");
                    boolean hasEventId = eventId != null;
                    // Rate 1 always keeps the event. When it has an "_eid", any leftover sampling
                    // fields on the aggregate are cleared.
                    if (sampleRate == 1) {
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        if (hasEventId && (aggregate.lastEventId != null || aggregate.samplingRate != null
                                || aggregate.exemptFromSampling != null)) {
                            EventAggregate cleared = aggregate.withSampling(null, null, null);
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
                        EventStore.setParam(eventBuilder, "_sr", rate);
                        sampledEvents.add((n) eventBuilder.OooO0OO());
                        if (hasEventId) {
                            aggregate = aggregate.withSampling(null, rate, null);
                        }
                        String eventName = eventBuilder.OooOO0o();
                        long eventTimestamp = eventBuilder.OooOO0O();
                        aggregates.put(eventName, new EventAggregate(aggregate.appId, aggregate.eventName,
                                aggregate.lifetimeCount, aggregate.bundleCount, aggregate.sampledCount,
                                aggregate.lastEventTimestamp, eventTimestamp, dayIndex, aggregate.lastEventId,
                                aggregate.samplingRate, aggregate.exemptFromSampling));
                    } else {
                        Long lastDay = aggregate.lastSampledDay;
                        long previousDay;
                        if (lastDay != null) {
                            previousDay = lastDay;
                        } else {
                            getAnalytics();
                            previousDay = (offsetMillis + eventBuilder.OooO()) / 86400000L;
                        }
                        // An event that loses the draw is still kept, tagged with "_efs" and
                        // "_sr", when the last sampled day differs from today. This way the first
                        // event of a new local day is not lost to sampling.
                        if (previousDay != dayIndex) {
                            getUploadSender();
                            EventStore.setParam(eventBuilder, "_efs", 1L);
                            getUploadSender();
                            long rate = sampleRate;
                            EventStore.setParam(eventBuilder, "_sr", rate);
                            sampledEvents.add((n) eventBuilder.OooO0OO());
                            if (hasEventId) {
                                aggregate = aggregate.withSampling(null, rate, Boolean.TRUE);
                            }
                            String eventName = eventBuilder.OooOO0o();
                            long eventTimestamp = eventBuilder.OooOO0O();
                            aggregates.put(eventName, new EventAggregate(aggregate.appId, aggregate.eventName,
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
                    getUploadQueue().saveEventAggregate("events", (EventAggregate) entry.getValue());
                }
            }

            String bundleAppId = metadata.OooOooO();
            AppInfo appInfo = getUploadQueue().getAppInfo(bundleAppId);
            if (appInfo == null) {
                getExecutor().error().logArg(AppLogger.formatAppId(metadata.OooOooO()),
                        "Bundling raw events w/o app info. appId");
            } else if (bundleBuilder.OooOOo() > 0) {
                ServiceHost.checkInitialization(appInfo.host.worker);
                appInfo.host.worker.checkOnWorkerThread();
                long timestamp = appInfo.lastBundleStart;
                // A stored start of 0 clears the bundle field. The end falls back to the start
                // when lastBundleEnd is 0: start 5000 and end 0 give end 5000.
                if (timestamp != 0L) {
                    bundleBuilder.OooOooo(timestamp);
                } else {
                    bundleBuilder.Oooo();
                }
                ServiceHost.checkInitialization(appInfo.host.worker);
                appInfo.host.worker.checkOnWorkerThread();
                long lastEnd = appInfo.lastBundleEnd;
                if (lastEnd != 0L) {
                    timestamp = lastEnd;
                }
                if (timestamp != 0L) {
                    bundleBuilder.Oooo00O(timestamp);
                } else {
                    bundleBuilder.OoooO00();
                }
                appInfo.recordEventCount(bundleBuilder.OooOOo());
                ServiceHost.checkInitialization(appInfo.host.worker);
                appInfo.host.worker.checkOnWorkerThread();
                // bundleSequence and storedCount are narrowed from long to int.
                int sequence = (int) appInfo.bundleSequence;
                bundleBuilder.OooO0o0();
                v.o0000oOO((v) bundleBuilder.OooOOOO, sequence);
                ServiceHost.checkInitialization(appInfo.host.worker);
                appInfo.host.worker.checkOnWorkerThread();
                bundleBuilder.OooOoo0((int) appInfo.storedCount);
                // appInfo takes this bundle's bounds only after the previous bounds were copied
                // into the bundle.
                appInfo.setBundleStart(((v) bundleBuilder.OooOOOO).o000o0OO());
                appInfo.setBundleEnd(((v) bundleBuilder.OooOOOO).o000OooO());
                String bundleTag = appInfo.getBundleTag();
                if (bundleTag != null) {
                    bundleBuilder.Oooo0oo(bundleTag);
                } else {
                    bundleBuilder.Oooo0o0();
                }
                getUploadQueue().saveAppInfo(appInfo, false);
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
                    getExecutor().warn().logArg(AppLogger.formatAppId(metadata.OooOooO()),
                            "Did not find measurement config or missing version info. appId");
                }
                getUploadQueue().queueBundle((v) bundleBuilder.OooO0OO(), hasRealtimeEvent);
            }
            ConfigStore rowStore = getUploadQueue();
            ArrayList rowIds = (ArrayList) bundle.OooO0OO;
            Checks.checkNotNull(rowIds);
            rowStore.beginRead();
            rowStore.beginWrite();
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
                rowStore.getExecutor().error().logArgs(deleted, rowIds.size(),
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
                metadataStore.getExecutor().error().logArgs(AppLogger.formatAppId(bundleAppId), e,
                        "Failed to remove unused event metadata. appId");
            }
            getUploadQueue().setTransactionSuccessful();
            return true;
        } finally {
            // Runs on every exit from the method, including both returns and any exception.
            getUploadQueue().endTransactionNoop();
        }
    }
}
