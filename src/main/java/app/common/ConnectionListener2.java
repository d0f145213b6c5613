package app.common;

/**
 * Receives the outcome of connecting a client to a service.
 */
public interface ConnectionListener2 {
    /**
     * Called when the client is connected.
     */
    void onConnected();

    /**
     * Called when there was an error connecting the client to the service.
     *
     * @param status The error code
     */
    void onError(int status);
}
