/*
 * Binder proxy whose one call fills a parcel, hands it to o0OoOo0 with code 1 and returns the
 * binder read from the reply.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.ads.ObjectWrapper;

/** Binder proxy of IOfflineUtilsCreator. */
public final class pa extends b4 implements ra {
    public pa(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    /** Returns the binder of the offline utilities made for the context. */
    public final IBinder o00OoO0o(ObjectWrapper context, n9 adapterCreator) throws RemoteException {
        Parcel data = o0000o();
        // The write order (context, adapter creator binder or null, then the fixed int) must match
        // the order the remote side reads them.
        data.writeStrongBinder(context);
        data.writeStrongBinder(adapterCreator == null ? null : adapterCreator.asBinder());
        data.writeInt(241806000);
        Parcel reply = o0OoOo0(data, 1);
        IBinder utils = reply.readStrongBinder();
        // The binder is read before recycling, because a recycled parcel must not be read again.
        reply.recycle();
        return utils;
    }
}
