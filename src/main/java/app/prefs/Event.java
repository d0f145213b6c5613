/*
 * Carries the calling app's metadata across a process boundary as a Parcelable. writeToParcel
 * writes the 32 fields in one fixed order. CREATOR reads them back in the same order and passes
 * them by position to the constructor. The constructor parameters, the writes and the reads must
 * therefore change together. Booleans travel as ints, while the nullable Boolean and the List go
 * through writeValue and readValue.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

// What the calling app tells the measurement service about itself with each call. Arguments are
// in the order both constructor calls give them.
public final class Event implements Parcelable {
    // Read back in the order writeToParcel writes.
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel p) {
            // readValue needs a class loader to rebuild the Boolean and the List.
            ClassLoader loader = Event.class.getClassLoader();
            // Java evaluates the arguments left to right, so each read lines up with one write.
            // For example, the ninth and tenth reads are ints that become measurementEnabled and
            // dacEnabled.
            return new Event(p.readString(), p.readString(), p.readString(), p.readLong(), p.readString(), p.readLong(),
                    p.readLong(), p.readString(), p.readInt() != 0, p.readInt() != 0, p.readString(), p.readLong(), p.readInt(),
                    p.readInt() != 0, p.readInt() != 0, p.readString(), (Boolean) p.readValue(loader), p.readLong(),
                    (List) p.readValue(loader), p.readString(), p.readString(), p.readString(), p.readInt() != 0, p.readLong(),
                    p.readInt(), p.readString(), p.readInt(), p.readLong(), p.readString(), p.readString(), p.readLong(), p.readInt());
        }

        @Override
        public Event[] newArray(int size) {
            // Only allocates the array; every element starts as null.
            return new Event[size];
        }
    };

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
    /**
     * This can be null. writeValue and readValue keep null intact, which a plain int encoding
     * could not.
     */
    public final Boolean boolValue;
    public final long dynamiteVersion;
    /**
     * The raw list is written with writeValue, so its elements must be types a Parcel can write.
     */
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

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(packageName);
        p.writeString(gmpAppId);
        p.writeString(appVersion);
        p.writeLong(appVersionCode);
        p.writeString(appStore);
        p.writeLong(gmpVersion);
        p.writeLong(certificateHash);
        p.writeString(healthMonitor);
        // Written as 1 or 0. The reader counts any non-zero value as true.
        p.writeInt(measurementEnabled ? 1 : 0);
        p.writeInt(dacEnabled ? 1 : 0);
        p.writeString(firebaseInstanceId);
        p.writeLong(timestamp);
        p.writeInt(eventType);
        p.writeInt(adIdTrackingEnabled ? 1 : 0);
        p.writeInt(recordCd ? 1 : 0);
        p.writeString(admobAppId);
        // writeValue tags the value with its type, so a null Boolean reads back as null.
        p.writeValue(boolValue);
        p.writeLong(dynamiteVersion);
        p.writeValue(safelist);
        p.writeString(storageConsent);
        p.writeString(stringValue);
        p.writeString(tempDirectory);
        p.writeInt(active ? 1 : 0);
        p.writeLong(consentBits);
        p.writeInt(consentSource);
        p.writeString(dmaConsent);
        p.writeInt(mode);
        p.writeLong(firstOpenTime);
        p.writeString(sessionLabel);
        p.writeString(payload);
        p.writeLong(unusedTime);
        // A new field must be appended here, in the same position in CREATOR's reads and in the
        // constructor's parameter list.
        p.writeInt(level);
    }
}
