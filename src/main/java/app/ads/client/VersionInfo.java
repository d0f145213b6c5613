/*
 * Holds two ints, a label and a timestamp, and writes them into a Parcel as fields 1 to 4 between
 * beginHeader and finishHeader.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new ParcelCreatorFactory(9);
    public final int major;
    public final int minor;
    public final String label;
    public final long timestamp;

    /**
     * The constructor takes the timestamp before the label, which is the reverse of their field
     * ids 3 and 4.
     */
    public VersionInfo(int major, int minor, long timestamp, String label) {
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int size = ParcelWriter.beginHeader(out, 20293);
        ParcelWriter.writeFieldHeader(out, 1, 4);
        out.writeInt(this.major);
        ParcelWriter.writeFieldHeader(out, 2, 4);
        out.writeInt(this.minor);
        ParcelWriter.writeString(out, 3, this.label);
        // The header declares 8 bytes because the timestamp is written as a long.
        ParcelWriter.writeFieldHeader(out, 4, 8);
        out.writeLong(this.timestamp);
        ParcelWriter.finishHeader(out, size);
    }
}
