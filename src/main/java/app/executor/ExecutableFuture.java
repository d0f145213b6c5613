package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/**
 * A Future whose work starts when a job is handed to a caller-chosen executor.
 */
public interface ExecutableFuture extends Future {
    /**
     * @param job the task to run
     * @param executor the executor to use
     */
    public void execute(Runnable job, Executor executor);
}
