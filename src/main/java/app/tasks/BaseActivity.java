package app.tasks;

import java.lang.ref.WeakReference;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * The app's AppCompat base: each activity gets one theme delegate, registered with the live ones
 * so that an app-wide night mode change reaches it.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ThemeDelegateImpl themeDelegate;

    public ThemeDelegate getThemeDelegate() {
        if (themeDelegate == null) {
            themeDelegate = new ThemeDelegateImpl(this);
            // Asked for from onCreate, after the base context is attached.
            themeDelegate.recreateOnChange = true;
            synchronized (ThemeDelegate.activeDelegatesLock) {
                ThemeDelegate.activeDelegates.add(new WeakReference<ThemeDelegate>(themeDelegate));
            }
        }
        return themeDelegate;
    }

    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    public void setToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
