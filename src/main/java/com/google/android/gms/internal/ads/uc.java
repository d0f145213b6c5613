/*
 * Runs work on the given pool; OooO0O0 wraps a Callable in a Job, starts it and returns it at once
 * so callers can attach listeners that run when it finishes.
 */
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

import app.executor.ExecutableFuture;

/** An executor whose submitted work gives a future that runs listeners when done (Guava's ListeningExecutorService). */
public final class uc implements Executor {
    private final ExecutorService pool;

    public uc(ExecutorService pool) {
        this.pool = pool;
    }

    @Override
    public void execute(Runnable command) {
        pool.execute(command);
    }

    public ExecutableFuture OooO0O0(Callable callable) {
        Job job = new Job(callable);
        pool.execute(job);
        return job;
    }

    static final class Job extends FutureTask implements ExecutableFuture {
        private final List<Runnable> listeners = new ArrayList<>();

        Job(Callable callable) {
            super(callable);
        }

        @Override
        public void execute(Runnable listener, Executor executor) {
            // Checking isDone and adding under the same lock that done() takes means a listener is
            // either queued and run by done(), or run here directly, never dropped and never run
            // twice.
            synchronized (listeners) {
                if (!isDone()) {
                    // A queued listener is still dispatched through its own executor, not called
                    // straight on the finishing thread.
                    listeners.add(() -> executor.execute(listener));
                    return;
                }
            }
            executor.execute(listener);
        }

        @Override
        protected void done() {
            // FutureTask calls done() once the task completes, fails or is cancelled; clearing the
            // list releases the queued listeners.
            synchronized (listeners) {
                for (Runnable listener : listeners) {
                    listener.run();
                }
                listeners.clear();
            }
        }
    }
}
