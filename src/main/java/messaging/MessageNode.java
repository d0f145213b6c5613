package messaging;

import java.util.concurrent.ConcurrentLinkedQueue;

import dispatch.ExecutorQueue;

/** A dispatcher limited to a few workers: its pending tasks and the dispatcher they run on. */
public final class MessageNode {
    public final ConcurrentLinkedQueue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    public ExecutorQueue queue;

    public final Runnable poll() {
        return tasks.poll();
    }
}
