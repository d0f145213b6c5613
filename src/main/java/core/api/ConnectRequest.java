/*
 * Client-side handle for one API. The constructor registers it with the process-wide
 * ApiConnectionManager by posting message 7 to the manager's handler, and executeTask queues
 * remote calls as message 4. Each call is wrapped in a RemoteOperation whose callbacks complete a
 * TaskCompletionSource, so the caller gets a task that ends with the remote result, a failure
 * status or an error. buildClient creates the underlying client through the API's builder with the
 * app's package name.
 */
package core.api;

import android.content.Context;
import android.os.DeadObjectException;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.vw;

import api.connect.ApiConnectionManager;
import api.connect.BatchState;
import api.connect.ClientRecord;
import api.connect.ConnectionKey;
import api.connect.PairCallback;
import api.connect.PendingRequest;
import api.connect.RemoteOperation;
import app.builders.ClientBuilder;
import app.tasks2.CompletableTask;
import app.tasks2.TaskCompletionSource;
import app.tasks2.TaskExecutors;
import app.ui.compat.AdRequestParams;
import app.util.NamedVersion;

/** One API as an app uses it: sends its calls through the ApiConnectionManager. */
public class ConnectRequest {
    public final Context context;
    public final sm api;
    public final HolderProvider options;
    public final Looper looper;
    public final ConnectionKey key;
    public final ApiConnectionManager manager;
    public final int clientId;

    public ConnectRequest(Context context, sm api, HolderProvider options, Looper looper) {
        // Only the application context is kept, so the instance does not hold a reference to the
        // Context object that created it.
        this.context = context.getApplicationContext();
        this.api = api;
        this.options = options;
        this.looper = looper;
        this.key = new ConnectionKey(api, options, null);
        this.manager = ApiConnectionManager.getInstance(this.context);
        // Each instance takes the next value of the manager's shared counter, so two instances
        // never get the same id from one manager.
        this.clientId = manager.clientIdCounter.getAndIncrement();
        // Registration is asynchronous: the handler processes message 7 later on its looper, with
        // this object as the payload.
        manager.handler.sendMessage(manager.handler.obtainMessage(7, this));
    }

    public ApiClient buildClient(Looper clientLooper, ClientRecord record) {
        AdRequestParams settings = new AdRequestParams();
        settings.packageName = context.getPackageName();
        settings.attributionTag = context.getClass().getName();
        return ((ClientBuilder) api.builder).build(context, clientLooper, settings, record, record);
    }

    // Runs call's remote callback (the builder's tag) on the connected client; the task ends with it.
    public final CompletableTask executeTask(int method, BatchState call) {
        final TaskCompletionSource source = new TaskCompletionSource();
        // call.tag must itself be a BatchState whose tag is the PairCallback; any other type fails
        // here with a ClassCastException before anything is queued.
        final PairCallback remote = (PairCallback) ((BatchState) call.tag).tag;
        RemoteOperation op = new RemoteOperation(method) {
            @Override
            public boolean canRun(ClientRecord client) {
                // An operation whose call has no items reports that it cannot run.
                return call.hasItems;
            }

            @Override
            public void execute(ClientRecord client) throws DeadObjectException {
                remote.invoke2(client.client, source);
            }

            @Override
            public void onFailure(Status status) {
                // trySetException rather than setException, so an outcome arriving after the task
                // has already ended is ignored instead of throwing.
                source.trySetException(new StatusException(status));
            }

            @Override
            public void onError(RuntimeException error) {
                source.trySetException(error);
            }

            @Override
            public void onResult(vw results, boolean noCache) {
                // The source is recorded in results.OooO0O0 together with the noCache flag, and
                // the listener below removes it once the task completes.
                results.OooO0O0.put(source, Boolean.valueOf(noCache));
                // A finished call no longer holds the connection open.
                source.task.addOnCompleteListener(TaskExecutors.backgroundExecutor, task -> results.OooO0O0.remove(source));
            }

            @Override
            public NamedVersion[] createResults(ClientRecord client) {
                return call.items;
            }
        };
        // The request carries the session counter's value as read at the moment it is queued.
        manager.handler.sendMessage(manager.handler.obtainMessage(4,
                new PendingRequest(op, manager.sessionCounter.get(), this)));
        // Returned before the operation runs; it completes only through the callbacks above.
        return source.task;
    }
}
