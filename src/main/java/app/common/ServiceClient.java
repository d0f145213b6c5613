/*
 * Drives one connection to a service. connect builds a ConnectionListener stamped with the current
 * request id, plus a ConnectionKey, then binds through the shared ConnectionSupervisor. Outcomes
 * come back as handler messages on the client's looper: message 7 carries a PendingCallback,
 * message 6 a suspension. Each disconnect bumps the request id, so messages stamped by an earlier
 * connect are ignored. State, service, connection and key change under lock, and moving to state 1
 * gives the connection back to the supervisor.
 */
package app.common;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Message;

import app.util.ConnectResult;
import app.util.ConnectionConfig;
import app.util.NamedVersion;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Binds a Play services service through the ConnectionSupervisor and hands its interface out.
 * States: 1 disconnected, 2 connecting, 4 connected.
 */
public abstract class ServiceClient {

    /** Told the outcome of connect(). */
    public interface Callbacks {
        void deliver(ConnectResult result);
    }

    public final Object lock = new Object();
    public final Context context;
    public final Looper looper;
    public final ConnectionSupervisor supervisor;
    public final ConnectionConfig availability;
    public final Handler handler;
    public final int clientId;
    public final ListenerAdapter connectedListener;
    public final ListenerAdapter failedListener;
    public final String attributionTag;
    /**
     * Connection generation. connect stamps listeners and failure messages with its current value,
     * disconnect increments it, and handleMessage ignores any message whose arg1 differs.
     */
    public final AtomicInteger requestId = new AtomicInteger();
    /**
     * Supplies the binder that handleMessage wraps with createServiceInterface on success. While
     * it is null, the service stays null.
     */
    public ServiceBrokerProxy serviceBroker;
    public IInterface service;
    public ConnectionListener connection;
    public ConnectionKey key;
    public Callbacks callbacks;
    public String packageName;
    public int state = 1;

    public ServiceClient(Context context, Looper looper, ConnectionSupervisor supervisor, ConnectionConfig availability,
                         int clientId, ListenerAdapter connectedListener, ListenerAdapter failedListener, String attributionTag) {
        this.context = context;
        this.looper = looper;
        this.supervisor = supervisor;
        this.availability = availability;
        this.clientId = clientId;
        this.connectedListener = connectedListener;
        this.failedListener = failedListener;
        this.attributionTag = attributionTag;
        // Messages are handled on the looper passed in, so handleMessage and the PendingCallback
        // runs happen on that thread.
        this.handler = new Handler(looper, this::handleMessage);
    }

    /**
     * Uses the process-wide supervisor, the default availability config and no attribution tag.
     * Each listener is wrapped in a ListenerAdapter unless it is null.
     */
    public ServiceClient(int clientId, Context context, Looper looper, ConnectionListener2 connectedListener,
                         ListenerRegistrar failedListener) {
        this(context, looper, ContextHelper.getInstance(context), ConnectionConfig.DEFAULT, clientId,
                connectedListener == null ? null : new ListenerAdapter(connectedListener),
                failedListener == null ? null : new ListenerAdapter(failedListener), null);
    }

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    public abstract IInterface createServiceInterface(IBinder binder);

    public boolean requiresSignIn() {
        return false;
    }

    public boolean isFeatureEnabled() {
        return false;
    }

    public NamedVersion[] getFeatures() {
        return new NamedVersion[0];
    }

    public NamedVersion[] getAvailableFeatures() {
        return getFeatures();
    }

    public Bundle buildExtras() {
        return new Bundle();
    }

    public Account getAccount() {
        return null;
    }

    public Set getRequiredScopes() {
        return Collections.emptySet();
    }

    // Every caller passes the reason the connection is dropped (Api.Client.disconnect(String)).
    public void setPackageName(String packageName) {
        // Stores the value, then disconnects, so pending messages become stale and any binding is
        // released.
        this.packageName = packageName;
        disconnect();
    }

    public void setRequiredFeature(ListenerUnregistrar unregistrar) {
    }

    // The bound binder is the service itself here, so there is no broker request to send.
    public void connectWithAccessor(AccountAccessor accessor, Set scopes) {
    }

    /**
     * An errorCode of 0 reports onConnected and any other code reports the failure, each only if
     * that listener exists.
     */
    public void connect() {
        connect(result -> {
            if (result.errorCode == 0) {
                if (connectedListener != null) connectedListener.onConnected();
            } else if (failedListener != null) {
                failedListener.onConnectionFailed(result);
            }
        });
    }

    /**
     * Marks the client connecting before binding. The listener and key are replaced under lock, so
     * setState sees them as a pair.
     */
    public final void connect(Callbacks callbacks) {
        this.callbacks = callbacks;
        setState(2, null);
        ConnectionListener listener;
        synchronized (lock) {
            listener = new ConnectionListener(this, requestId.get());
            connection = listener;
            key = new ConnectionKey(getStartServiceAction(), "com.google.android.gms");
        }
        // Without an attribution tag, the context's class name names the caller. A null executor
        // makes ServiceConnector use the plain bindService overload.
        ConnectResult result = supervisor.bind(key, listener, attributionTag == null ? context.getClass().getName() : attributionTag, null);
        // A bind error does not throw here. It is reported later through message 7 with status 16,
        // which resets the state and unbinds.
        if (result.errorCode != 0) {
            onBindFailed(this);
        }
    }

    public void disconnect() {
        requestId.incrementAndGet();
        setState(1, null);
    }

    public final boolean isConnected() {
        synchronized (lock) {
            return state == 4;
        }
    }

    public final boolean isConnecting() {
        synchronized (lock) {
            return state == 2;
        }
    }

    public final IInterface getService() {
        synchronized (lock) {
            if (state != 4) {
                throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
            }
            return service;
        }
    }

    // Moves to a new state; leaving the connection unbinds it.
    public final void setState(int newState, IInterface newService) {
        synchronized (lock) {
            state = newState;
            service = newService;
            // connection is cleared after unbinding, so a repeated move to state 1 does not unbind
            // twice.
            if (newState == 1 && connection != null) {
                supervisor.unbind(key, connection);
                connection = null;
                serviceBroker = null;
            }
        }
    }

    /**
     * Posts rather than calls, so the failure reaches handleMessage on the client's looper. arg1
     * carries the current request id so the message is not discarded as stale.
     */
    public static void onBindFailed(ServiceClient client) {
        Handler handler = client.handler;
        handler.sendMessage(handler.obtainMessage(7, client.requestId.get(), -1,
                new ConnectionResultCallback(client, 16, null)));
    }

    public boolean handleMessage(Message msg) {
        // Messages of an older connect() are dropped.
        if (msg.arg1 != requestId.get()) {
            return true;
        }
        if (msg.what == 7) {
            PendingCallback callback = (PendingCallback) msg.obj;
            // On success the state becomes 4 and the service is built before the callback runs, so
            // the callback sees a connected client.
            if (callback.statusCode == 0) {
                synchronized (lock) {
                    state = 4;
                    service = serviceBroker == null ? null : createServiceInterface(serviceBroker.binder);
                }
            }
            callback.run();
        } else if (msg.what == 6) {
            setState(1, null);
            if (connectedListener != null) connectedListener.onConnectionSuspended(msg.arg2);
        }
        return true;
    }
}
