/*
 * Wraps a Runnable, and an int fixed at construction chooses how run() executes it and how
 * toString() describes it.
 */
package app.metrics;

public final class PriorityRunnable implements Runnable {

    /**
     * Selects the branch: 0, 1 or other in run(), and 2 or other in toString().
     */
    public final int priority;
    public final Runnable delegate;

    public PriorityRunnable(Runnable runnable, int i) {
        this.priority = i;
        this.delegate = runnable;
    }

    // 0: logs failures of the delegate, 1: runs at default thread priority, otherwise runs it directly.
    @Override
    public final void run() {
        switch (this.priority) {
            case 0:
                Runnable runnable = this.delegate;
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    // Only Exception is caught, so Errors still propagate; a logged failure
                    // returns normally.
                    android.util.Log.e("TRuntime.Executor", "Background execution failure.", e);
                    return;
                }
            case 1:
                // Sets the current thread to the default priority, and the setting persists on
                // that thread afterwards.
                android.os.Process.setThreadPriority(0);
                this.delegate.run();
                return;
            default:
                this.delegate.run();
                return;
        }
    }

    @Override
    public String toString() {
        switch (this.priority) {
            // Only mode 2 forwards toString to the wrapped task.
            case 2:
                return this.delegate.toString();
            default:
                return super.toString();
        }
    }
}
