/*
 * Runs submitted tasks strictly one after another: each is wrapped in a TaskDispatcher with id 0,
 * which runs it and then calls scheduleNext, so the next queued task reaches the delegate only
 * after the previous one ends.
 */
package app.tasks;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Executes queued tasks one at a time on a delegate executor.
 */
public final class SerialExecutor implements Executor {
    public final SyncKey executor;
    public final Object lock = new Object();
    public final ArrayDeque tasks = new ArrayDeque();
    public Runnable active;

    public SerialExecutor(SyncKey syncKey) {
        this.executor = syncKey;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        synchronized (this.lock) {
            this.tasks.add(new TaskDispatcher(0, this, runnable));
            // A null active means no chain is running; otherwise the running wrapper pulls this
            // task when it finishes.
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    public final void scheduleNext() {
        synchronized (this.lock) {
            Runnable runnable = (Runnable) this.tasks.poll();
            this.active = runnable;
            if (runnable != null) {
                this.executor.execute(runnable);
            }
        }
    }
}
