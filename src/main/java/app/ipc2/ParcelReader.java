package app.ipc2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import app.ads.AdFrame;

/** Writes and reads IObjectWrapper binders in binder call parcels. */
public final class ParcelReader {
    private ParcelReader() {
    }

    public static void writeWrapper(Parcel parcel, IInterface wrapper) {
        parcel.writeStrongBinder(wrapper == null ? null : wrapper.asBinder());
    }

    // Reads the wrapper from a reply and recycles the reply.
    public static AdFrame readFrame(Parcel reply) {
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
        return local instanceof AdFrame ? (AdFrame) local : () -> binder;
    }
}
