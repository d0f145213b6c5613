/*
 * Parcelable record of a key/value pair with three version numbers, two long timestamps, a type
 * and flags. CREATOR, a ConfigStore(2), builds instances from a parcel, and writeToParcel emits
 * each field under its own numbered header.
 */
package app.common;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractSafeParcelable;
import core.api.ConfigStore;
import profile.ParcelWriter;

public final class FeatureInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FeatureInfo> CREATOR = new ConfigStore(2);
    public final long firstSeen;
    public final long lastSeen;
    public final String key;
    public final String value;
    public final int flags;
    public final int versionCode;
    public final int majorVersion;
    public final int minorVersion;
    public final int type;

    /**
     * The arguments follow the parcel field ids 1 to 9 in order, so versionCode is id 1 and flags
     * is id 9.
     */
    public FeatureInfo(int versionCode, int majorVersion, int minorVersion,
                       long firstSeen, long lastSeen, String key, String value, int type, int flags) {
        this.versionCode = versionCode;
        this.majorVersion = majorVersion;
        this.minorVersion = minorVersion;
        this.firstSeen = firstSeen;
        this.lastSeen = lastSeen;
        this.key = key;
        this.value = value;
        this.type = type;
        this.flags = flags;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned header offset lets finishObjectHeader close the object after all fields are
        // written. Ints are written with a header size of 4 and longs with 8.
        int base = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(versionCode);
        ParcelWriter.writeHeader(dest, 2, 4);
        dest.writeInt(majorVersion);
        ParcelWriter.writeHeader(dest, 3, 4);
        dest.writeInt(minorVersion);
        ParcelWriter.writeHeader(dest, 4, 8);
        dest.writeLong(firstSeen);
        ParcelWriter.writeHeader(dest, 5, 8);
        dest.writeLong(lastSeen);
        ParcelWriter.writeString(dest, 6, key);
        ParcelWriter.writeString(dest, 7, value);
        ParcelWriter.writeHeader(dest, 8, 4);
        dest.writeInt(type);
        ParcelWriter.writeHeader(dest, 9, 4);
        // This writes the field, not the parcel flags argument of the same name, which is never
        // written.
        dest.writeInt(this.flags);
        ParcelWriter.finishObjectHeader(dest, base);
    }
}
