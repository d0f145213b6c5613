/*
 * Wraps one string and writes it into a parcel as a header-framed object that holds a single
 * string field with id 15.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class StringParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringParcel> CREATOR = new ParcelCreatorFactory(5);
    public final String value;

    public StringParcel(String value) {
        this.value = value;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int objectStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The string goes through ParcelWriter.writeString instead of a separate field header
        // followed by a raw write, as the int parcels do.
        ParcelWriter.writeString(parcel, 15, value);
        ParcelWriter.finishObjectHeader(parcel, objectStart);
    }
}
