package app.tasks;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Applies the activity's own mode, else the app-wide one, through the real AppCompat delegate,
 * which recreates the activity when the configuration changes.
 */
public final class ThemeDelegateImpl extends ThemeDelegate {
    public final AppCompatActivity activity;

    public ThemeDelegateImpl(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean applyTheme(boolean allowRecreation, boolean isLocalNightModeChange) {
        int mode = nightMode != -100 ? nightMode : defaultNightMode;
        if (mode == -100) {
            return false;
        }
        activity.getDelegate().setLocalNightMode(mode);
        return true;
    }
}
