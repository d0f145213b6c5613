/*
 * A FutureTask that orders itself for a priority queue: tasks flagged as priority come first, then
 * tasks sort by a creation index drawn from the shared AppConfigRef.taskCounter. The executor's
 * logger receives overflow errors, duplicate-index warnings and every exception thrown by the
 * wrapped work, which is logged under the task's name.
 */
package app.prefs;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedFutureTask extends FutureTask implements Comparable {

    public final long index;
    public final boolean priority;
    public final String name;
    public final AppConfigRef executor;


    public PrioritizedFutureTask(AppConfigRef executor, Runnable task, boolean priority, String name) {
        super(task, null);
        // getAndIncrement returns the value before the increment, so each construction takes the
        // next number in sequence.
        this.index = AppConfigRef.taskCounter.getAndIncrement();
        this.executor = executor;
        this.name = name;
        this.priority = priority;
        // An error is logged once the counter reaches its maximum, since the next getAndIncrement
        // would wrap to Long.MIN_VALUE.
        if (index == Long.MAX_VALUE) {
            executor.getLogger().error.log("Tasks index overflow");
        }
    }

    public PrioritizedFutureTask(AppConfigRef adRendererCallback, Callable task, boolean priority) {
        super(task);
        this.index = AppConfigRef.taskCounter.getAndIncrement();
        this.executor = adRendererCallback;
        // This fixed text serves as the log message in setException for Callable tasks.
        this.name = "Task exception on worker thread";
        this.priority = priority;
        if (index == Long.MAX_VALUE) {
            adRendererCallback.getLogger().error.log("Tasks index overflow");
        }
    }

    // Priority tasks sort first; otherwise tasks keep the order in which they were created.
    @Override // java.lang.Comparable
    public final int compareTo(Object o) {
        PrioritizedFutureTask other = (PrioritizedFutureTask) o;
        boolean otherPriority = other.priority;
        boolean thisPriority = this.priority;

        // Example: if this task is a priority task and the other is not, the result is -1, so this
        // one is taken first.
        if (thisPriority != otherPriority) {
            if (thisPriority) {
                return -1;
            }
            return 1;
        }

        long otherIndex = other.index;
        long thisIndex = this.index;

        // Example: index 3 against index 7 gives -1, so the earlier task runs first.
        if (thisIndex < otherIndex) {
            return -1;
        }

        if (thisIndex > otherIndex) {
            return 1;
        }

        executor.getLogger().warn.log(Long.valueOf(thisIndex), "Two tasks share the same index. index");
        return 0;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable throwable) {
        // The failure is logged before super.setException stores it, which makes later get() calls
        // throw ExecutionException.
        this.executor.getLogger().error.log(throwable, this.name);
        super.setException(throwable);
    }
}
