package app.prefs;
import android.os.Bundle;
import android.text.TextUtils;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Builds outgoing events from stored per-package app data and trims oversized event parameters in
 * place before they are sent.
 */
public final class MeasurementService implements AppServices {

    public final tasks.CallbackTask scheduler = new tasks.CallbackTask(this, 17);
    public ArrayList pendingEvents;
    public ConfigStore database;
    public BundleHelper requestFactory;
    public boolean initialized;
    public final BundleHelper bundleUtils;
    public final HashMap deniedConsent;

    /**
     * Events are dropped when the package has no stored data, has an empty channel, or has a
     * version that does not match. A version check that cannot decide (null) only warns and still
     * sends.
     */
    public final void logEvent(String packageName, EventRecord eventRecord) {
        ConfigStore remote = this.database;
        requireInitialized(remote);
        AppSyncState localAppData = remote.getAppConfig(packageName);
        if (localAppData == null || TextUtils.isEmpty(localAppData.getChannel())) {
            getExecutor().dataWarning.log(packageName, "No app data available; dropping event");
            return;
        }
        Boolean versionMatch = checkAppVersion(localAppData);
        if (versionMatch == null) {
            // The "_ui" event skips the missing-package warning but is still logged.
            if (!"_ui".equals(eventRecord.name)) {
                ServiceLogger executor = getExecutor();
                SyncKey key = ServiceLogger.getSyncKey(packageName);
                executor.warning.log(key, "Could not find package. appId");
            }
        } else if (!versionMatch) {
            ServiceLogger executor2 = getExecutor();
            SyncKey key2 = ServiceLogger.getSyncKey(packageName);
            executor2.error.log(key2, "App version does not match; dropping event. appId");
            return;
        }
        String alias = localAppData.getAlias();
        String channel = localAppData.getChannel();
        long sequenceNumber = localAppData.getSequenceNumber();
        MeasurementAppState state = localAppData.session;
        // Each direct field read is preceded by a check on the shared state.
        AppConfigRef srcRef = state.configRef;
        MeasurementAppState.attach(srcRef);
        srcRef.release();
        String sourceUri = localAppData.sourceUri;
        AppConfigRef srcRef$1 = state.configRef;
        MeasurementAppState.attach(srcRef$1);
        srcRef$1.release();
        long sentTime = localAppData.sentTime;
        AppConfigRef srcRef$2 = state.configRef;
        MeasurementAppState.attach(srcRef$2);
        srcRef$2.release();
        long pingTime = localAppData.pingTime;
        AppConfigRef srcRef$3 = state.configRef;
        MeasurementAppState.attach(srcRef$3);
        srcRef$3.release();
        boolean enabled = localAppData.enabled;
        String name = localAppData.getName();
        AppConfigRef srcRef$4 = state.configRef;
        MeasurementAppState.attach(srcRef$4);
        srcRef$4.release();
        boolean deferred = localAppData.deferred;
        String pushToken = localAppData.getPushToken();
        Boolean verified = localAppData.getVerified();
        long lastAttemptTime = localAppData.getLastAttemptTime();
        AppConfigRef srcRef$5 = state.configRef;
        MeasurementAppState.attach(srcRef$5);
        srcRef$5.release();
        ArrayList topics = localAppData.topics;
        ConsentDefaults bestFormat$1 = loadValue(packageName);
        String consentSource = bestFormat$1.getConsentSource();
        boolean active = localAppData.isActive();
        AppConfigRef srcRef$6 = state.configRef;
        MeasurementAppState.attach(srcRef$6);
        srcRef$6.release();
        long lastHeartbeat = localAppData.lastHeartbeat;
        ConsentDefaults bestFormat = loadValue(packageName);
        ConsentResult bestFormat$2 = getDmaConsentSettings(packageName);
        String dmaSettings = bestFormat$2.dmaSettings;
        AppConfigRef srcRef$7 = state.configRef;
        MeasurementAppState.attach(srcRef$7);
        srcRef$7.release();
        int batchSize = localAppData.batchSize;
        AppConfigRef srcRef$8 = state.configRef;
        MeasurementAppState.attach(srcRef$8);
        srcRef$8.release();
        long version = localAppData.version;
        String origin = localAppData.getOrigin();
        String title = localAppData.getTitle();
        int priority = localAppData.getPriority();
        int defaultValue = bestFormat.defaultValue;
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
            maxParamLen = Math.max(Math.min(getAnalytics().getMaxParamLength(
                    clientId, FeatureFlags.MAX_PARAM_LENGTH), 500), 100);
        } else {
            maxParamLen = Math.max(Math.max(Math.min(getAnalytics().getMaxParamLength(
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
                bundle.putString("_ev", Measurement.truncate(Math.max(Math.max(Math.min(getAnalytics().getMaxParamLength(
                        clientId, FeatureFlags.MAX_PARAM_LENGTH), 500), 100), 256), true, value));
                return;
            }
            ServiceLogger executor = getExecutor();
            Long valueOf = valueLength;
            executor.paramWarning.logWithValue(truncatedName, valueOf, "Param value is too long; discarded. Name, value length");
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
}
