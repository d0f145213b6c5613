package app.prefs;

import android.content.SharedPreferences;

// A component that owns the measurement preferences file.
public interface PrefsHolder {
    SharedPreferences getPreferences();
}
