// Stand-in for androidx.work's Worker (WorkManager is not served here): doWork's result goes to its future.
package androidx.work;

import app.concurrent.ResultFuture;
import app.work.WorkResult;

public abstract class Worker {
    public final ResultFuture future = new ResultFuture();

    public abstract WorkResult doWork();
}
