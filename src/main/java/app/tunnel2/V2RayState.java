/*
 * Names three connection states: connected, disconnected, and connecting.
 */
package app.tunnel2;

public enum V2RayState {
    V2RAY_CONNECTED, V2RAY_DISCONNECTED, V2RAY_CONNECTING;

    V2RayState () {
    }
}
