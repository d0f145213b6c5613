/*
 * Callback taking an Exception; CompletableTask.chain passes step failures to it.
 */
package app.tasks2;

public interface OnFailureListener {
    void onFailure(Exception exc);
}
