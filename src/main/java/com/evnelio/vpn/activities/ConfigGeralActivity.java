/*
 * Hosts a preference fragment built from R.xml.preferences_geral as the whole content of the
 * screen. Only the "modeNight" preference gets a listener here. Changing it pushes the new mode to
 * every live ThemeDelegate, holding activeDelegatesLock, and has each one apply its theme again.
 */
package com.evnelio.vpn.activities;

import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.evnelio.http.R;

import java.lang.ref.WeakReference;

import app.tasks.ThemeDelegate;
import app.ui2.BaseThemedActivity;

/** The settings screen: the app's preferences, stored where AppPrefs and its readers look. */
public class ConfigGeralActivity extends BaseThemedActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new SettingsFragment()).commit();
    }

    public static class SettingsFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            setPreferencesFromResource(R.xml.preferences_geral, rootKey);
            findPreference("modeNight").setOnPreferenceChangeListener(this);
        }

        // A new night mode reaches every open screen through its theme delegate, which recreates it.
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            // Any value other than "on", null included, maps to mode 1.
            int mode = "on".equals(newValue) ? 2 : 1;
            synchronized (ThemeDelegate.activeDelegatesLock) {
                for (WeakReference<ThemeDelegate> ref : ThemeDelegate.activeDelegates) {
                    ThemeDelegate delegate = ref.get();
                    // A delegate that has been garbage collected leaves a null reference, and the
                    // loop skips it.
                    if (delegate != null) {
                        delegate.nightMode = mode;
                        delegate.applyTheme(true, true);
                    }
                }
            }
            // Returning true lets the preference store the new value.
            return true;
        }
    }
}
