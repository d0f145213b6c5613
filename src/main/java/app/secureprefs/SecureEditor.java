/*
 * Implements the preferences editor by turning each write into a write on one editor of the
 * backing store. The key is replaced by SecurePreferences.hashKey, and the value is turned into
 * text and passed through encryptValue with the owning SecurePreferences' cipher. Changes are
 * queued on that backing editor and reach storage only when apply or commit is called, and every
 * mutator returns this editor so calls can be chained.
 */
package app.secureprefs;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/** Editor that stores hashed keys and encrypted values in the backing preferences. */
public final class SecureEditor  implements SharedPreferences.Editor {
    /**
     * Opened once per editor, so all puts and removes collect here until apply or commit.
     */
    public final SharedPreferences.Editor delegate;
    public final SecurePreferences prefs;
    
    public SecureEditor(final SecurePreferences prefs) {
        this.prefs = prefs;
        this.delegate = prefs.store.edit();
    }
    
    @Override public void apply() {
        this.delegate.apply();
    }
    
    @Override public SharedPreferences.Editor clear() {
        // Clears the entire backing store, including any entries not written through this wrapper.
        this.delegate.clear();
        return this;
    }
    
    @Override public boolean commit() {
        return this.delegate.commit();
    }
    
    @Override public SharedPreferences.Editor putBoolean(final String key, final boolean value) {
        // Booleans and numbers are stored as encrypted text that the reader parses, so putInt(5)
        // can later be read by getLong as 5.
        this.delegate.putString(
            SecurePreferences.hashKey(key),
            SecurePreferences.encryptValue(this.prefs, Boolean.toString(value))
        );
        return this;
    }
    
    @Override public SharedPreferences.Editor putFloat(final String key, final float value) {
        this.delegate.putString(
            SecurePreferences.hashKey(key),
            SecurePreferences.encryptValue(this.prefs, Float.toString(value))
        );
        return this;
    }
    
    @Override public SharedPreferences.Editor putInt(final String key, final int value) {
        this.delegate.putString(
            SecurePreferences.hashKey(key),
            SecurePreferences.encryptValue(this.prefs, Integer.toString(value))
        );
        return this;
    }
    
    @Override public SharedPreferences.Editor putLong(final String key, final long value) {
        this.delegate.putString(
            SecurePreferences.hashKey(key),
            SecurePreferences.encryptValue(this.prefs, Long.toString(value))
        );
        return this;
    }
    
    @Override public SharedPreferences.Editor putString(final String key, final String value) {
        this.delegate.putString(
            SecurePreferences.hashKey(key),
            SecurePreferences.encryptValue(this.prefs, value)
        );
        return this;
    }
    
    @Override public SharedPreferences.Editor putStringSet(final String key, final Set<String> value) {
        final String hkey = SecurePreferences.hashKey(key);
        final Set<String> set = new HashSet<String>();
        // The set is iterated, so it must not be null; each member is encrypted on its own and the
        // results are stored as one set under the hashed key.
        for(final String entry : value) {
            set.add(SecurePreferences.encryptValue(this.prefs, entry));
        }
        this.delegate.putStringSet(hkey, set);
        return this;
    }
    
    @Override public SharedPreferences.Editor remove(String key) {
        this.delegate.remove(SecurePreferences.hashKey(key));
        return this;
    }
}
