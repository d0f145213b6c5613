package app.tasks;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;

import app.collections.RefIterator;

/**
 * The app-wide night mode and the per-activity theme state, as AppCompatDelegate keeps them.
 */
public abstract class ThemeDelegate {
    public static final SerialExecutor serialExecutor = new SerialExecutor(new SyncKey(0));
    // -100 is "unspecified", so the first mode the app applies always differs.
    public static int defaultNightMode = -100;
    public static final Object activeDelegatesLock = new Object();
    public static final HashSet<WeakReference<ThemeDelegate>> activeDelegates = new HashSet<WeakReference<ThemeDelegate>>() {
        @Override
        public Iterator<WeakReference<ThemeDelegate>> iterator() {
            return new RefIterator(super.iterator());
        }
    };

    public int nightMode = -100;
    public boolean recreateOnChange;

    public abstract boolean applyTheme(boolean allowRecreation, boolean isLocalNightModeChange);
}
