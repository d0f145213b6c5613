package app.prefs;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;

// Measurement worker: posted tasks run one at a time, in order, on the worker thread.
public final class AppConfigRef extends RewardItemParcel {
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);
    public final Object threadLock = new Object();
    public final Semaphore threadSemaphore = new Semaphore(2);
    public final PriorityBlockingQueue workerQueue = new PriorityBlockingQueue();
    public final PriorityBlockingQueue networkQueue = new PriorityBlockingQueue();
    public WorkerThread workerThread;
    public WorkerThread networkThread;

    public AppConfigRef(AppContext2 state) {
        super(state);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    @Override
    public final void checkOnWorkerThread() {
        if (Thread.currentThread() != this.workerThread) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public final void checkOnNetworkThread() {
        if (Thread.currentThread() != this.networkThread) {
            throw new IllegalStateException("Call expected from network thread");
        }
    }

    // Requests wait on the network thread, so the worker's tasks run meanwhile.
    public final void postNetwork(Runnable runnable) {
        checkInitialized();
        PrioritizedFutureTask task = new PrioritizedFutureTask(this, runnable, false, "Task exception on network thread");
        synchronized (this.threadLock) {
            this.networkQueue.add(task);
            WorkerThread thread = this.networkThread;
            if (thread == null) {
                thread = new WorkerThread(this, "Measurement Network", this.networkQueue);
                this.networkThread = thread;
                thread.setUncaughtExceptionHandler(new ExceptionHandler(this, "Thread death: Uncaught exception on network thread"));
                thread.start();
            } else {
                thread.wake();
            }
        }
    }

    public final void post(Runnable runnable) {
        checkInitialized();
        PrioritizedFutureTask task = new PrioritizedFutureTask(this, runnable, false, "Task exception on worker thread");
        synchronized (this.threadLock) {
            this.workerQueue.add(task);
            WorkerThread thread = this.workerThread;
            if (thread == null) {
                thread = new WorkerThread(this, "Measurement Worker", this.workerQueue);
                this.workerThread = thread;
                thread.setUncaughtExceptionHandler(new ExceptionHandler(this, "Thread death: Uncaught exception on worker thread"));
                thread.start();
            } else {
                thread.wake();
            }
        }
    }
}
