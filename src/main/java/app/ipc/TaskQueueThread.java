package app.ipc;

import android.os.Process;

import app.queue.QueuedTask;

public final class TaskQueueThread extends Thread {

    /** Mode 0: idle parking loop. Any other mode: task-processing loop. */
    public final int mode;

    /** Constructor for the task-processing thread (mode 1). */
    public TaskQueueThread(String name) {
        super(name);
        this.mode = 1;
    }

    /** Constructor for the parking thread (mode 0). */
    public TaskQueueThread(ThreadGroup group, String name) {
        super(group, name);
        this.mode = 0;
    }

    private void parkForever() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
        synchronized (this) {
            try {
                while (true) {
                    // Looping means a spurious wakeup waits again; only an interrupt leaves.
                    wait();
                }
            } catch (InterruptedException ignored) {
                // an interrupt ends the parking
            }
        }
    }

    @Override
    public final void run() {
        if (mode != 0) {
            while (true) {
                try {
                    QueuedTask currentTask;
                    // Holding the class lock makes poll and the STOP check atomic for threads that
                    // lock the same class.
                    synchronized (QueuedTask.class) {
                        currentTask = QueuedTask.poll();
                        // Releases the lock and spins; an empty queue keeps the thread busy.
                        if (currentTask == null) {
                            // Nothing ready: poll again.
                            continue;
                        }
                        if (currentTask == QueuedTask.STOP) {
                            // Sentinel reached: clear it and stop.
                            QueuedTask.STOP = null;
                            return;
                        }
                    }
                    // Runs outside the lock so other threads can poll meanwhile.
                    currentTask.execute();
                } catch (InterruptedException ignored) {
                    // re-enter loop
                }
            }
        }
        // Reached only in mode 0, since the task loop exits by return.
        parkForever();
    }
}
