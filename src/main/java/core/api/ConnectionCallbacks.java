/*
 * Notified when a connection is made or suspended, the latter with an int code.
 */
package core.api;

public interface ConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int i);
}
