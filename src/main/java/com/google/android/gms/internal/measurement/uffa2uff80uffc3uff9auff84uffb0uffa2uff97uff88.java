/*
 * Base for binder services. It registers itself under a descriptor, and for each incoming call it
 * checks the interface token before passing the code and parcels to OoooOo0.
 */
package com.google.android.gms.internal.measurement;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Binder stub base: checks the interface token, then hands the call to OoooOo0. */
public abstract class uffa2uff80uffc3uff9auff84uffb0uffa2uff97uff88 extends Binder implements IInterface {
    public uffa2uff80uffc3uff9auff84uffb0uffa2uff97uff88(String descriptor) {
        // Lets same-process callers get this object back from queryLocalInterface.
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    public abstract boolean OoooOo0(int code, Parcel data, Parcel reply) throws RemoteException;

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (0xFFFFFF) lie beyond the range for user calls and are first
        // offered to Binder's own handling. Codes at or below it must carry this descriptor, or
        // enforceInterface throws SecurityException.
        if (code > 16777215) {
            if (super.onTransact(code, data, reply, flags)) {
                return true;
            }
        } else {
            data.enforceInterface(getInterfaceDescriptor());
        }
        return OoooOo0(code, data, reply);
    }
}
