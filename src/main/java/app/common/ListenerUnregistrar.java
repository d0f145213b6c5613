/*
 * Declares one method for handing over a ConnectResult listener to remove.
 */
package app.common;

import app.util.ConnectResult;

public interface ListenerUnregistrar {
    public void removeListener(ConnectResult listener);
}
