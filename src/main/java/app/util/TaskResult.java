/*
 * Outcome of a task, made of a success flag, an optional message and an optional exception.
 * Subclasses can override getMessage to compute the message.
 */
package app.util;

public class TaskResult {
    public static final TaskResult SUCCESS = new TaskResult(null, true, null);
    public final boolean success;
    public final Exception error;
    public final String message;

    public TaskResult(final String s, final boolean b, final Exception cause) {
        this.success = b;
        this.message = s;
        this.error = cause;
    }

    public String getMessage() {
        return this.message;
    }
}
