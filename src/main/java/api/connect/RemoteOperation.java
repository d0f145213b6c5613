/*
 * Abstract operation tagged with a service code and run against a ClientRecord. Subclasses decide
 * whether they can run, execute against the client, and build NamedVersion results from it.
 * Failures come back as a Status, runtime errors come back as exceptions, and results arrive
 * through onResult.
 */
package api.connect;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.vw;

import app.util.NamedVersion;

/**
 * An operation run against a client request.
 */
public abstract class RemoteOperation {

    public final int code;

    public RemoteOperation(int serviceCode) {
        code = serviceCode;
    }

    public abstract boolean canRun(ClientRecord client);

    /**
     * A DeadObjectException may escape here when the remote side is gone.
     */
    public abstract void execute(ClientRecord client) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void onError(RuntimeException closure);

    public abstract void onResult(vw fact,
                                  boolean noCache);

    public abstract NamedVersion[] createResults(
            ClientRecord client);

    /**
     * Converts a {@link RemoteException} to a {@link Status}.
     */
    public static Status toStatus(RemoteException ex) {
        // Uses status code 19 and a message like "DeadObjectException: null" when the exception
        // has no localized message.
        return new Status(19, ex.getClass().getSimpleName() + ": " + ex
                .getLocalizedMessage(), null, null);
    }
}
