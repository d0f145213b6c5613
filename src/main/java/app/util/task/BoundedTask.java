/*
 * Holds a fixed start and end pair and leaves execute to subclasses, which receive a TaskContext.
 */
package app.util.task;

import app.util.work.TaskContext;

public abstract class BoundedTask {
    public final int start, end;
    public BoundedTask(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public abstract void execute(TaskContext ctx);
}
