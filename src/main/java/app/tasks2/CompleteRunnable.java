package app.tasks2;

import java.util.concurrent.CancellationException;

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
                CompletableTask next;
                try {
                    next = ((Continuation) forwarder.lock).then(task);
                } catch (TaskRuntimeException e) {
                    Throwable cause = e.getCause();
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
                next.forwardTo(forwarder);
                return;
            }
            case 6:
                ((MeasurementContext) owner).onSignInComplete((ResolveAccountResponse) arg);
                return;
        }
    }
}
