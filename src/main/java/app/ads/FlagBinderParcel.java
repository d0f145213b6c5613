/*
 * Carries a boolean flag and a binder across a Parcel; writeToParcel opens a header, writes the
 * flag as a four-byte int under id 1 and the binder under id 2, then closes the header from its
 * start position.
 */
package app.ads;

import app.ui.compat.ParcelCreatorFactory;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import safeparcel.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0;

import profile.ParcelWriter;

/**
 * Parcelable for a flag/binder pair.
 */
public final class FlagBinderParcel extends uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 {

    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new ParcelCreatorFactory(17);

    public final boolean flag;
    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest, 20293);
        ParcelWriter.writeHeader(dest, 1, 4);
        // True is written as 1 and false as 0.
        dest.writeInt(flag ? 1 : 0);
        ParcelWriter.writeBinder(dest, 2, binder);
        ParcelWriter.finishHeader(dest, start);
    }
}
