/*
 * Holds three booleans and serializes them into a parcel as a header-framed object, each flag
 * written as an int 1 or 0 under its own field id (2, 3, 4). It can be built from three booleans
 * or copied from the three fields of a UD instance. Reading back goes through the shared creator
 * factory.
 */
package app.ads.client;

import app.ui.compat.ParcelCreatorFactory;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.internal.ads.UD;

import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class FlagsParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<FlagsParcel> CREATOR = new ParcelCreatorFactory(6);
    public final boolean flag1;
    public final boolean flag2;
    public final boolean flag3;

    public FlagsParcel(UD ud) {
        // Delegates to the boolean constructor, mapping the UD fields in order to flag1, flag2 and
        // flag3.
        this(ud.OooO00o, ud.OooO0O0, ud.OooO0OO);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The position returned here is handed to finishObjectHeader once every field is written.
        int objectStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 2, 4);
        // Booleans go out as ints: a true flag1 is written as 1 under field 2.
        parcel.writeInt(this.flag1 ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.flag2 ? 1 : 0);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.flag3 ? 1 : 0);
        ParcelWriter.finishObjectHeader(parcel, objectStart);
    }

    public FlagsParcel(boolean flag1, boolean flag2, boolean flag3) {
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.flag3 = flag3;
    }
}
