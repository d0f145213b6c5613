/*
 * Runs queued PrioritizedFutureTask items on a named thread that shares a semaphore and a lock
 * with AppConfigRef. run first takes a semaphore permit, then drains the queue, waiting on its own
 * lock for up to 30 seconds whenever the queue is empty. wake cuts that wait short. If the queue
 * is still empty after the wait, the thread calls quit and exits. quit returns the permit,
 * notifies waiters on threadLock and clears whichever of the app's workerThread or networkThread
 * slots points at this thread.
 */
package app.prefs;

import app.common.Preconditions;
import util.MessageFormatter;

import java.util.AbstractQueue;
import java.util.concurrent.BlockingQueue;

public final class WorkerThread extends Thread {
    public final Object lock;
    public final AppConfigRef app;
    /**
     * Read and set under threadLock, so quit's body runs at most once even though run may call it
     * twice.
     */
    public boolean stopped = false;
    public final AbstractQueue taskQueue;

    public WorkerThread(AppConfigRef adRendererCallback, String str, BlockingQueue blockingQueue) {
        this.app = adRendererCallback;
        Preconditions.checkNotNull(blockingQueue);
        this.lock = new Object();
        this.taskQueue = (AbstractQueue) blockingQueue;
        setName(str);
    }

    public final void logInterrupt(InterruptedException interruptedException) {
        this.app.getLogger().warn.log(interruptedException, MessageFormatter.concat(getName(), " was interrupted"));
    }

    public final void quit() {
        synchronized (this.app.threadLock) {
            if (!this.stopped) {
                this.app.threadSemaphore.release();
                this.app.threadLock.notifyAll();
                AppConfigRef appRef = this.app;
                if (this == appRef.workerThread) {
                    appRef.workerThread = null;
                } else if (this == appRef.networkThread) {
                    appRef.networkThread = null;
                } else {
                    appRef.getLogger().error.log("Current scheduler thread is neither worker nor network");
                }
                this.stopped = true;
            }
        }
    }

    @Override
    public final void run() {
        boolean z = false;
        while (!z) {
            try {
                // Keeps retrying until a permit is held; interrupts are logged and do not end the
                // loop, so the release in quit follows a successful acquire.
                this.app.threadSemaphore.acquire();
                z = true;
            } catch (InterruptedException e) {
                logInterrupt(e);
            }
        }
        try {
            int myTid = android.os.Process.myTid();
            int threadPriority = android.os.Process.getThreadPriority(myTid);
            while (true) {
                PrioritizedFutureTask futureTask = (PrioritizedFutureTask) this.taskQueue.poll();
                if (futureTask != null) {
                    // Tasks flagged priority keep the thread's starting priority, while all others
                    // run at 10, the background level of android.os.Process.
                    int i = futureTask.priority ? threadPriority : 10;
                    android.os.Process.setThreadPriority(i);
                    futureTask.run();
                } else {
                    synchronized (this.lock) {
                        // Rechecking under the lock means a task added between the poll and here
                        // is run instead of being slept through.
                        if (this.taskQueue.peek() == null) {
                            try {
                                this.lock.wait(30000L);
                            } catch (InterruptedException e2) {
                                logInterrupt(e2);
                            }
                        }
                    }
                    synchronized (this.app.threadLock) {
                        // Checked again under threadLock before quitting; if a task arrived during
                        // the wait, the loop continues instead.
                        if (this.taskQueue.peek() == null) {
                            quit();
                            return;
                        }
                    }
                }
            }
        } finally {
            // Covers exits caused by a task throwing; after a normal return quit has already run,
            // and the stopped flag makes this call do nothing.
            quit();
        }
    }

    public final void wake() {
        synchronized (this.lock) {
            this.lock.notifyAll();
        }
    }
}
