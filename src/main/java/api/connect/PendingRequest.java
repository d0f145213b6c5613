package api.connect;

import core.api.ConnectRequest;

/** A call posted to the manager: the operation, the session it was made in, and its API. */
public final class PendingRequest {
    public final RemoteOperation callback;
    public final int requestId;
    public final ConnectRequest request;

    public PendingRequest(RemoteOperation callback, int requestId, ConnectRequest request) {
        this.callback = callback;
        this.requestId = requestId;
        this.request = request;
    }
}
