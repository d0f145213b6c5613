/*
 * Parcelable record of a tag, a timestamp and a count, written as fields 1 to 3.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import core.api.ParcelCreator;
import profile.ParcelWriter;

public final class TimedMessage extends ParcelableBase {
    public static final Parcelable.Creator<TimedMessage> CREATOR = new ParcelCreator(14);
    public final String tag;
    public final long timestamp;
    public final int count;

    /**
     * The arguments run timestamp, tag, count. The parcel writes tag first as field 1, so
     * constructor order and field order differ.
     */
    public TimedMessage(long timestamp, String tag, int count) {
        this.tag = tag;
        this.timestamp = timestamp;
        this.count = count;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.tag);
        // The long gets an 8-byte header and the int gets a 4-byte header, each before its raw
        // value.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(this.count);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
