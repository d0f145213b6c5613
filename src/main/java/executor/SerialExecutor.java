/*
 * Executor with two modes chosen by kind. Kind 1 wraps each task so that, when the task returns or
 * throws, the next queued task is submitted; the given executor therefore runs at most one of this
 * queue's tasks at a time, in arrival order. The queue's monitor guards both queue and running.
 * Every other kind posts straight to a Handler on the main looper.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Without arguments, posts to the main looper. Kind 1 runs tasks one at a time on the given
 * executor.
 */
public final class SerialExecutor implements Executor {
    public Handler handler;
    public final Executor executor;
    public final int kind;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public boolean running;

    public SerialExecutor() {
        this.executor = null;
        this.kind = 0;
    }

    public SerialExecutor(Executor executor, int kind) {
        this.executor = executor;
        this.kind = kind;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 1:
                synchronized (queue) {
                    queue.add(() -> {
                        try {
                            runnable.run();
                        } finally {
                            // Runs in finally so a task that throws still hands off and the queue
                            // does not stall.
                            scheduleNext();
                        }
                    });
                    // Only a task that arrives while the chain is idle starts it; later ones wait
                    // for the running task's finally block.
                    if (!running) {
                        scheduleNext();
                    }
                }
                return;
            default:
                // Made on first use, once the main looper exists.
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                handler.post(runnable);
        }
    }

    private void scheduleNext() {
        synchronized (queue) {
            Runnable next = queue.poll();
            // running drops to false once the queue is empty, so the next execute restarts the
            // chain.
            running = next != null;
            if (next != null) {
                executor.execute(next);
            }
        }
    }
}
