/*
 * Routes calls to a remote update service through one binding. doConnect starts binding for the
 * first call, parks later calls in pendingTasks while binding is flagged, and runs a call directly
 * when a binder is present and no binding is flagged. Calls in progress keep their completion
 * sources in callbacks: release drops one and posts a disconnect task to the connector's own
 * handler thread, while a binder death fails every source still held. The lock guards the handler
 * and the callback set.
 */
package updater;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import app.tasks2.TaskCompletionSource;
import app.update.service.IAppUpdateService;
import app.update.service.ServiceBindingHolder;
import app.update.service.ServiceDisconnectTask;
import app.update.service.TaskRunnable;
import playcore.PlayLogger;

/**
 * Play Core's service connection: binds on the first call, queues calls until the binder arrives,
 * and unbinds when the last call in progress is answered. Runs its work on its own thread.
 */
public final class ServiceConnector {
    public final Context context;
    public final PlayLogger taskLogger;
    public final String name;
    public final Intent intent;
    public final Object lock = new Object();
    // Calls waiting for the binder
    public final List<TaskRunnable> pendingTasks = new ArrayList<>();
    // Completion sources of the calls in progress, failed if the binder dies
    public final Set<TaskCompletionSource> callbacks = new HashSet<>();
    public final AtomicInteger refCount = new AtomicInteger();
    /**
     * A binder death goes straight to finishDisconnect, so each call in progress is failed with a
     * RemoteException rather than left unanswered.
     */
    public final IBinder.DeathRecipient deathRecipient = this::finishDisconnect;
    public ServiceBindingHolder connection;
    public IAppUpdateService remote;
    public boolean bound;
    public Handler handler;

    public ServiceConnector(Context context, PlayLogger logger, String name, Intent intent) {
        this.context = context;
        this.taskLogger = logger;
        this.name = name;
        this.intent = intent;
    }

    public final Handler getHandler() {
        synchronized (lock) {
            if (handler == null) {
                // Created at most once under the lock; the thread is started before its looper is
                // read, since getLooper needs a started thread.
                HandlerThread thread = new HandlerThread(name, 10);
                thread.start();
                handler = new Handler(thread.getLooper());
            }
            return handler;
        }
    }

    /**
     * Three cases: with no binder and no binding, the task is queued and binding starts; while
     * binding is flagged, it is only queued; with a binder and no binding flag, it runs now. bound
     * is set before bindService, so a second call during binding queues instead of binding again.
     */
    public static void doConnect(ServiceConnector connector, TaskRunnable task) {
        if (connector.remote == null && !connector.bound) {
            connector.taskLogger.logDebug("Initiate binding to the service.");
            connector.pendingTasks.add(task);
            connector.connection = new ServiceBindingHolder(connector);
            connector.bound = true;
            if (!connector.context.bindService(connector.intent, connector.connection, Context.BIND_AUTO_CREATE)) {
                connector.taskLogger.logDebug("Failed to bind to the service.");
                // When bindService refuses, every queued task, this one included, is failed with a
                // RemoteException and the queue is emptied; with bound false and no binder, the
                // next call tries binding afresh.
                connector.bound = false;
                for (TaskRunnable pending : connector.pendingTasks) {
                    if (pending.callback != null) {
                        pending.callback.trySetException(new RemoteException("Failed to bind to the service."));
                    }
                }
                connector.pendingTasks.clear();
            }
        } else if (connector.bound) {
            connector.taskLogger.logDebug("Waiting to bind to the service.");
            connector.pendingTasks.add(task);
        } else {
            task.run();
        }
    }

    // An answered call: it no longer needs the binder, which is let go once no call is left.
    public final void release(TaskCompletionSource callback) {
        synchronized (lock) {
            callbacks.remove(callback);
        }
        // The disconnect check runs on the handler thread, not the caller's.
        getHandler().post(new ServiceDisconnectTask(this, 0));
    }

    public final void finishDisconnect() {
        synchronized (lock) {
            for (TaskCompletionSource callback : callbacks) {
                callback.trySetException(new RemoteException(name + " : Binder has died."));
            }
            callbacks.clear();
        }
    }
}
