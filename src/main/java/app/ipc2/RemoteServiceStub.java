/*
 * Binder stub whose integer type picks one of three ways of handling incoming calls, all inside
 * onTransact. Type 0, set by the String constructor, which also attaches the interface, hands
 * calls to handleTransact for subclasses to override. Type 1 reads sign-in result parcels, and
 * only code 8 acts on them, by posting work to a MeasurementContext handler. Any other type treats
 * this object as ServiceCallbacks and forwards an optional Bundle from codes 2 and 3.
 */
package app.ipc2;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import app.util.ConnectResult;
import signin.internal.AuthScopeList;
import signin.internal.ResolveAccountResponse;
import signin.internal.SignInResult;

import app.tasks2.CompleteRunnable;

import app.update.ServiceCallbacks;

import app.update.service.AppUpdateCallback;
import app.update.service.ParcelConstants;

import api.connect.MeasurementContext;

import app.common2.SafeParcelReader;

import app.util.MessageFormatter;

/**
 * A subclass must also be the type its branch casts to: MeasurementContext for type 1 code 8,
 * ServiceCallbacks for other nonzero types. Otherwise the cast throws ClassCastException.
 */
public abstract class RemoteServiceStub extends Binder implements IInterface {
    /**
     * Fixed at construction; 0 and 1 have their own branches, and every other value shares the
     * default branch.
     */
    public final int type;

    /**
     * Returns this for every type, since the single default case catches all values.
     */
    @Override
    public final IBinder asBinder() {
        switch (type) {
            default:
                return this;
        }
    }

    // type selects which binder interface this stub serves
    @Override
    public final boolean onTransact(int code, Parcel parcel, Parcel parcel2, int flags) throws RemoteException {
        int dataAvail;
        Parcelable parcelable;
        int value;
        Parcelable.Creator<Bundle> creator;
        Parcelable.Creator<Bundle> creator2;
        // In each branch, a code above the user range that Binder does not claim still falls
        // through to the per-type handling, without an interface check.
        switch (type) {
            case 0:
                // codes above the user call range are handled by Binder itself
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, parcel2, flags)) {
                        return true;
                    }
                } else {
                    // Throws SecurityException if the caller wrote a different interface token, so
                    // user-range calls go on only for the matching descriptor.
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                // Returns whatever handleTransact returns; the base version returns false, which
                // tells Binder the code was not handled.
                return handleTransact(code, parcel, parcel2);
            case 1:
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, parcel2, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                switch (code) {
                    case 3:
                        ConnectResult status = (ConnectResult) SafeParcelReader.readParcelable(parcel, ConnectResult.CREATOR);
                        SignInResult authAccountResult = (SignInResult) SafeParcelReader.readParcelable(parcel, SignInResult.CREATOR);
                        // Rejects a parcel that has bytes left after the expected fields, and the
                        // reply is written only after this check passes. Codes 3, 4, 6, 7 and 9
                        // read their values and then drop them.
                        SafeParcelReader.enforceFullyRead(parcel);
                        parcel2.writeNoException();
                        return true;
                    case 4:
                        Status status2 = (Status) SafeParcelReader.readParcelable(parcel, Status.CREATOR);
                        SafeParcelReader.enforceFullyRead(parcel);
                        parcel2.writeNoException();
                        return true;
                    case 6:
                        Status status3 = (Status) SafeParcelReader.readParcelable(parcel, Status.CREATOR);
                        SafeParcelReader.enforceFullyRead(parcel);
                        parcel2.writeNoException();
                        return true;
                    case 7:
                        Status status4 = (Status) SafeParcelReader.readParcelable(parcel, Status.CREATOR);
                        GoogleSignInAccount account = (GoogleSignInAccount) SafeParcelReader.readParcelable(parcel, GoogleSignInAccount.CREATOR);
                        SafeParcelReader.enforceFullyRead(parcel);
                        parcel2.writeNoException();
                        return true;
                    case 8:
                        ResolveAccountResponse resolveAccountResponse = (ResolveAccountResponse) SafeParcelReader.readParcelable(parcel, ResolveAccountResponse.CREATOR);
                        SafeParcelReader.enforceFullyRead(parcel);
                        MeasurementContext context = (MeasurementContext) this;
                        // Posting to the handler runs the CompleteRunnable with kind 6 on that
                        // handler's thread, so the binder thread returns right after writing the
                        // reply.
                        context.handler.post(new CompleteRunnable(6, context, resolveAccountResponse));
                        parcel2.writeNoException();
                        return true;
                    case 9:
                        AuthScopeList authScopeList = (AuthScopeList) SafeParcelReader.readParcelable(parcel, AuthScopeList.CREATOR);
                        SafeParcelReader.enforceFullyRead(parcel);
                        parcel2.writeNoException();
                        return true;
                    // Unknown codes, such as 5, return false and leave the reply empty.
                    default:
                        return false;
                }
            default:
                if (code > 16777215) {
                    if (super.onTransact(code, parcel, parcel2, flags)) {
                        return true;
                    }
                } else {
                    parcel.enforceInterface(getInterfaceDescriptor());
                }
                AppUpdateCallback callback = (ServiceCallbacks) this;
                switch (code) {
                    case 2:
                        creator2 = Bundle.CREATOR;
                        value = ParcelConstants.value;
                        // An int flag comes before the Bundle: nonzero means a Bundle follows, and
                        // zero passes null to the callback.
                        parcelable = parcel.readInt() != 0 ? (Parcelable) creator2.createFromParcel(parcel) : null;
                        dataAvail = parcel.dataAvail();
                        // Leftover data, for example 4 unread bytes, throws BadParcelableException
                        // carrying that size before the callback runs.
                        if (dataAvail > 0) {
                            throw new BadParcelableException(MessageFormatter.format(dataAvail, "Parcel data not fully consumed, unread size: "));
                        }
                        callback.onInfoResult((Bundle) parcelable);
                        return true;
                    case 3:
                        creator = Bundle.CREATOR;
                        value = ParcelConstants.value;
                        parcelable = parcel.readInt() != 0 ? (Parcelable) creator.createFromParcel(parcel) : null;
                        dataAvail = parcel.dataAvail();
                        if (dataAvail > 0) {
                            throw new BadParcelableException(MessageFormatter.format(dataAvail, "Parcel data not fully consumed, unread size: "));
                        }
                        callback.onCompleteResult((Bundle) parcelable);
                        return true;
                    default:
                        return false;
                }
        }
    }

    /**
     * Attaches no interface, so queryLocalInterface returns nothing for this binder unless a
     * subclass attaches one.
     */
    public RemoteServiceStub(int type) {
        this.type = type;
    }

    /**
     * Hook for type 0, called for user-range codes and for codes Binder did not claim; for
     * user-range codes the interface token has already been read.
     */
    public boolean handleTransact(int code, Parcel parcel, Parcel parcel2) {
        return false;
    }

    /**
     * Registers this object under descriptor str, so same-process lookups by str return it
     * directly, and getInterfaceDescriptor gives str for the check in onTransact.
     */
    public RemoteServiceStub(String str) {
        this.type = 0;
        attachInterface(this, str);
    }
}
