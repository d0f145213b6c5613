/*
 * Binder stub that receives the App Set ID callback. Transaction 1 carries a Status followed by
 * the result, and the task is completed exactly once per such call.
 */
package appset.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import app.binder.ServiceStub;
import app.common2.SafeParcelReader;
import app.tasks2.TaskCompletionSource;
import appset.api.AppSetIdInfo;
import appset.api.AppSetIdResult;
import core.api.StatusException;

/** IAppSetIdCallback: completes the task with the App Set ID, or with the failing status. */
public final class AppSetCallbackStub extends ServiceStub {
    public static final String DESCRIPTOR = "com.google.android.gms.appset.internal.IAppSetIdCallback";

    public final TaskCompletionSource source;

    public AppSetCallbackStub(TaskCompletionSource source) {
        this.source = source;
        // attachInterface lets an in-process queryLocalInterface return this object directly.
        attachInterface(this, DESCRIPTOR);
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    protected final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Codes above 16777215 (IBinder.LAST_CALL_TRANSACTION) are system transactions, such as
        // interface queries, which Binder handles itself.
        if (code > 16777215) {
            return super.onTransact(code, data, reply, flags);
        }
        // Throws SecurityException when the caller wrote a different interface descriptor.
        data.enforceInterface(DESCRIPTOR);
        // Unknown transaction codes return false and leave the task untouched.
        if (code != 1) {
            return false;
        }
        Status status = (Status) SafeParcelReader.readParcelable(data, Status.CREATOR);
        // Reads the status first and the result second, the same order the sender writes them.
        AppSetIdResult result = (AppSetIdResult) SafeParcelReader.readParcelable(data, AppSetIdResult.CREATOR);
        // A status code of 0 or less is success.
        if (status.statusCode <= 0) {
            // For example, a status of 0 yields AppSetIdInfo(id, scope), while a status of 8 fails
            // the task with StatusException.
            source.setResult(new AppSetIdInfo(result.id, result.scope));
        } else {
            source.setException(new StatusException(status));
        }
        return true;
    }
}
