package app.tasks2;

/**
 * Work run by continueWith (given the task) and submit (given its result; returns the next task).
 */
public interface CompletionTarget {
    Object then(Object value) throws Exception;
}
