/*
 * Manages one API client's connection for the manager. Calls arrive through enqueue and either run
 * at once or wait in a queue that onConnected drains. Connection outcomes arrive through deliver
 * and the callback methods, failures go to the manager with this record's session id, and each
 * successful run pushes back an idle message 12 on the manager's handler.
 */
package api.connect;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.vw;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.common.ServiceClient;
import app.util.ConnectResult;
import core.api.ApiClient;
import core.api.ConnectRequest;
import core.api.ConnectionCallbacks;
import core.api.ResultListener;

/** The connection of one API: its client and the calls queued until the client connects. */
public final class ClientRecord implements ServiceClient.Callbacks, ConnectionCallbacks, ResultListener {
    public final ApiConnectionManager manager;
    public final ApiClient client;
    public final ConnectionKey key;
    public final int sessionId;
    /**
     * Operations waiting for a connection, run first-in first-out by onConnected.
     */
    public final LinkedList queue = new LinkedList();
    public final vw pendingResults = new vw();
    public final HashMap features = new HashMap();
    public final ArrayList pendingRequests = new ArrayList();
    // The last connection failure; cleared on each reconnect.
    public ConnectResult clientRef;
    public boolean resuming;

    public ClientRecord(ApiConnectionManager manager, ConnectRequest request) {
        this.manager = manager;
        this.key = request.key;
        this.sessionId = request.clientId;
        this.client = request.buildClient(manager.handler.getLooper(), this);
    }

    public final void connect() {
        if (client.isConnected() || client.isConnecting()) {
            return;
        }
        ((ServiceClient) client).connect(this);
    }

    public final void reconnect() {
        client.disconnect();
        connect();
    }

    @Override
    public final void deliver(ConnectResult result) {
        // Error code 0 means success; any other code is stored and passed to the manager.
        if (result.errorCode == 0) {
            onConnected();
        } else {
            onResult(result);
        }
    }

    @Override
    public final void onConnected() {
        clientRef = null;
        // Iterates over a copy because run may put an operation back in the queue; the isConnected
        // check stops draining once the client drops, leaving the rest queued.
        Iterator it = new ArrayList(queue).iterator();
        while (it.hasNext() && client.isConnected()) {
            RemoteOperation op = (RemoteOperation) it.next();
            queue.remove(op);
            run(op);
        }
        retry();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        clientRef = null;
        // Posts two delayed messages for this key: 9 after 5 s and 11 after 120 s.
        resuming = true;
        manager.handler.sendMessageDelayed(manager.handler.obtainMessage(9, key), 5000L);
        manager.handler.sendMessageDelayed(manager.handler.obtainMessage(11, key), 120000L);
    }

    @Override
    public final void onResult(ConnectResult result) {
        clientRef = result;
        manager.handleError(result, sessionId);
    }

    public final void enqueue(RemoteOperation op) {
        if (client.isConnected()) {
            run(op);
            retry();
            return;
        }
        queue.add(op);
        // A stored failure that has a resolution is reported again instead of reconnecting;
        // otherwise a new connection attempt starts.
        if (clientRef != null && clientRef.errorCode != 0 && clientRef.resolution != null) {
            onResult(clientRef);
        } else {
            connect();
        }
    }

    private void run(RemoteOperation op) {
        // The operation receives the pending-results tracker before it executes.
        op.onResult(pendingResults, false);
        try {
            op.execute(this);
        } catch (DeadObjectException e) {
            // A dead remote puts the operation back and drops the client so a later connection
            // retries it; other remote errors fail it with a Status, and runtime errors go to
            // onError.
            queue.add(op);
            client.disconnect();
        } catch (RemoteException e) {
            op.onFailure(RemoteOperation.toStatus(e));
        } catch (RuntimeException e) {
            op.onError(e);
        }
    }

    public final void failAll(Status status) {
        Iterator it = queue.iterator();
        while (it.hasNext()) {
            ((RemoteOperation) it.next()).onFailure(status);
        }
        queue.clear();
    }

    public final void cancel() {
        failAll(ApiConnectionManager.signedOutStatus);
        client.disconnect();
    }

    // Pending results keep the connection: the idle check is scheduled again.
    public final void retry() {
        // Removing first keeps at most one pending message 12 per key, so each call moves its
        // deadline to timeoutMillis from now.
        manager.handler.removeMessages(12, key);
        manager.handler.sendMessageDelayed(manager.handler.obtainMessage(12, key), manager.timeoutMillis);
    }
}
