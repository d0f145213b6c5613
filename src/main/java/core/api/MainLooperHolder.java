/*
 * Process-wide singleton built in the static initializer from a ProfileResultHandler(6) and the
 * main Looper. Only the handler is stored, as clientManager.
 */
package core.api;

import android.os.Looper;

import profile.ProfileResultHandler;

public final class MainLooperHolder {
    public static final MainLooperHolder INSTANCE;
    public final ProfileResultHandler clientManager;

    static {
        ProfileResultHandler clientManager = new ProfileResultHandler(6);
        INSTANCE = new MainLooperHolder(clientManager, Looper.getMainLooper());
    }

    public MainLooperHolder(ProfileResultHandler clientManager, Looper mainLooper) {
        this.clientManager = clientManager;
    }
}
