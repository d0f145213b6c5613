/*
 * Holds the update service, the install-listener registry and a context together; registering a
 * listener only forwards it to the registry.
 */
package update;

import android.content.Context;

import app.update.InstallListenerRegistry;

import com.evnelio.vpn.UpdateSnackbarHelper;

/** Play Core's AppUpdateManager: the update service and the install-status listeners. */
public final class UpdateManager {
    public final UpdateService service;
    public final InstallListenerRegistry registry;
    public final Context context;

    public UpdateManager(UpdateService service, InstallListenerRegistry registry, Context context) {
        this.service = service;
        this.registry = registry;
        this.context = context;
    }

    /**
     * Registration goes straight to the registry; this class keeps no listener list of its own.
     */
    public final void registerListener(UpdateSnackbarHelper listener) {
        registry.registerListener(listener);
    }
}
