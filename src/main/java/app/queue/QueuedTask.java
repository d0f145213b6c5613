package app.queue;

/**
 * A timeout fired by the watchdog thread (okio AsyncTimeout). STOP heads the queue, kept in
 * deadline order; callers hold the class lock.
 */
public abstract class QueuedTask {
    public static QueuedTask STOP;
    public QueuedTask next;
    public long deadlineNanos;
    public Object lock;

    // The first task whose deadline passed, null while waiting, or STOP after an idle minute.
    public static QueuedTask poll() throws InterruptedException {
        QueuedTask node = STOP == null ? null : STOP.next;
        if (node == null) {
            QueuedTask.class.wait(60000L);
            return STOP != null && STOP.next == null ? STOP : null;
        }
        long waitNanos = node.deadlineNanos - System.nanoTime();
        if (waitNanos > 0) {
            QueuedTask.class.wait(waitNanos / 1000000L, (int) (waitNanos % 1000000L));
            return null;
        }
        STOP.next = node.next;
        node.next = null;
        return node;
    }

    public abstract void execute();
}
