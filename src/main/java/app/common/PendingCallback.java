/*
 * Carries one connection outcome from the client's handler to a subclass's deliver. run treats
 * status 0 as success and delivers only when isReady is false. Any other status resets the owner
 * to disconnected, which unbinds, and delivers a failure result.
 */
package app.common;

import android.app.PendingIntent;
import android.os.Bundle;

import app.util.ConnectResult;

/** A connection outcome posted to the client's handler (message 7) and run there. */
public abstract class PendingCallback {
    public final ServiceClient owner;
    public final int statusCode;
    public final Bundle resolution;

    protected PendingCallback(ServiceClient owner, int statusCode, Bundle resolution) {
        this.owner = owner;
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public abstract void deliver(ConnectResult result);

    public abstract boolean isReady();

    public final void run() {
        // For status 0, handleMessage has already set the owner to state 4. A false isReady
        // therefore reverts it to 1 and reports code 8.
        if (statusCode == 0) {
            if (!isReady()) {
                owner.setState(1, null);
                deliver(new ConnectResult(8));
            }
            return;
        }
        owner.setState(1, null);
        // Example: status 16 with a null resolution delivers a result holding 16 and no
        // PendingIntent.
        PendingIntent intent = resolution == null ? null : (PendingIntent) resolution.getParcelable("pendingIntent");
        deliver(new ConnectResult(1, statusCode, intent, null));
    }
}
