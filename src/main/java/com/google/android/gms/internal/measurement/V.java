/*
 * Queues task listeners and later hands a completed task to each of them once. OooO0Oo appends
 * under the lock. OooO0oO drains the queue, taking each listener under the lock but calling it
 * outside the lock, and notifyListeners forwards to it. A call made before any listener was added
 * returns at once.
 */
package com.google.android.gms.internal.measurement;

import app.tasks2.CompletableTask;
import app.tasks2.TaskListener;

import java.util.ArrayDeque;

/**
 * Kind 7: a task's listener queue. OooO0Oo adds a listener; OooO0oO (notifyListeners) hands the
 * completed task to each queued listener once, one flush at a time.
 */
public final class V {
    public final int kind;
    public final Object lock = new Object();
    public ArrayDeque<TaskListener> queue;
    /**
     * True while one thread drains the queue; other callers of OooO0oO return immediately and rely
     * on that thread.
     */
    public boolean flushing;

    public V(int kind) {
        this.kind = kind;
    }

    public final void OooO0Oo(TaskListener listener) {
        synchronized (lock) {
            if (queue == null) {
                queue = new ArrayDeque<>();
            }
            queue.add(listener);
        }
    }

    public final void OooO0oO(CompletableTask task) {
        synchronized (lock) {
            if (queue == null || flushing) {
                return;
            }
            flushing = true;
        }
        // Polls until the queue is empty, so listeners added during a flush are still called by
        // the flushing thread.
        while (true) {
            TaskListener listener;
            synchronized (lock) {
                listener = queue.poll();
                if (listener == null) {
                    flushing = false;
                    return;
                }
            }
            // Called without holding the lock, so a listener can add further listeners without
            // blocking.
            listener.onComplete(task);
        }
    }

    public final void notifyListeners(CompletableTask task) {
        OooO0oO(task);
    }
}
