/*
 * Adds forError, which hands the exception to the inherited forException and returns its task.
 */
package app.taskresults;

import app.tasks2.CompletableTask;

/** Same helpers as app.ipc.AppState. */
public final class TaskResults extends app.ipc.AppState {

    public static CompletableTask forError(Exception exception) {
        return forException(exception);
    }
}
