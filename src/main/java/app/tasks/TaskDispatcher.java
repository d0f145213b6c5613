/*
 * Packs a small unit of work into a Runnable: id picks the branch, and first and second hold its
 * two arguments, cast in run() to the types that branch expects. Callers build one with a matching
 * id and argument pair and hand it to an executor, handler or thread, and a mismatched pair fails
 * with a ClassCastException only when run. SerialExecutor relies on id 0 to chain its queue, while
 * other branches forward to ad, job, store, socket and result-delivery calls.
 */
package app.tasks;

import android.app.job.JobParameters;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.evnelio.sshservice.V2Service;
import com.evnelio.vpn.servers.ServersActivity;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;
import com.unity3d.services.ads.gmascar.models.BiddingSignals;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.unity3d.services.store.core.api.Store;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.Callable;

import app.prefs.IntentHandler;
import app.futures.PendingState;
import app.futures.ProvideState;
import app.concurrent.ResultFuture;
import app.async.ResultFutureBase;
import app.providers.ThreadConfig;
import app.concurrent.ThreadPriorityConfig;
import app.state.FirebaseStateHolder;
import app.tasks2.ResultSink;
import app.concurrent.ResultSupplier;
import app.ui.compat.TimedEventQueue;
import api.connect.MainHandlerFactory;

import org.json.JSONException;

/**
 * Runnable that performs one of several small tasks, selected by {@code id},
 * on the two captured arguments.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(); any value without its own case, negatives included, falls to
     * the profile installer branch.
     */
    public final int id;
    public final Object first;
    public final Object second;

    public TaskDispatcher(int id, Object first, Object second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    /**
     * Branch 11 registers a provider with a PendingState; holding its monitor keeps the check of
     * values and the add together against other code locking the same object.
     */
    private final void addProvider() {
        PendingState pendingState = (PendingState) this.first;
        ThreadConfig threadConfig = (ThreadConfig) this.second;
        synchronized (pendingState) {
            // Before the values exist the provider is queued, afterwards its value is added directly.
            if (pendingState.values == null) {
                pendingState.providers.add(threadConfig);
            } else {
                pendingState.values.add(threadConfig.get());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0:
                Runnable runnable = (Runnable) this.second;
                SerialExecutor serialExecutor = (SerialExecutor) this.first;
                // Fails before the task runs if no executor was captured, since the finally below
                // needs it.
                Objects.requireNonNull(serialExecutor);
                try {
                    runnable.run();
                    return;
                } finally {
                    serialExecutor.scheduleNext();
                }
            case 1:
                ((TimedEventQueue) this.first).applyTypeface((Typeface) this.second);
                return;
            case 2:
                String loadArgument = (String) this.second;
                UnityAds.load(loadArgument, (IUnityAdsLoadListener) this.first);
                return;
            case 3:
                BiddingSignals biddingSignals = (BiddingSignals) this.second;
                BiddingBaseManager.signalsReady((BiddingBaseManager) this.first, biddingSignals);
                return;
            case 4:
                BiddingBaseManager biddingBaseManager = (BiddingBaseManager) this.first;
                BiddingBaseManager.signalsFailed(biddingBaseManager, (String) this.second);
                return;
            case 5:
                String showArgument = (String) this.second;
                ShowOperationState.onStart((ShowOperationState) this.first, showArgument);
                return;
            case 6:
                ShowOperationState showOperationState = (ShowOperationState) this.first;
                ShowOperationState.onComplete(showOperationState, (UnityAds.UnityAdsShowCompletionState) this.second);
                return;
            case 7:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) this.first;
                jobInfoSchedulerService.jobFinished((JobParameters) this.second, false);
                return;
            case 8:
                ThreadPriorityConfig threadPriorityConfig = (ThreadPriorityConfig) this.first;
                // Process.setThreadPriority(int) changes the calling thread, so the priority and
                // policy apply to whichever thread runs this wrapper before the wrapped runnable
                // starts.
                android.os.Process.setThreadPriority(threadPriorityConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadPriorityConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy as it is.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                ((Runnable) this.second).run();
                return;
            case 9:
                Callable callable = (Callable) this.first;
                ResultFutureBase resultFuture = (ResultFuture) ((FirebaseStateHolder) this.second).target;
                try {
                    // Any Exception from call() goes to setException instead of escaping run(), so
                    // the future receives an outcome on both paths; Errors are not caught.
                    resultFuture.setResult(callable.call());
                    return;
                } catch (Exception e) {
                    resultFuture.setException(e);
                    return;
                }
            case 10:
                ProvideState provideState = (ProvideState) this.first;
                ThreadConfig threadConfig = (ThreadConfig) this.second;
                // A second provide is rejected by comparing against the NOT_PROVIDED sentinel
                // before the lock is taken.
                if (provideState.delegate != ProvideState.NOT_PROVIDED) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                com.unity3d.ads.adplayer.uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 playerHandler;
                // Under the lock the pending handler is taken out and cleared while the delegate
                // is stored, so code locking the same ProvideState sees the swap as one step.
                synchronized (provideState) {
                    playerHandler = provideState.handler;
                    provideState.handler = null;
                    provideState.delegate = threadConfig;
                }
                // getClass() on a null reference throws NullPointerException, so this fails if no
                // handler was pending.
                playerHandler.getClass();
                return;
            case 11:
                addProvider();
                return;
            case 12:
                ((IntentHandler) this.first).handleIntent((Intent) this.second);
                return;
            case 13:
                ResultSink resultSink = (ResultSink) this.second;
                ResultSupplier resultSupplier = (ResultSupplier) this.first;
                try {
                    // Same delivery as branch 9, but the value comes from a ResultSupplier and
                    // goes straight to a ResultSink.
                    resultSink.setResult(resultSupplier.get());
                    return;
                } catch (Exception e) {
                    resultSink.setException(e);
                    return;
                }
            case 14:
                ServersActivity serverActivity = (ServersActivity) this.first;
                int serversMarker = ServersActivity.INITIAL_MODE;
                serverActivity.getClass();
                // Duration 1 is Toast.LENGTH_LONG; the message ends with the JSON exception's
                // text.
                Toast.makeText(serverActivity, "JSON Error Severs Activity: " + ((JSONException) this.second).getMessage(), 1).show();
                return;
            case 15:
                String socketPath = (String) this.first;
                FileDescriptor fileDescriptor = (FileDescriptor) this.second;
                int serviceMarker = V2Service.classInitMarker;
                // Counts failed attempts and sets both the back-off delay and the retry limit.
                int attempt = 0;
                while (true) {
                    LocalSocket localSocket = null;
                    try {
                        // The delay grows by 50 ms per attempt: 0 ms on the first try, 50 on the
                        // second, up to 300 on the seventh.
                        Thread.sleep(attempt * 50);
                        localSocket = new LocalSocket();
                        localSocket.connect(new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM));
                        if (!localSocket.isConnected()) {
                            Log.e("SOCK_FILE", "Unable to connect to localSocksFile [" + socketPath + "]");
                        } else {
                            Log.e("SOCK_FILE", "connected to sock file [" + socketPath + "]");
                        }
                        OutputStream outputStream = localSocket.getOutputStream();
                        // The descriptor is sent with the next data write, so it is queued before
                        // the single byte 32 goes out and cleared afterwards so later writes don't
                        // carry it.
                        localSocket.setFileDescriptorsForSend(new FileDescriptor[]{fileDescriptor});
                        outputStream.write(32);
                        localSocket.setFileDescriptorsForSend(null);
                        localSocket.shutdownOutput();
                        localSocket.close();
                        return;
                    } catch (Exception e) {
                        Log.e("V2Service", "sendFd failed =>", e);
                        // The socket is closed on failure, and errors from close are ignored so
                        // the retry loop continues.
                        if (localSocket != null) {
                            try {
                                localSocket.close();
                            } catch (Exception closeError) {
                            }
                        }
                        // Because this check follows a failure, attempts 0 through 6 run, seven in
                        // all, before the branch gives up with only the log.
                        if (attempt > 5) {
                            return;
                        } else {
                            attempt++;
                        }
                    }
                }
            case 16:
                Integer num = (Integer) this.first;
                String storeArgument = (String) this.second;
                Store.sendResult(num, storeArgument);
                return;
            default:
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.first;
                profileInstallerInitializer.getClass();
                // From API 28 the main-thread handler comes from MainHandlerFactory; older
                // versions get a plain Handler on the main looper.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? MainHandlerFactory.create(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is 1000, so jitter is 0 to 999 and the task runs between 5000
                // and 5999 ms later.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new DelayedInstallTask((Context) this.second, 1), jitter + 5000);
                return;
        }
    }
}
