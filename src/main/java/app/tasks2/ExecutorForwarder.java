/*
 * Forwards a task's completion onto a given executor and relays success, failure and cancellation
 * into a completion task. onComplete uses the kind value to pick one of two runnables, each built
 * from this forwarder and the finished task, and hands it to the executor. The work therefore runs
 * on that executor rather than on the completing thread. The success, failure and cancel callbacks
 * write straight into completionSource.
 */
package app.tasks2;

import com.google.android.gms.internal.ads.wq;
import com.google.android.gms.internal.ads.yq;

import java.util.concurrent.Executor;

public final class ExecutorForwarder implements TaskListener, OnSuccessListener, OnFailureListener, ActionCallback {

    public final Executor executor;
    public final CompletionTarget target;
    public final CompletableTask completionSource;
    // Selects which runnable is posted when the task completes.
    public final int kind;

    public ExecutorForwarder(Executor executor, CompletionTarget target, CompletableTask completionSource, int kind) {
        super();

        this.kind = kind;
        this.executor = executor;
        this.target = target;
        this.completionSource = completionSource;
    }

    @Override
    public final void onComplete(Task task) {
        Executor executor = this.executor;

        // Only kind 0 takes the first runnable; any other kind value falls to the default branch.
        switch(kind) {
            case 0: {
                wq runnable = new wq(this, task, 27, false);
                executor.execute(runnable);
                return;
            }
            default: {
                yq runnable = new yq(this, task, 28, false);
                executor.execute(runnable);
                return;
            }
        }
    }

    @Override
    public void execute() {
        // Cancellation, failure and success all go to the same completion task.
        completionSource.cancel();
    }

    @Override
    public void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public void onSuccess(Object result) {
        completionSource.setResult(result);
    }
}
