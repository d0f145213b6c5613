/*
 * Holds a code, a sub-code and a message, and writes them with ParcelWriter as one headed object
 * with numbered fields. Its CREATOR comes from ParcelCreatorFactory.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class ParcelableIntsAndString extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelableIntsAndString> CREATOR = new ParcelCreatorFactory(2);
    public final int code;
    public final int subCode;
    public final String message;

    public ParcelableIntsAndString(int i, int i2, String str) {
        this.code = i;
        this.subCode = i2;
        this.message = str;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // finishObjectHeader needs the returned start position to close the object, so it must run
        // after every field is written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        // Each int follows its field header directly, so the header must be written first.
        parcel.writeInt(this.code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.subCode);
        ParcelWriter.writeString(parcel, 3, this.message);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
