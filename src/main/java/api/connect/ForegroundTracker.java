/*
 * Singleton that learns app visibility from lifecycle and trim-memory callbacks: a trim at
 * UI_HIDDEN marks the app as in the background, and a created or resumed activity marks it as in
 * the foreground. Listeners hear only transitions, because each flip is a compareAndSet on the
 * background flag.
 */
package api.connect;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/** Tracks whether the app is in the background and tells its listeners on each change. */
public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    public static final ForegroundTracker instance = new ForegroundTracker();

    public final AtomicBoolean foreground = new AtomicBoolean();
    public final AtomicBoolean background = new AtomicBoolean();
    public final ArrayList listeners = new ArrayList();
    public boolean initialized;

    public static void init(Application application) {
        synchronized (instance) {
            // Registering twice would deliver every callback twice, so the flag is checked and set
            // under the instance lock.
            if (!instance.initialized) {
                application.registerActivityLifecycleCallbacks(instance);
                application.registerComponentCallbacks(instance);
                instance.initialized = true;
            }
        }
    }

    public final void addListener(FlagListener listener) {
        synchronized (instance) {
            listeners.add(listener);
        }
    }

    private void notifyListeners(boolean inBackground) {
        synchronized (instance) {
            // Listeners run while the instance lock is held, so addListener on another thread
            // waits until notification ends.
            for (Object l : listeners) {
                ((FlagListener) l).sendFlag(inBackground);
            }
        }
    }

    private void onForeground() {
        foreground.set(true);
        // Example: after a UI_HIDDEN trim the flag is true; the next resume flips it to false and
        // notifies once, and later resumes find it false and notify no one.
        if (background.compareAndSet(true, false)) {
            notifyListeners(false);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        onForeground();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        onForeground();
    }

    @Override
    public final void onTrimMemory(int level) {
        // Other trim levels are ignored, and a second UI_HIDDEN while already in the background
        // fails the compareAndSet and notifies nothing.
        if (level == TRIM_MEMORY_UI_HIDDEN && background.compareAndSet(false, true)) {
            foreground.set(true);
            notifyListeners(true);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public final void onLowMemory() {
    }
}
