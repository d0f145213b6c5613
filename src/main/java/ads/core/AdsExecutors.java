/*
 * Holds two shared executors created once at class load. The default pool keeps two core threads
 * and, because its SynchronousQueue stores no tasks, starts another thread whenever all are busy;
 * the single executor runs tasks one at a time in submission order.
 */
package ads.core;

import com.google.android.gms.internal.ads.tc;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class AdsExecutors {
  public static final ThreadPoolExecutor defaultExecutor;
  public static final ExecutorService singleExecutor;

  static {
    // Threads beyond the two core ones exit after 10 idle seconds, and the pool has no practical
    // thread limit.
    defaultExecutor = new ThreadPoolExecutor(2, Integer.MAX_VALUE, 10L, TimeUnit.SECONDS, new SynchronousQueue(), new tc("ClientDefault", 1));
    singleExecutor = Executors.newSingleThreadExecutor(new tc("ClientSingle", 1));
  }
}
