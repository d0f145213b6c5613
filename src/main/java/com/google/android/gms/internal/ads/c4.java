package com.google.android.gms.internal.ads;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Base of the binder stubs: checks the descriptor, then hands user codes to o00OoO0o. */
public abstract class c4 extends Binder implements IInterface {
    public c4(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return o00OoO0o(code, data, reply);
    }

    /** Handles one call; false means the code is unknown. */
    public abstract boolean o00OoO0o(int code, Parcel data, Parcel reply) throws RemoteException;
}
