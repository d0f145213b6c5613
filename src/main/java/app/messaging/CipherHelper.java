/*
 * Turns byte arrays into Base64 text and back, using one AES key fixed at construction. The
 * constructor hashes the password into that key. encrypt puts a fresh IV in front of each
 * ciphertext, and decrypt splits that prefix off again. Text can only be read back by a helper
 * built from the same password.
 */
package app.messaging;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.tunnel.KeyProvider;

/**
 * Value cipher of SecurePreferences: AES-CBC under the SHA-256 of the provider's password, a
 * random IV in front of each value, Base64 text.
 */
public final class CipherHelper {
    public final SecretKeySpec key;

    public CipherHelper(KeyProvider provider) {
        try {
            // SHA-256 always yields 32 bytes, so the key is AES-256 whatever the password length.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(new String(provider.password).getBytes("UTF-8"));
            this.key = new SecretKeySpec(hash, "AES");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(byte[] value) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key, new IvParameterSpec(iv));
            byte[] out = cipher.doFinal(value);
            // Layout is 16 IV bytes, then the ciphertext. For example, a 5-byte value pads to 16
            // bytes, giving 32 bytes before Base64.
            byte[] all = Arrays.copyOf(iv, 16 + out.length);
            System.arraycopy(out, 0, all, 16, out.length);
            return Base64.encodeToString(all, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public byte[] decrypt(String value) {
        try {
            byte[] all = Base64.decode(value, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // A padding failure in doFinal, as with a wrong key or altered text, surfaces as
            // IllegalStateException.
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(all, 0, 16));
            return cipher.doFinal(all, 16, all.length - 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
