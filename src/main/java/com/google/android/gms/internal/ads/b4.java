package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Base of the binder proxies: o0000o starts a call on the descriptor, the methods returning a
 * Parcel transact and return the reply, the void ones transact and drop it.
 */
public class b4 implements IInterface {
    public final IBinder remote;
    public final String descriptor;
    public final int kind;

    public b4(IBinder remote, String descriptor, int kind) {
        this.remote = remote;
        this.descriptor = descriptor;
        this.kind = kind;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    public final Parcel o0000o() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    public final Parcel o0OoOo0(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException | RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    // Callers of the names below declare no RemoteException: a dead remote surfaces unchecked.
    public final Parcel o00OO0O0(Parcel data, int code) {
        try {
            return o0OoOo0(data, code);
        } catch (RemoteException e) {
            throw new IllegalStateException(e);
        }
    }

    public final Parcel o000OOoO(Parcel data, int code) {
        return o00OO0O0(data, code);
    }

    public final void o00OOoo(Parcel data, int code) {
        o00OO0O0(data, code).recycle();
    }

    public final void o00O00Oo(Parcel data, int code) {
        o00OO0O0(data, code).recycle();
    }

    public final Parcel OoooOo0() {
        return o0000o();
    }
}
