/*
 * Producer side of a task that owns one CompletableTask and completes it with a result or an
 * exception. The try methods take the task's lock and claim completion only if none has happened
 * yet. They notify listeners after releasing the lock, so the first completion wins and later ones
 * leave the task unchanged.
 */
package app.tasks2;

import app.common.Preconditions;

public class TaskCompletionSource {
    public final CompletableTask task = new CompletableTask();

    public final void setException(Exception exception) {
        task.setException(exception);
    }

    public final void setResult(Object result) {
        task.setResult(result);
    }

    /**
     * Returns false when already complete; for example, calling this after a successful
     * trySetResult keeps the result and returns false.
     */
    public final boolean trySetException(Exception exception) {
        CompletableTask task = this.task;

        Preconditions.checkNotNull(exception, "Exception must not be null");
        Object lock;

        lock = task.lock;
        synchronized (lock) {
            if (task.complete) {
                return false;
            } else {
                task.complete = true;
                task.exception = exception;
            }
        }

        // Listeners are notified after the monitor is released, so their code never runs while
        // holding the task's lock.
        task.listeners.notifyListeners(task);
        return true;
    }

    /**
     * Unlike trySetException, a null result is accepted and losing the race is silent.
     */
    public final void trySetResult(Object result) {
        CompletableTask task = this.task;

        Object lock;
        lock = task.lock;
        synchronized (lock) {
            if (task.complete) {
                return;
            } else {
                task.complete = true;
                task.result = result;
            }
        }

        task.listeners.notifyListeners(task);
    }
}
