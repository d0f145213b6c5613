/*
 * Declares one method that returns a client wrapped in a CompletableTask.
 */
package appset.api;

import app.tasks2.CompletableTask;

public interface AppSetClientProvider {
    CompletableTask getClient();
}
