// Stand-in for androidx.work's CoroutineWorker (WorkManager is not served here): its future and job.
package androidx.work;

import app.concurrent.ResultFuture;
import app.job.ContextHolder;

public abstract class CoroutineWorker {
    public final ResultFuture future = new ResultFuture();
    public ContextHolder job;

    public ResultFuture getFuture$work_runtime_ktx_release() {
        return future;
    }

    public ContextHolder getJob$work_runtime_ktx_release() {
        return job;
    }
}
