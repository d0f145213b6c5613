/*
 * Holds a width and a height and writes them into a parcel as a header-framed object, with width
 * as int field 1 and height as int field 2. Reading back goes through the shared creator factory.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class SizeParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SizeParcel> CREATOR = new ParcelCreatorFactory(4);
    public final int width;
    public final int height;

    public SizeParcel(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // Both ints are written between this call and finishObjectHeader, which receives the start
        // position returned here.
        int objectStart = ParcelWriter.beginObjectHeader(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.width);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.height);
        ParcelWriter.finishObjectHeader(dest, objectStart);
    }
}
