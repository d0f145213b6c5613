/*
 * Unchecked exception that carries any Throwable as its cause.
 */
package app.tasks2;

public final class TaskRuntimeException extends RuntimeException {

    public TaskRuntimeException(Throwable e) {
        super(e);
    }
}
