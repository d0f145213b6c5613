// Stand-in for the Play services App Set ID service (IAppSetService): answers getAppSetIdInfo with an id of its own.
package com.google.android.gms.appset.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import java.util.UUID;

import app.common2.SafeParcelReader;
import appset.api.AppSetIdResult;

public final class AppSetIdService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetService";

    // One id per service instance; scope 1 is the app scope.
    public final String id = UUID.randomUUID().toString();
    public final int scope = 1;

    public AppSetIdService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        // The request object carries no fields read here.
        if (data.readInt() != 0) {
            data.setDataPosition(SafeParcelReader.validateObjectHeader(data));
        }
        IBinder callback = data.readStrongBinder();
        Parcel out = Parcel.obtain();
        try {
            out.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetIdCallback");
            out.writeInt(1);
            new Status(0, null, null, null).writeToParcel(out, 0);
            out.writeInt(1);
            new AppSetIdResult(id, scope).writeToParcel(out, 0);
            callback.transact(1, out, null, FLAG_ONEWAY);
        } finally {
            out.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
