/*
 * Wraps one long entry in SharedPreferences, caching it after the first read and writing through
 * on every set.
 */
package app.prefs;

import android.content.SharedPreferences;
import app.common.Preconditions;

public final class LongPreference {

  public final String key;
  public final long defaultValue;
  public final PrefsHolder store;
  /**
   * Holds the cached value, which is meaningful only after getValue or setValue has run.
   */
  public long value;
  public boolean loaded;

  public LongPreference(PrefsHolder store, String key, long defaultValue) {
    this.store = store;
    Preconditions.checkNotEmpty(key);
    this.key = key;
    this.defaultValue = defaultValue;
  }

  // Lazily reads the stored value once, then serves the cached copy.
  public final long getValue() {
    if (!loaded) {
      loaded = true;
      value = store.getPreferences().getLong(key, defaultValue);
    }
    return value;
  }

  public final void setValue(long value) {
    SharedPreferences.Editor editor = store.getPreferences().edit();
    editor.putLong(key, value);
    // apply writes to storage in the background without reporting failure.
    editor.apply();
    // The loaded flag is left unchanged, so a first getValue after a set still reads the entry
    // from the preferences once.
    this.value = value;
  }
}
