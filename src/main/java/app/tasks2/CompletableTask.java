/*
 * Holds the single outcome of an asynchronous operation (a result, an exception or a
 * cancellation), set once under lock, and fans it out to registered callbacks. Each add or
 * continue method wraps its callback in a forwarder bound to an executor, registers it in
 * listeners, and then calls notifyListeners. notifyListeners hands the task to listeners only once
 * it is complete, so a callback added after completion triggers another dispatch. setResult,
 * setException and cancel set complete under lock and dispatch after releasing it. chain and
 * forwardTo pipe one task's outcome into another task's forwarder.
 */
package app.tasks2;

import com.google.android.gms.internal.ads.X1;
import com.google.android.gms.internal.measurement.V;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import app.common.Preconditions;
import executor.SerialExecutor;

public final class CompletableTask extends Task implements ResultSink {
    /**
     * Set together with complete by cancel; getResult checks it before exception, so a cancelled
     * task throws CancellationException.
     */
    public volatile boolean canceled;
    /**
     * Guarded by lock; once true, setResult and setException throw via checkNotComplete, while
     * cancel returns silently.
     */
    public boolean complete;
    /**
     * Each setter first requires complete to be false, so only one of exception, result or
     * canceled is ever recorded per task.
     */
    public Exception exception;
    public Object result;
    /**
     * Guards complete, exception and result; every call to listeners.OooO0oO in this class is made
     * after this lock is released.
     */
    public final Object lock = new Object();
    public final V listeners = new V(7);

    @Override
    public final CompletableTask addOnCompleteListener(Executor executor, OnCompleteListener onCompleteListener) {
        // Registration comes before notifyListeners, so whichever runs later (a setter's dispatch
        // or this notify) runs with the forwarder already in listeners; the failure and success
        // variants keep the same order.
        GuardedForwarder guardedForwarder = new GuardedForwarder(executor, onCompleteListener);
        listeners.OooO0Oo(guardedForwarder);
        notifyListeners();
        return this;
    }

    @Override
    public final CompletableTask addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        GuardedForwarder guardedForwarder = new GuardedForwarder(executor, onFailureListener);
        listeners.OooO0Oo(guardedForwarder);
        notifyListeners();
        return this;
    }

    @Override
    public final CompletableTask addOnSuccessListener(Executor executor, OnSuccessListener onSuccessListener) {
        GuardedForwarder guardedForwarder = new GuardedForwarder(executor, onSuccessListener);
        listeners.OooO0Oo(guardedForwarder);
        notifyListeners();
        return this;
    }

    /**
     * Hands this task's outcome on to the forwarder of a chained continuation.
     */
    public final <F extends OnSuccessListener & OnFailureListener & ActionCallback> void forwardTo(F forwarder) {
        // All three registrations use the background executor; each addOn call already notifies,
        // and the final notifyListeners covers the third, raw registration.
        addOnSuccessListener(TaskExecutors.backgroundExecutor, forwarder);
        addOnFailureListener(TaskExecutors.backgroundExecutor, forwarder);
        // Registers the forwarder's execute side as well, which is the same callback chain invokes
        // on cancellation.
        listeners.OooO0Oo(new GuardedForwarder(TaskExecutors.backgroundExecutor, (ActionCallback) forwarder));
        notifyListeners();
    }

    /**
     * Runs one continueWithTask step and chains the task it returns into forwarder: a thrown
     * exception (unwrapped from TaskRuntimeException) or a null task fails it, a cancellation
     * cancels it.
     */
    public static <F extends OnSuccessListener & OnFailureListener & ActionCallback> void chain(java.util.concurrent.Callable<?> step, F forwarder) {
        Object next;
        try {
            next = step.call();
        } catch (TaskRuntimeException e) {
            Throwable cause = e.getCause();
            // An Error or a null cause cannot be passed as an Exception, so the wrapper itself is
            // reported instead.
            forwarder.onFailure(cause instanceof Exception ? (Exception) cause : e);
            return;
        } catch (CancellationException e) {
            forwarder.execute();
            return;
        } catch (Exception e) {
            forwarder.onFailure(e);
            return;
        }
        if (next == null) {
            forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        ((CompletableTask) next).forwardTo(forwarder);
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = complete;
        }
        return z;
    }

    @Override
    public final Object getResult() {
        Object obj;
        synchronized (lock) {
            // Order matters: an incomplete task is rejected first, then cancellation wins over a
            // stored exception, which is wrapped in TaskRuntimeException so chain can unwrap it.
            Preconditions.checkState("Task is not yet complete", complete);
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            Exception exc = this.exception;
            if (exc != null) {
                throw new TaskRuntimeException(exc);
            }
            obj = result;
        }
        return obj;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z;
        synchronized (lock) {
            // A task completed with a null result still counts as successful.
            z = complete && !canceled && exception == null;
        }
        return z;
    }

    public final CompletableTask addOnCompleteListener(OnCompleteListener onCompleteListener) {
        // Defaults to TaskExecutors.MAIN_THREAD, unlike forwardTo, which uses the background
        // executor.
        SerialExecutor mainThread = TaskExecutors.MAIN_THREAD;
        GuardedForwarder guardedForwarder = new GuardedForwarder(mainThread, onCompleteListener);
        listeners.OooO0Oo(guardedForwarder);
        notifyListeners();
        return this;
    }

    public final CompletableTask continueWith(Executor executor, CompletionTarget completionTarget) {
        CompletableTask completableTask = new CompletableTask();
        // Differs from submit only in the final ExecutorForwarder argument (1 here, 0 there); the
        // returned task is the one handed to that forwarder.
        ExecutorForwarder executorForwarder = new ExecutorForwarder(executor, completionTarget, completableTask, 1);
        listeners.OooO0Oo(executorForwarder);
        notifyListeners();
        return completableTask;
    }

    public final CompletableTask continueWithTask(Executor executor, Continuation continuation) {
        CompletableTask completableTask = new CompletableTask();
        // The continuation yields a task of its own later; completableTask is the proxy returned
        // at once, before that task exists.
        GuardedForwarder guardedForwarder = new GuardedForwarder(executor, continuation, completableTask);
        listeners.OooO0Oo(guardedForwarder);
        notifyListeners();
        return completableTask;
    }

    public final void setException(Exception exc) {
        // Null is rejected before the lock is taken, so a null exception never marks the task
        // complete.
        Preconditions.checkNotNull(exc, "Exception must not be null");
        synchronized (lock) {
            // A second completion throws here while the lock is held, leaving the first outcome
            // untouched.
            checkNotComplete();
            complete = true;
            exception = exc;
        }
        listeners.OooO0oO(this);
    }

    public final void cancel() {
        synchronized (lock) {
            // Unlike setResult and setException, cancelling an already completed task is a silent
            // no-op rather than an error.
            if (complete) {
                return;
            }
            complete = true;
            canceled = true;
        }
        listeners.OooO0oO(this);
    }

    public final void setResult(Object obj) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = obj;
        }
        listeners.OooO0oO(this);
    }

    public final CompletableTask submit(Executor executor, CompletionTarget completionTarget) {
        CompletableTask completableTask = new CompletableTask();
        ExecutorForwarder executorForwarder = new ExecutorForwarder(executor, completionTarget, completableTask, 0);
        listeners.OooO0Oo(executorForwarder);
        notifyListeners();
        return completableTask;
    }

    public final void checkNotComplete() {
        String str;
        // Runs with lock held by the calling setter; the isComplete, getException and getResult
        // calls re-enter the same monitor, which Java's reentrant synchronized permits.
        if (complete) {
            int ignored = X1.OooOOO;
            IllegalStateException illegalStateException = null;
            if (isComplete()) {
                Exception cause = getException();
                if (cause == null) {
                    if (isSuccessful()) {
                        // E.g. a task completed with 5 that is then given setResult(7) throws with
                        // the message "Complete with: result 5".
                        str = "result ".concat(String.valueOf(getResult()));
                    } else {
                        // A cancelled task ends up here, because isSuccessful is false while there
                        // is no exception, giving "Complete with: cancellation".
                        str = canceled ? "cancellation" : "unknown issue";
                    }
                } else {
                    str = "failure";
                }
                illegalStateException = new X1("Complete with: ".concat(str), cause);
            } else {
                illegalStateException = new IllegalStateException("DuplicateTaskCompletionException can only be created from completed Task.");
            }
            throw illegalStateException;
        }
    }

    public final void notifyListeners() {
        // Only the completion check is locked; on an incomplete task this is a no-op, so pending
        // forwarders wait for a setter's dispatch.
        synchronized (lock) {
            if (!complete) {
                return;
            }
        }
        listeners.OooO0oO(this);
    }
}
