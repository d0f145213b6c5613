/*
 * Base activity that applies the saved language and the saved day or night preference before
 * subclass content, and titles itself from its manifest label.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.evnelio.vpn.preference.LocaleHelper;

import app.settings.AppPrefs;
import app.tasks.BaseActivity;
import app.tasks.ThemeDelegate;

public abstract class BaseThemedActivity extends BaseActivity {
    @Override
    public final void attachBaseContext(Context context) {
        super.attachBaseContext(LocaleHelper.setLocale(context));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        int themeMode;
        super.onCreate(savedInstanceState);
        // 2 selects the night theme, 1 the day theme
        if (new AppPrefs(this).prefs.getString("modeNight", "off").equals("on")) {
            themeMode = 2;
        } else {
            themeMode = 1;
        }
        // The delegate is changed only when the mode differs, and it reapplies the theme only if
        // it is set to do so on change.
        ThemeDelegate delegate = (ThemeDelegate) getThemeDelegate();
        if (delegate.nightMode != themeMode) {
            delegate.nightMode = themeMode;
            if (delegate.recreateOnChange) {
                delegate.applyTheme(true, true);
            }
        }
        try {
            int labelRes = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).labelRes;
            // A label resource of 0 means none is declared, so the default title stays.
            if (labelRes != 0) {
                setTitle(labelRes);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
