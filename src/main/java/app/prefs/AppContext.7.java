package app.prefs;

import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import app.common.Preconditions;
import app.net.HeaderMap;
import app.state.FirebaseStateHolder;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class AppContext implements AppServices {
    public ConfigStore database;
    public NetworkReceiver networkReceiver;
    public ResultCallback completionCallback;
    public EventStore requestFactory;
    public boolean started;
    public ArrayList bundles;
    public boolean busy;
    public int counter;
    public boolean busy2;
    public boolean active;
    public FileLock fileLock;
    public ArrayList activeProperties;
    public ListenerTask callback;
    public long expiryMillis;
    public final LinkedList pendingAppIds = new LinkedList();
    public final ContextHolder appContext;
    public final EventStore connectivity;
    public final LoggerHolder settingsStore;
    public final HashMap entries;

    public final void fetchRemoteConfig(AppConfigRequest appConfigRequest) {
        getScheduler().checkOnWorkerThread();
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
        getLogger().verbose.logValue(appId3, "Fetching remote configuration");
        LoggerHolder loggerHolder = this.settingsStore;
        requireInitialized(loggerHolder);
        com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = loggerHolder.getConfig(appId3);
        requireInitialized(loggerHolder);
        loggerHolder.checkOnWorkerThread();
        String str = (String) loggerHolder.lastModifiedByAppId.getOrDefault(appId3, null);
        HeaderMap headerMap = null;
        // Conditional request headers are only sent when a cached config exists
        if (config != null) {
            // Each validator header is added only when its stored value is non-empty; with
            // neither, headerMap stays null and the request is unconditional.
            if (!TextUtils.isEmpty(str)) {
                HeaderMap headerMap2 = new HeaderMap();
                headerMap2.put("If-Modified-Since", str);
                headerMap = headerMap2;
            }
            requireInitialized(loggerHolder);
            loggerHolder.checkOnWorkerThread();
            String str2 = (String) loggerHolder.etagByAppId.getOrDefault(appId3, null);
            if (!TextUtils.isEmpty(str2)) {
                if (headerMap == null) {
                    headerMap = new HeaderMap();
                }
                headerMap.put("If-None-Match", str2);
            }
        }
        // Set before the request is posted so endFetch keeps services running while this fetch is
        // outstanding.
        this.busy2 = true;
        EventStore eventStore = this.connectivity;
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
            eventStore.getScheduler().post(new FetchTask(eventStore, appConfigRequest.getAppId(), url, null, headerMap, firebaseStateHolder));
        } catch (IllegalArgumentException | MalformedURLException | URISyntaxException unused) {
            AppLogger logger = eventStore.getLogger();
            LoggableAppId loggableAppId = AppLogger.wrapAppId(appConfigRequest.getAppId());
            logger.error.logValues(loggableAppId, string, "Failed to parse config URL. Not fetching. appId");
        }
    }

    public final void endFetch() {
        getScheduler().checkOnWorkerThread();
        // Services stop only when the fetch, network and upload flags are all false.
        if (this.busy2 || this.active || this.busy) {
            getLogger().verbose.log("Not stopping services. fetch, network, upload", Boolean.valueOf(this.busy2), Boolean.valueOf(this.active), Boolean.valueOf(this.busy));
            return;
        }
        getLogger().verbose.log("Stopping uploading service(s)");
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
            getLogger().error.log("Set uploading progress before finishing the previous upload");
        } else {
            // Copied so later changes to the caller's list do not affect it.
            this.activeProperties = new ArrayList(list);
        }
    }

    // True when no event counter row exists or its count is below one
    public final boolean isEventQueueEmpty(String appId, String bundleId) {
        ConfigStore configStore = this.database;
        requireInitialized(configStore);
        AppEventCallback appEventCallback = configStore.getCounts("events", appId, bundleId);
        return appEventCallback == null || appEventCallback.count < 1;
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
        getScheduler().checkOnWorkerThread();
        if (!this.pendingAppIds.isEmpty()) {
            if (this.callback == null) {
                this.callback = new ListenerTask(this, this.appContext, 2);
            }
            // A nonzero scheduledAt means a run is already pending, so it is not pushed back by
            // scheduling again.
            if (this.callback.scheduledAt == 0) {
                getClock().getClass();
                long elapsedRealtime = SystemClock.elapsedRealtime() - this.expiryMillis;
                // Waits out whatever is left of the notify delay since expiryMillis, clamped at
                // zero; e.g. a 10000 ms delay with 3000 ms elapsed gives 7000 ms, and 12000 ms
                // elapsed gives 0.
                long maxDelay = Math.max(0L, ((Integer) FeatureFlags.notifyNextAppDelay.get(null)).intValue() - elapsedRealtime);
                getLogger().verbose.logValue(Long.valueOf(maxDelay), "Scheduling notify next app runnable, delay in ms");
                if (this.callback == null) {
                    this.callback = new ListenerTask(this, this.appContext, 2);
                }
                this.callback.schedule(maxDelay);
            }
        }
    }
}
