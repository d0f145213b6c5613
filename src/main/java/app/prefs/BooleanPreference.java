/*
 * Wraps one boolean entry in the SharedPreferences from PrefsHolder, writing through on set and
 * caching the value in memory after the first read.
 */
package app.prefs;

import android.content.SharedPreferences;

import app.common.Preconditions;

public final class BooleanPreference {
    public final PrefsHolder holder;
    public final String key;
    /**
     * get returns this default when the key has no stored entry.
     */
    public final boolean defaultValue;
    public boolean value;
    public boolean loaded;

    public BooleanPreference(PrefsHolder prefsHolder, String str, boolean z) {
        this.holder = prefsHolder;
        Preconditions.checkNotEmpty(str);
        this.key = str;
        this.defaultValue = z;
    }

    public final void set(boolean z) {
        SharedPreferences.Editor edit = this.holder.getPreferences().edit();
        edit.putBoolean(this.key, z);
        edit.apply();
        // loaded is left unchanged here, so if get has not run yet, its first call still reads the
        // stored value.
        this.value = z;
    }

    // Reads the stored value once, then serves the cached copy.
    public final boolean get() {
        if (!this.loaded) {
            this.loaded = true;
            this.value = this.holder.getPreferences().getBoolean(this.key, this.defaultValue);
        }
        return this.value;
    }
}
