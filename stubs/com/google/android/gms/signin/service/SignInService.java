// Stand-in for the Play services sign-in service (ISignInService): signIn answers onSignInComplete with a success response.
package com.google.android.gms.signin.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.common2.SafeParcelReader;
import app.util.ConnectResult;
import signin.internal.ResolveAccountResponse;

public final class SignInService extends Binder {
    public static final String DESCRIPTOR = "com.google.android.gms.signin.internal.ISignInService";

    public SignInService() {
        attachInterface(null, DESCRIPTOR);
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // 12 is signIn(SignInRequest, ISignInCallbacks).
        if (code != 12) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(DESCRIPTOR);
        if (data.readInt() != 0) {
            data.setDataPosition(SafeParcelReader.validateObjectHeader(data));
        }
        IBinder callbacks = data.readStrongBinder();
        Parcel out = Parcel.obtain();
        Parcel back = Parcel.obtain();
        try {
            out.writeInterfaceToken("com.google.android.gms.signin.internal.ISignInCallbacks");
            out.writeInt(1);
            // Every request gets a success with no account, its request body skipped unread, where
            // Play services would resolve the signed-in account.
            new ResolveAccountResponse(0, ConnectResult.SUCCESS, null).writeToParcel(out, 0);
            // 8 is onSignInComplete.
            callbacks.transact(8, out, back, 0);
        } finally {
            out.recycle();
            back.recycle();
        }
        if (reply != null) {
            reply.writeNoException();
        }
        return true;
    }
}
