/*
 * Handles the update service's answer to a complete-update request. onCompleteResult and the
 * release of the connection both come from ServiceCallbacks.
 */
package app.update.callback;

import app.tasks2.TaskCompletionSource;
import app.update.ServiceCallbacks;
import playcore.PlayLogger;
import update.UpdateService;

/** Answer of requestCompleteUpdate. */
public final class CompleteUpdateCallback extends ServiceCallbacks {
    public CompleteUpdateCallback(UpdateService service, PlayLogger logger, TaskCompletionSource callback) {
        super(service, callback);
    }
}
