/*
 * Exposes the SharedPreferences read interface over a private file named SecureData, where each
 * key is stored as a hash of the caller's key and each value as a string encrypted by a
 * CipherHelper built from the given KeyProvider. Reads hash the requested key, fetch the stored
 * text, decrypt it and, for non-string types, parse it. Writes go through SecureEditor, which
 * calls the static hashKey and encryptValue helpers here, so reads and writes agree on the stored
 * form.
 */
package app.secureprefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.tunnel.KeyProvider;

import app.messaging.CipherHelper;

/** SharedPreferences wrapper that hashes keys and encrypts values. */
public final class SecurePreferences implements SharedPreferences {
    public final SharedPreferences store;
    public final CipherHelper cipher;
    
    public SecurePreferences(final Context context, final KeyProvider provider) {
        this.cipher = new CipherHelper(provider);
        this.store = context.getSharedPreferences("SecureData", Context.MODE_PRIVATE);
    }
    
    @Override public boolean contains(final String key) {
        return this.store.contains(SecurePreferences.hashKey(key));
    }
    
    @Override public SharedPreferences.Editor edit() {
        return new SecureEditor(this);
    }
    
    /**
     * Stored keys are one-way digests, so the plain keys that a map would need cannot be
     * recovered, and this call always throws.
     */
    @Override public Map<String,?> getAll() {
        throw new UnsupportedOperationException("Operation Not Supported!");
    }
    
    @Override public boolean getBoolean(final String key, final boolean defValue) {
        final String value = this.getString(key, null);
        // parseBoolean does not throw: any stored text other than "true", ignoring case, reads as
        // false.
        return (value != null) ? Boolean.parseBoolean(value) : defValue;
    }
    
    @Override public float getFloat(final String key, final float defValue) {
        final String value = this.getString(key, null);
        return (value != null) ? Float.parseFloat(value) : defValue;
    }
    
    @Override public int getInt(final String key, final int defValue) {
        final String value = this.getString(key, null);
        // A missing key gives defValue, but stored text that does not parse, such as "abc" read
        // with getInt, throws NumberFormatException.
        return (value != null) ? Integer.parseInt(value) : defValue;
    }
    
    @Override public long getLong(final String key, final long defValue) {
        final String value = this.getString(key, null);
        return (value != null) ? Long.parseLong(value) : defValue;
    }
    
    @Override public String getString(final String key, final String defValue) {
        final String hkey = SecurePreferences.hashKey(key);
        final String value = this.store.getString(hkey, null);
        return (value != null) ? this.decryptValue(value) : defValue;
    }
    
    @Override public Set<String> getStringSet(final String key, final Set<String> defValues) {
        final String hkey = SecurePreferences.hashKey(key);
        final Set<String> result = this.store.getStringSet(hkey, null);
        if(result == null) return defValues;
        
        // The stored set holds encrypted members, so a new set of decrypted members is built and
        // the stored set is left unchanged.
        final Set<String> decrypted = new HashSet<String>();
        for(final String entry : result) {
            decrypted.add(this.decryptValue(entry));
        }
        return decrypted;
    }
    
    @Override public void registerOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Registers on the backing store, so listeners receive the hashed key rather than the key
        // passed to the put methods.
        this.store.registerOnSharedPreferenceChangeListener(listener);
    }
    
    @Override public void unregisterOnSharedPreferenceChangeListener(final SharedPreferences.OnSharedPreferenceChangeListener listener) {
        this.store.unregisterOnSharedPreferenceChangeListener(listener);
    }
    
    public String decryptValue(final String value) {
        try {
            final byte[] result = this.cipher.decrypt(value);
            return new String(result, "UTF-8");
        }
        catch(final UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex.getMessage());
        }
    }
    
    public static String encryptValue(final SecurePreferences prefs, final String value) {
        // A null value stays null and reaches the backing putString unencrypted.
        if(value == null) return null;
        try {
            return prefs.cipher.encrypt(value.getBytes("UTF-8"));
        }
        catch(final UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex.getMessage());
        }
    }
    
    /** Stored keys are the Base64 form of the SHA-256 digest of the plain key. */
    public static String hashKey(final String key) {
        try {
            final byte[] bytes = key.getBytes("UTF-8");
            final byte[] hash;
            try {
                hash = MessageDigest.getInstance("SHA-256").digest(bytes);
            }
            catch(final NoSuchAlgorithmException ex) {
                throw new IllegalStateException("Unable to hash!");
            }
            
            // The 32-byte digest becomes a 44-character string with one padding sign, and NO_WRAP
            // keeps line breaks out, so the same key always maps to the same stored name.
            return Base64.encodeToString(hash, Base64.NO_WRAP);
        }
        catch(final UnsupportedEncodingException ex) {
            throw new IllegalStateException(ex.getMessage());
        }
    }
}
