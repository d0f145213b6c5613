/*
 * Parcelable wrapper for a single int, written as field id 2 with a four-byte header inside an
 * object header.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import profile.ParcelWriter;
import safeparcel.ParcelableBase;

public final class IntParcel extends ParcelableBase {
    public static final Parcelable.Creator<IntParcel> CREATOR = new ParcelCreatorFactory(1);
    public final int version;

    public IntParcel(int i) {
        this.version = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is what finishObjectHeader needs to close the object, so the
        // two calls must bracket every field written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.version);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
