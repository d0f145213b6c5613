/*
 * Lazily builds one UpdateManager from an UpdateService and an InstallListenerRegistry on the same
 * context, then returns that instance on each later call.
 */
package updater;

import android.content.Context;

import app.update.InstallListenerRegistry;
import update.UpdateManager;
import update.UpdateService;

/** Builds the component's UpdateManager once and hands out the same one afterwards. */
public final class ManagerProvider {
    public final Context context;
    public UpdateManager manager;

    public ManagerProvider(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so two first calls cannot each build a manager.
     */
    public final synchronized Object provide() {
        if (manager == null) {
            manager = new UpdateManager(new UpdateService(context), new InstallListenerRegistry(context), context);
        }
        return manager;
    }
}
