package app.tasks2;

/**
 * Receives the outcome of a callable run on an executor.
 */
public interface ResultSink {
    void setResult(Object result);

    void setException(Exception exception);
}
