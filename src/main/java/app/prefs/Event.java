package app.prefs;

import java.util.List;

// What the calling app tells the measurement service about itself with each call. Arguments are
// in the order both constructor calls give them.
public final class Event {
    public final String packageName;
    public final String gmpAppId;
    public final String appVersion;
    public final long appVersionCode;
    public final String appStore;
    public final long gmpVersion;
    public final long certificateHash;
    public final String healthMonitor;
    public final boolean measurementEnabled;
    public final boolean dacEnabled;
    public final String firebaseInstanceId;
    public final long timestamp;
    public final int eventType;
    public final boolean adIdTrackingEnabled;
    public final boolean recordCd;
    public final String admobAppId;
    public final Boolean boolValue;
    public final long dynamiteVersion;
    public final List safelist;
    public final String storageConsent;
    public final String stringValue;
    public final String tempDirectory;
    public final boolean active;
    public final long consentBits;
    public final int consentSource;
    public final String dmaConsent;
    public final int mode;
    public final long firstOpenTime;
    public final String sessionLabel;
    public final String payload;
    public final long unusedTime;
    public final int level;

    public Event(String packageName, String gmpAppId, String appVersion, long appVersionCode, String appStore,
            long gmpVersion, long certificateHash, String healthMonitor, boolean measurementEnabled,
            boolean dacEnabled, String firebaseInstanceId, long timestamp, int eventType,
            boolean adIdTrackingEnabled, boolean recordCd, String admobAppId, Boolean boolValue,
            long dynamiteVersion, List safelist, String storageConsent, String stringValue, String tempDirectory,
            boolean active, long consentBits, int consentSource, String dmaConsent, int mode, long firstOpenTime,
            String sessionLabel, String payload, long unusedTime, int level) {
        this.packageName = packageName;
        this.gmpAppId = gmpAppId;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.appStore = appStore;
        this.gmpVersion = gmpVersion;
        this.certificateHash = certificateHash;
        this.healthMonitor = healthMonitor;
        this.measurementEnabled = measurementEnabled;
        this.dacEnabled = dacEnabled;
        this.firebaseInstanceId = firebaseInstanceId;
        this.timestamp = timestamp;
        this.eventType = eventType;
        this.adIdTrackingEnabled = adIdTrackingEnabled;
        this.recordCd = recordCd;
        this.admobAppId = admobAppId;
        this.boolValue = boolValue;
        this.dynamiteVersion = dynamiteVersion;
        this.safelist = safelist;
        this.storageConsent = storageConsent;
        this.stringValue = stringValue;
        this.tempDirectory = tempDirectory;
        this.active = active;
        this.consentBits = consentBits;
        this.consentSource = consentSource;
        this.dmaConsent = dmaConsent;
        this.mode = mode;
        this.firstOpenTime = firstOpenTime;
        this.sessionLabel = sessionLabel;
        this.payload = payload;
        this.unusedTime = unusedTime;
        this.level = level;
    }
}
