/*
 * Defines the step that turns a finished result into the next task.
 */
package app.tasks2;

public interface Continuation {

    CompletableTask then(Object result);
}
