/*
 * Holds a parcelable event record with a name, parameters, origin and timestamp. Fields are
 * written under ids 2 to 5, with the timestamp as a fixed 8-byte long. The second constructor
 * copies an existing record but replaces its timestamp.
 */
package app.prefs;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.Preconditions;
import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class EventRecord extends AbstractSafeParcelable {
    public static final Parcelable.Creator<EventRecord> CREATOR = new ParcelCreator(13);
    public final String name;
    public final AdListener params;
    public final String origin;
    public final long timestamp;

    public EventRecord(String name, AdListener params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }

    @Override
    public final String toString() {
        String str = this.name;
        String valueOf = String.valueOf(this.params);
        // The capacity is 21 label characters ("origin=" 7, ",name=" 6, ",params=" 8) plus the
        // lengths of name and params, with origin not counted, so the builder may grow.
        return new StringBuilder(((String.valueOf(str).length() + 21) + String.valueOf(valueOf).length())).append("origin=").append(this.origin).append(",name=").append(str).append(",params=").append(valueOf).toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeString(dest, 2, this.name);
        ParcelWriter.writeParcelable(dest, 3, this.params, flags);
        ParcelWriter.writeString(dest, 4, this.origin);
        // Field 5 is declared with a fixed size of 8 bytes, matching the raw writeLong that
        // follows.
        ParcelWriter.beginFixedHeader(dest, 5, 8);
        dest.writeLong(this.timestamp);
        ParcelWriter.endObjectHeader(dest, start);
    }

    public EventRecord(EventRecord record, long timestamp) {
        // A null record is rejected before any field is read, and params is shared with the source
        // record.
        Preconditions.checkNotNull(record);
        this.name = record.name;
        this.params = record.params;
        this.origin = record.origin;
        this.timestamp = timestamp;
    }
}
