package api.connect;

import android.os.Handler;

import app.ipc2.RemoteServiceStub;
import signin.internal.ResolveAccountResponse;

/**
 * Sign-in callbacks stub (type 1) that hands each response to its handler's thread.
 */
public abstract class MeasurementContext extends RemoteServiceStub {
    public Handler handler;

    protected MeasurementContext() {
        super(1);
        // The type-1 transact checks the caller's token against this descriptor.
        attachInterface(this, "com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // onSignInComplete, run on the handler's thread.
    public abstract void onSignInComplete(ResolveAccountResponse response);
}
