/*
 * Callback given the Task itself, so it can inspect the result, exception or cancellation.
 */
package app.tasks2;

public interface OnCompleteListener {
    void onComplete(Task task);
}
