/*
 * Runnable posted to run one task callback; kind picks how owner and arg are read, and a kind
 * outside 27 to 29 does nothing.
 */
package com.google.android.gms.internal.ads;

import app.tasks2.CompletableTask;
import app.tasks2.ExecutorForwarder;
import app.tasks2.GuardedForwarder;
import app.tasks2.OnCompleteListener;
import app.tasks2.OnSuccessListener;
import app.tasks2.Task;


/**
 * Runnable that switches on kind. 27: a submit step; 28: a complete listener; 29: a success
 * listener.
 */
public final class wq implements Runnable {
    public final Object owner;
    public final Object arg;
    public final int kind;
    public final boolean flag;

    public wq(Object owner, Object arg, int kind, boolean flag) {
        this.owner = owner;
        this.arg = arg;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 27: {
                ExecutorForwarder forwarder = (ExecutorForwarder) owner;
                // The result is read inside the supplier, so getResult and target.then run only
                // when CompletableTask.chain calls it, with the forwarder passed alongside.
                CompletableTask.chain(() -> forwarder.target.then(((Task) arg).getResult()), forwarder);
                return;
            }
            case 28: {
                GuardedForwarder forwarder = (GuardedForwarder) owner;
                // Reading target and calling it inside the lock keeps the null check and the call
                // on the same listener; a null target skips the call.
                synchronized (forwarder.lock) {
                    OnCompleteListener listener = (OnCompleteListener) forwarder.target;
                    if (listener != null) {
                        listener.onComplete((Task) arg);
                    }
                }
                return;
            }
            case 29: {
                GuardedForwarder forwarder = (GuardedForwarder) owner;
                synchronized (forwarder.lock) {
                    OnSuccessListener listener = (OnSuccessListener) forwarder.target;
                    if (listener != null) {
                        // The success listener gets the task's result value rather than the task
                        // itself, unlike the complete listener above.
                        listener.onSuccess(((Task) arg).getResult());
                    }
                }
                return;
            }
        }
    }
}
