package com.google.android.gms.internal.ads;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the ads binder calls. */
public final class d4 {
    /** Class loader for parcelables read by the stubs. */
    public static final ClassLoader OooO00o = d4.class.getClassLoader();

    private d4() {
    }

    /** Reads an optional parcelable: an int 0 means null. */
    public static Parcelable OooO00o(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    /** Rejects a parcel with unread data. */
    public static void OooO0O0(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }

    /** Writes an optional parcelable: 0 for null, else 1 and the value. */
    public static void OooO0OO(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    public static boolean OooO0o(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void OooO0o0(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
