/*
 * Each answer first releases the connection held for the call's task and only then reads the
 * Bundle. An error code of 0 completes the task with a result, and anything else fails it with
 * UpdateException. A Bundle with no "error.code" entry reads as -2 and so counts as a failure.
 * Subclasses add only their constructors and reuse this handling.
 */
package app.update;

import android.app.PendingIntent;
import android.os.Bundle;

import app.ipc2.RemoteServiceStub;
import app.tasks2.TaskCompletionSource;
import app.update.service.AppUpdateCallback;
import errors.UpdateException;
import update.UpdateService;

/**
 * The binder the update service answers through (codes 2 and 3 in RemoteServiceStub). An answer
 * releases the connection, then completes the call's task with the result or the error code.
 */
public abstract class ServiceCallbacks extends RemoteServiceStub implements AppUpdateCallback {
    public final UpdateService service;
    public final TaskCompletionSource callback;

    public ServiceCallbacks(UpdateService service, TaskCompletionSource callback) {
        super(2);
        this.service = service;
        this.callback = callback;
    }

    @Override
    public final String getInterfaceDescriptor() {
        return "com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback";
    }

    @Override
    public final void onInfoResult(Bundle data) {
        // The release comes before the error check, so the connection is let go on success and
        // failure alike.
        service.connection.release(callback);
        int code = data.getInt("error.code", -2);
        if (code != 0) {
            callback.trySetException(new UpdateException(code));
            return;
        }
        // Builds UpdateOptions from the availability, the downloaded and total byte counts, and
        // the four optional intents, which are null when the service leaves them out.
        callback.trySetResult(new UpdateOptions(data.getInt("update.availability"), data.getLong("bytes.downloaded"),
                data.getLong("total.bytes.to.download"), (PendingIntent) data.getParcelable("blocking.intent"),
                (PendingIntent) data.getParcelable("nonblocking.intent"), (PendingIntent) data.getParcelable("blocking.destructive.intent"),
                (PendingIntent) data.getParcelable("nonblocking.destructive.intent")));
    }

    @Override
    public final void onCompleteResult(Bundle data) {
        service.connection.release(callback);
        int code = data.getInt("error.code", -2);
        if (code != 0) {
            callback.trySetException(new UpdateException(code));
        } else {
            // A completed update carries no value, so the task is given null.
            callback.trySetResult(null);
        }
    }
}
