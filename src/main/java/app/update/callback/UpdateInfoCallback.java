/*
 * Handles the update service's answer to an update-info request. onInfoResult, inherited from
 * ServiceCallbacks, turns the answer into UpdateOptions.
 */
package app.update.callback;

import app.tasks2.TaskCompletionSource;
import app.update.ServiceCallbacks;
import update.UpdateService;

/** Answer of requestUpdateInfo for packageName. */
public final class UpdateInfoCallback extends ServiceCallbacks {
    public UpdateInfoCallback(UpdateService service, TaskCompletionSource callback, String packageName) {
        super(service, callback);
    }
}
