package com.google.android.gms.internal.measurement;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcel helpers of the measurement binder calls: nullable parcelables and binders. */
public final class uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84 {
    // Class loader for the parcelables the measurement stubs read.
    public static final ClassLoader OooO00o = uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.class.getClassLoader();

    private uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84() {
    }

    // Reads a parcelable written by OooO0OO: a presence flag, then the object.
    public static Parcelable OooO00o(Parcel parcel, Parcelable.Creator creator) {
        return parcel.readInt() == 0 ? null : (Parcelable) creator.createFromParcel(parcel);
    }

    public static void OooO0O0(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }

    public static void OooO0OO(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            value.writeToParcel(parcel, 0);
        }
    }

    // Nothing may be left unread in a call's parcel.
    public static void OooO0Oo(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + left);
        }
    }
}
