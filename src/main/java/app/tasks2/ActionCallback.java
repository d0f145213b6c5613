/*
 * No-argument callback; CompletableTask.chain invokes it when a continuation step is cancelled.
 */
package app.tasks2;

public interface ActionCallback {
    void execute();
}
