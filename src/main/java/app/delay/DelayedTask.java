package app.delay;

import java.util.ArrayDeque;

import app.queue.QueuedTask;

/** Runs queued tasks one at a time. */
public class DelayedTask {
    public final ArrayDeque<QueuedTask> queue = new ArrayDeque<>();
    public QueuedTask current;

    public void schedule() {
        while ((current = queue.poll()) != null) {
            current.execute();
        }
    }
}
