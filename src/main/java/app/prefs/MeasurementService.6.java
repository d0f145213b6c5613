package app.prefs;

import app.common.Checks;
import app.tasks.NativeAdWrapper;
import com.google.android.gms.internal.measurement.G0;
import com.google.android.gms.internal.measurement.x0;
import java.util.HashMap;
import java.util.List;

public final class MeasurementService implements AppServices {

    public OnEventListener connectivity;
    public CompletionCallback completionCallback;
    public ListenerTask callback;
    public UserProperty batchListener;
    public boolean initialized;

    public final HashMap cache = new HashMap<>();
    public final HashMap aggregateMap;
    public final NativeAdWrapper scheduler = new NativeAdWrapper(this, 17);
    public final HashMap configCache;

    /**
     * Merges the _cmp click parameters from eventBundle into the campaign info stored on request,
     * then attaches the merged info to the bundle.
     */
    public final void updateCampaignInfo(AppConfigRequest request, com.google.android.gms.internal.measurement.u eventBundle) {
        this.getLogger().open();
        this.checkInitialized();

        x0 builder = com.google.android.gms.internal.measurement.e.OooOo();

        MeasurementAppState appState = request.session;
        AdRendererCallback parent = appState.rendererCallback;
        MeasurementAppState.requireCreated(parent);
        parent.open();

        byte[] payload = request.payload;
        if (payload != null) {
            try {
                // If parsing fails, the error is logged and the merge starts from the empty
                // builder, so the stored campaign info is replaced by whatever this bundle
                // carries.
                builder = (com.google.android.gms.internal.measurement.d) BundleHelper.parseFrom(
                        builder, payload);
            } catch (G0 e) {
                AppLogger logger = this.getExecutor();
                SyncKey syncKey = AppLogger.createKey(request.getAppId());
                logger.eventLogger.error(syncKey, "Failed to parse locally stored ad campaign info. appId");
            }
        }

        for (com.google.android.gms.internal.measurement.n param :
                (List<com.google.android.gms.internal.measurement.n>) eventBundle.OooOOOO()) {
            if (!param.OooOoo0().equals("_cmp")) {
                continue;
            }
            Object gclidObj = BundleHelper.getParam(param, "gclid");
            String gclid = gclidObj == null ? "" : (String) gclidObj;
            Object gbraidObj = BundleHelper.getParam(param, "gbraid");
            String gbraid = gbraidObj == null ? "" : (String) gbraidObj;
            Object gadSourceObj = BundleHelper.getParam(param, "gad_source");
            String gadSource = gadSourceObj == null ? "" : (String) gadSourceObj;
            // Only clicks carrying a gclid or a gbraid are merged. A gad_source alone is not
            // enough.
            if (gclid.isEmpty() && gbraid.isEmpty()) {
                continue;
            }
            Object clickTsObj = BundleHelper.getParam(param, "click_timestamp");
            long clickTs = (clickTsObj == null ? 0L : (Long) clickTsObj);
            // A missing, zero or negative click_timestamp falls back to the event's own timestamp,
            // so it can still be ordered against the stored click.
            if (clickTs <= 0L) {
                clickTs = param.OooOoO();
            }

            // Clicks reported through the install referrer API v2 are kept apart from the others.
            boolean isV2 = "referrer API v2".equals(BundleHelper.getParam(param, "_cis"));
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
        AdRendererCallback current = appState.rendererCallback;
        MeasurementAppState.requireCreated(current);
        current.open();

        request.payloadChanged |= request.payload != serialized;
        request.payload = serialized;

        // The app row is written only when some field is dirty. Otherwise the store is left
        // untouched.
        if (request.isDirty()) {
            OnEventListener connectivity = this.connectivity;
            requireInitialized(connectivity);
            connectivity.storeApp(request, false);
        }
    }

    /**
     * Reports whether the cached campaign entry for eventName should be treated as expired.
     */
    public final boolean isCampaignStale(String packageName, String eventName) {
        OnEventListener store = this.connectivity;
        requireInitialized(store);
        AppConfigRequest source = store.getAppState(packageName);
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
        entry.source.getClock();
        // At exactly expireTime the entry already counts as stale.
        return System.currentTimeMillis() >= entry.expireTime;
    }

    public final ListenerTask getSettings2() {
        ListenerTask settings = this.callback;
        requireInitialized(settings);
        return settings;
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
            OnEventListener service = this.connectivity;
            requireInitialized(service);
            Checks.checkNotNull(appId);
            service.open();
            service.close();
            String[] whereArgs = new String[1];
            whereArgs[0] = appId;
            // appId goes in as a bound argument, and the query returns at most one row.
            ConsentResult fromDbString = ConsentResult.fromCursor(service.rawQuery("select dma_consent_settings from consent_settings where app_id=? limit 1;", whereArgs));
            map.put(appId, fromDbString);
            return fromDbString;
        }
        else return confirm;
    }
}
