/*
 * Parcelable record of one event: its timestamp, raw payload, name, parameter Bundle, flags, start
 * time and origin. writeToParcel writes these as numbered fields 1 to 7 between a begun and a
 * finished object header.
 */
package app.prefs;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelableBase;
import core.api.ParcelCreator;
import profile.ParcelWriter;

public final class EventBundle extends ParcelableBase {
	public static final Parcelable.Creator<EventBundle> CREATOR = new ParcelCreator(16);
    public byte[] payload;
    public final int flags;
    public final long startTime;
    public final long timestamp;
    public final String name;
    public final Bundle params;
    public String origin;

    public EventBundle(long timestamp, byte[] payload, String name, Bundle params, int flags, long startTime, String origin) {
        this.timestamp = timestamp;
        this.payload = payload;
        this.name = name;
        this.params = params;
        this.flags = flags;
        this.startTime = startTime;
        this.origin = origin;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Primitive fields get an explicit header with their byte size before the raw value; field
        // 1 declares 8 bytes for the long timestamp.
        ParcelWriter.writeHeader(parcel, 1, 8);
        parcel.writeLong(this.timestamp);
        ParcelWriter.writeByteArray(parcel, 2, this.payload);
        ParcelWriter.writeString(parcel, 3, this.name);
        ParcelWriter.writeBundle(parcel, 4, this.params);
        // Field 5 declares 4 bytes because flags is an int; field 6 below uses 8 for the long
        // startTime.
        ParcelWriter.writeHeader(parcel, 5, 4);
        parcel.writeInt(this.flags);
        ParcelWriter.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        ParcelWriter.writeString(parcel, 7, this.origin);
        // This must come after every field, because it closes the object begun at headerStart.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
