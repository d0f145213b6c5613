/*
 * Routes a task's completion to one of five targets chosen by the constructor: an action callback
 * on cancellation, a complete, failure or success listener, or a continuation paired with a
 * completion task. The kind field is fixed at construction and selects the branch in onComplete.
 * Listener kinds check their target under a private lock and hand a runnable to the executor after
 * leaving it, while the cancellation kind runs its work on the calling thread. The same object
 * also implements the success, failure and cancel callbacks, which push outcomes into the
 * completion task when that is the target.
 */
package app.tasks2;

import app.animation.DrainRunnable;
import app.tasks.SyncKey;

import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.yq;

import java.util.concurrent.Executor;

public final class GuardedForwarder implements TaskListener, OnSuccessListener, OnFailureListener, ActionCallback {

    // Selects which kind of listener this forwarder dispatches to.
    public final int kind;
    /**
     * For kinds 0 to 3 this is a private monitor for the target check; for kind 4 it holds the
     * Continuation instead.
     */
    public final Object lock;
    public final Executor executor;
    /**
     * Holds the callback, a listener or the completion task, according to kind.
     */
    public final Object target;

    /**
     * Dispatches for every completed task whatever its outcome, provided a complete listener is
     * present.
     */
    private void dispatchComplete(Task task) {
        Object lock = this.lock;

        synchronized (lock) {
            if ((OnCompleteListener) this.target == null) {
                return;
            }
        }

        Executor executor = this.executor;
        executor.execute(new wq(this, task, 28, false));
    }

    private void dispatchFailure(Task task) {
        // Failure goes out only when the task neither succeeded nor was canceled; the cast
        // requires the task to be a CompletableTask.
        if (task.isSuccessful() || ((CompletableTask)task).canceled) {
            return;
        }

        Object lock = this.lock;

        synchronized (lock) {
            if ((OnFailureListener)this.target == null) {
                return;
            }
        }

        Executor executor = this.executor;
        executor.execute(new yq(this, task, 29, false));
    }

    private void dispatchSuccess(Task task) {
        // Only successful tasks reach the success listener; failed and canceled ones return here.
        if (!task.isSuccessful()) {
            return;
        }

        Object lock = this.lock;

        synchronized (lock) {
            if ((OnSuccessListener)this.target == null) {
                return;
            }
        }

        Executor executor = this.executor;
        executor.execute(new wq(this, task, 29, false));
    }

    @Override
    public final void onComplete(Task task) {
        switch (kind) {
            case 0: {
                // Kind 0 reacts only to cancellation; a task that finished normally or with an
                // exception returns here.
                if (!((CompletableTask) task).canceled) {
                    return;
                }

                Object lock = this.lock;

                synchronized (lock) {
                    if ((ActionCallback) this.target == null) {
                        return;
                    }
                }

                Executor executor = this.executor;
                // The cast requires the executor stored by the SyncKey constructor; any other
                // executor throws ClassCastException.
                SyncKey bgExecutor = (SyncKey) executor;
                Runnable drainRunnable = new DrainRunnable(this, 29);

                // getClass throws NullPointerException on a null executor before the runnable
                // runs.
                bgExecutor.getClass();
                // The runnable executes directly on this thread rather than being submitted to the
                // executor.
                drainRunnable.run();
                return;
            }
            case 1: {
                dispatchComplete(task);
                return;
            }
            case 2: {
                dispatchFailure(task);
                return;
            }
            case 3: {
                dispatchSuccess(task);
                return;
            }
            default: {
                // Kind 4, from the continuation constructor, posts a CompleteRunnable for the task
                // whatever its outcome.
                Executor executor = this.executor;
                CompleteRunnable completeRunnable = new CompleteRunnable(0, this, task);

                executor.execute(completeRunnable);
                return;
            }
        }
    }

    /**
     * This and the two callbacks below cast target to CompletableTask, so they work only on an
     * instance built with the continuation constructor; other kinds throw ClassCastException.
     */
    @Override
    public void execute() {
        ((CompletableTask) target).cancel();
    }

    @Override
    public void onFailure(Exception exception) {
        ((CompletableTask) target).setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        ((CompletableTask) target).setResult(result);
    }

    /**
     * The continuation is stored in the lock field and the completion task in target.
     */
    public GuardedForwarder(Executor executor, Continuation continuation, CompletableTask completionSource) {
        super();

        kind = 4;
        this.executor = executor;
        this.lock = continuation;
        this.target = completionSource;
    }

    public GuardedForwarder(Executor executor, OnCompleteListener listener) {
        super();

        kind = 1;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public GuardedForwarder(Executor executor, OnFailureListener listener) {
        super();

        kind = 2;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    public GuardedForwarder(Executor executor, OnSuccessListener listener) {
        super();

        kind = 3;
        lock = new Object();
        this.executor = executor;
        target = listener;
    }

    /**
     * The field's declared type is Executor, so the SyncKey is recovered by a cast in onComplete.
     */
    public GuardedForwarder(SyncKey backgroundExecutor, ActionCallback callback) {
        super();

        kind = 0;
        lock = new Object();
        executor = backgroundExecutor;
        target = callback;
    }

}
