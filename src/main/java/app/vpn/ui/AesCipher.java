/*
 * Decrypts Base64 text with AES in CBC mode with PKCS5 padding. The key is the UTF-8 bytes of a
 * string, and the IV is the shared fixed array below.
 */
package app.vpn.ui;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesCipher {
    // All-zero initialization vector
    public static final byte[] iv = new byte[16];

    /**
     * The key string's UTF-8 bytes must be 16, 24 or 32 long for AES, or init throws
     * InvalidKeyException. A wrong key or corrupt data usually surfaces as BadPaddingException.
     */
    public static String decrypt(String key, String data) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec secretKeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // 2 is Cipher.DECRYPT_MODE.
        instance.init(2, secretKeySpec, ivParameterSpec);
        // Base64 flag 0 is Base64.DEFAULT. The plaintext bytes become a String in the platform
        // default charset.
        return new String(instance.doFinal(Base64.decode(data, 0)));
    }
}
