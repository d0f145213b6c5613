/*
 * Shared executors: a serial executor named for the main thread and a SyncKey background executor.
 */
package app.tasks2;

import app.tasks.SyncKey;

import executor.SerialExecutor;

public abstract class TaskExecutors {

    public static final SerialExecutor MAIN_THREAD = new SerialExecutor();
    public static final SyncKey backgroundExecutor = new SyncKey(1);
}
