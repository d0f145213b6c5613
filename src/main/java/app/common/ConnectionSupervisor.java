/*
 * Keeps one service binding per ConnectionKey and lets several ServiceConnection clients share it.
 * bind either starts a new record or joins an existing one, and replays onServiceConnected when
 * the record already holds a binder. unbind removes a client and, when none remain, posts a
 * delayed message 0 keyed by the ConnectionKey. A later bind for the same key cancels that
 * message, so the binding survives short gaps between clients. All record access happens under the
 * connections map's monitor, and handler messages go to a ConnectionHandler on the looper passed
 * in.
 */
package app.common;

import android.content.Context;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.HashMap;
import java.util.concurrent.Executor;

import app.util.ConnectResult;

/**
 * Shares one service binding per ConnectionKey among its clients, and unbinds it once the last
 * client leaves.
 */
public final class ConnectionSupervisor {
    /**
     * Monitor for the lazily started handler thread. ContextHelper also guards the process-wide
     * supervisor with it.
     */
    public static final Object lock = new Object();
    public static HandlerThread handlerThread;

    public final HashMap connections = new HashMap();
    public final Context context;
    public final Handler handler;
    public final ServiceConnector serviceConnector = new ServiceConnector();
    public final long bindTimeoutMillis = 5000L;
    /**
     * 300000 ms, five minutes, pass between the last client leaving and the unbind message being
     * handled.
     */
    public final long unbindDelayMillis = 300000L;

    public ConnectionSupervisor(Context context, Looper looper) {
        this.context = context.getApplicationContext();
        this.handler = new Handler(looper, new ConnectionHandler(this));
    }

    public static HandlerThread getHandlerThread() {
        synchronized (lock) {
            if (handlerThread == null) {
                handlerThread = new HandlerThread("GoogleApiHandler", 9);
                handlerThread.start();
            }
            return handlerThread;
        }
    }

    // Adds connection to the key's record, binding the service if nothing is bound yet.
    public final ConnectResult bind(ConnectionKey key, ServiceConnection connection, String caller, Executor executor) {
        synchronized (connections) {
            ConnectionRecord record = (ConnectionRecord) connections.get(key);
            if (record == null) {
                // A new record gets its client before binding and enters the map only after bind
                // returns. Both happen inside the lock, so no other caller sees it half set up,
                // and it is stored whatever the bind result.
                record = new ConnectionRecord(this, key);
                record.callbacks.put(connection, connection);
                ConnectResult result = ConnectionRecord.bind(record, caller, executor);
                connections.put(key, record);
                return result;
            }
            handler.removeMessages(0, key);
            if (record.callbacks.containsKey(connection)) {
                throw new IllegalStateException("Connection already bound for " + key);
            }
            record.callbacks.put(connection, connection);
            // In state 1 the new client gets the record's component name and binder at once,
            // before bind returns. In state 2 the record is bound again and that result is
            // returned.
            if (record.state == 1) {
                connection.onServiceConnected(record.componentName, record.binder);
            } else if (record.state == 2) {
                return ConnectionRecord.bind(record, caller, executor);
            }
            return ConnectResult.SUCCESS;
        }
    }

    // Removes connection; the binding is dropped later by message 0 if no client came back.
    public final void unbind(ConnectionKey key, ServiceConnection connection) {
        synchronized (connections) {
            ConnectionRecord record = (ConnectionRecord) connections.get(key);
            if (record == null || !record.callbacks.containsKey(connection)) {
                throw new IllegalStateException("Connection not bound for " + key);
            }
            record.callbacks.remove(connection);
            if (record.callbacks.isEmpty()) {
                handler.sendMessageDelayed(handler.obtainMessage(0, key), unbindDelayMillis);
            }
        }
    }
}
