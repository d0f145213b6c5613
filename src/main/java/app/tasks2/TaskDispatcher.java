/*
 * Bundles several unrelated background jobs into one Runnable, picking the job by kind and reading
 * its inputs from payload and argument. Kind 0 runs a Callable and completes a CompletableTask
 * with its value or failure. Kind 1 hands an EventStore to a ConfigStore. Kind 2 drains a
 * MessageNode's queued runnables in bounded batches. Any other kind reacts to a ConnectResult for
 * a pending ClientRequest. Callers must pair kind with matching object types, since every branch
 * casts without checking.
 */
package app.tasks2;

import android.util.Log;

import java.util.Set;
import java.util.concurrent.Callable;

import runtime.Logger;
import runtime.EventStore;
import runtime.ConfigStore;
import messaging.MessageNode;
import dispatch.ExecutorQueue;
import logging.LogTags;
import client.ClientRequest;
import app.common.AccountAccessor;
import app.util.ConnectResult;
import core.api.ApiClient;
import api.connect.ClientRecord;
import api.connect.ApiConnectionManager;
import api.connect.ConnectionKey;

public final class TaskDispatcher implements Runnable {
    public final int kind;
    /**
     * Not final because kind 2 swaps in each runnable it polls, so a re-enqueued dispatcher
     * resumes with the pending one.
     */
    public Object payload;
    public final Object argument;

    public TaskDispatcher(int kind, Object payload, Object argument) {
        this.kind = kind;
        this.payload = payload;
        this.argument = argument;
    }

    /**
     * Takes argument before payload, the reverse of the other constructor; the boolean is not
     * stored.
     */
    public TaskDispatcher(Object obj, Object obj2, int kind, boolean z) {
        this.kind = kind;
        this.argument = obj;
        this.payload = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                CompletableTask completableTask = (CompletableTask) payload;
                try {
                    // setResult runs only if call returns; any Exception thrown by call goes to
                    // setException instead.
                    completableTask.setResult(((Callable) argument).call());
                    return;
                } catch (Exception e) {
                    completableTask.setException(e);
                    return;
                } catch (Throwable th) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped because
                    // setException accepts only Exception.
                    completableTask.setException(new RuntimeException(th));
                    return;
                }
            case 1:
                ((ConfigStore) argument).handle((EventStore) payload);
                return;
            case 2:
                // Runs queued tasks, handing back to the queue after 16 runs.
                int runs = 0;
                while (true) {
                    try {
                        ((Runnable) payload).run();
                    } catch (Throwable th) {
                        // A failing runnable is logged and skipped, so the remaining queued
                        // runnables still run.
                        Logger.log(LogTags.TAG, th);
                    }
                    MessageNode messageNode = (MessageNode) argument;
                    Runnable poll = messageNode.poll();
                    if (poll != null) {
                        payload = poll;
                        int nextRuns = runs + 1;
                        // Trace: the initial payload runs; after 16 consecutive non-null polls, 16
                        // runnables have run and the 17th sits in payload when this dispatcher
                        // re-enqueues itself.
                        if (nextRuns >= 16) {
                            ExecutorQueue executorQueue = messageNode.queue;
                            // getClass() acts as an explicit null check on queue before
                            // enqueueNext.
                            executorQueue.getClass();
                            executorQueue.enqueueNext(messageNode, this);
                            return;
                        }
                        runs = nextRuns;
                    } else {
                        // An empty poll ends the batch without re-enqueueing.
                        return;
                    }
                }
            default:
                ClientRequest clientRequest = (ClientRequest) argument;
                ApiConnectionManager connectionManager = (ApiConnectionManager) clientRequest.manager;
                ConnectionKey connectionKey = (ConnectionKey) clientRequest.key;
                // A key with no registered client drops the result silently.
                ClientRecord connection = (ClientRecord) connectionManager.clients.get(connectionKey);
                if (connection != null) {
                    ConnectResult connectResult = (ConnectResult) payload;
                    boolean z = false;
                    // errorCode 0 counts as success; any other result is forwarded unchanged to
                    // the client record.
                    if (connectResult.errorCode == 0) {
                        z = true;
                    }
                    if (z) {
                        // Set just before the check below, so for sign-in clients only a null
                        // accessor prevents connecting.
                        clientRequest.useAccount = true;
                        ApiClient apiClient = (ApiClient) clientRequest.client;
                        if (apiClient.requiresSignIn()) {
                            AccountAccessor accountAccessor;
                            if (clientRequest.useAccount && (accountAccessor = (AccountAccessor) clientRequest.accessor) != null) {
                                apiClient.connectWithAccessor(accountAccessor, (Set) clientRequest.scopes);
                                return;
                            }
                            return;
                        }
                        try {
                            // Clients that need no sign-in connect with no accessor and with their
                            // own scopes.
                            apiClient.connectWithAccessor(null, apiClient.getScopes());
                            return;
                        } catch (SecurityException e) {
                            Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                            apiClient.setPackageName("Failed to get service from broker.");
                            // A SecurityException is logged, recorded on the client through
                            // setPackageName, and reported to the record as a ConnectResult with
                            // code 10.
                            connection.onResult(new ConnectResult(10));
                            return;
                        }
                    } else {
                        connection.onResult(connectResult);
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
