/*
 * Runs one deferred job chosen by kind. Kind 0 calls the forwarder's continuation on the finished
 * task and chains the returned task into the forwarder. Kind 6 passes a sign-in response to its
 * measurement context. Any other kind does nothing.
 */
package app.tasks2;

import api.connect.MeasurementContext;
import signin.internal.ResolveAccountResponse;

/**
 * Kind 0 runs a continueWithTask continuation and chains its task into the forwarder's task.
 */
public final class CompleteRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object arg;

    public CompleteRunnable(int kind, Object owner, Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                Task task = (Task) arg;
                GuardedForwarder forwarder = (GuardedForwarder) owner;
                // Here forwarder.lock holds the continuation, not a monitor object.
                CompletableTask.chain(() -> ((Continuation) forwarder.lock).then(task), forwarder);
                return;
            }
            case 6:
                ((MeasurementContext) owner).onSignInComplete((ResolveAccountResponse) arg);
                return;
        }
    }
}
