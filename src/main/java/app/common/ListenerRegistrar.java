/*
 * Declares one method for handing over a ConnectResult listener to add.
 */
package app.common;

import app.util.ConnectResult;

public interface ListenerRegistrar {
    public void addListener(ConnectResult listener);
}
