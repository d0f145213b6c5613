/*
 * Wraps one int as a safe-parcelable: writeToParcel opens an object header, writes the value as
 * field 2 and closes the header, while reading back goes through the CREATOR built by
 * ParcelCreatorFactory(11).
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class ParcelableInt extends AbstractSafeParcelable {
    public static final android.os.Parcelable.Creator<ParcelableInt> CREATOR = new ParcelCreatorFactory(11);
    public final int value;

    public ParcelableInt(int i) {
        this.value = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Field 2 holds a 4-byte int.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.value);
        // Closes the header opened at headerStart, so it has to come after every field write.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
