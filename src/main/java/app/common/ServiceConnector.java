/*
 * Wraps Context.bindService and unbindService for ConnectionSupervisor.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import java.util.concurrent.Executor;

/**
 * Binds and unbinds services for ConnectionSupervisor.
 */
public final class ServiceConnector {

    public final boolean bindService(Context context, String caller, Intent intent, ServiceConnection connection,
                                     int flags, Executor executor) {
        // The executor overload of bindService exists only from API level 29. Below that, or with
        // no executor, the three-argument form is used.
        if (executor != null && Build.VERSION.SDK_INT >= 29) {
            return context.bindService(intent, flags, executor, connection);
        }
        return context.bindService(intent, connection, flags);
    }

    public final void unbindService(Context context, ServiceConnection connection) {
        // Errors from unbinding are swallowed, so a second unbind of the same connection does not
        // throw.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException | IllegalStateException e) {
            // Already unbound.
        }
    }
}
