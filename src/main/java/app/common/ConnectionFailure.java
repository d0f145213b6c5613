package app.common;

import app.util.ConnectResult;

/**
 * Thrown when no service intent can be made for a connection key; result says why.
 */
public final class ConnectionFailure extends Exception {
    public final ConnectResult result;

    public ConnectionFailure(ConnectResult result) {
        this.result = result;
    }
}
