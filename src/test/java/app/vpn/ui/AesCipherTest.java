/*
 * Checks AesCipher.decrypt in two ways. The first test makes ciphertext here with the standard
 * AES/CBC/PKCS5Padding cipher and the key from a raw properties resource, and expects decrypt to
 * return the plain text. The second expects decrypt to throw when the key does not match the data.
 */
package app.vpn.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Base64;

import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.evnelio.http.R;

/** The server fields of the config are read through AesCipher with the SSH_SSL key of raw/dnsd_conf. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AesCipherTest {
    /**
     * Reads the bundled raw resource as a Properties file and returns its SSH_SSL entry, or null
     * if that entry is absent.
     */
    static String key() throws Exception {
        Properties keys = new Properties();
        keys.load(RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.dnsd_conf));
        return keys.getProperty("SSH_SSL");
    }

    @Test
    public void decryptsWhatTheShippedKeyEncrypted() throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Encryption uses a 16-byte IV of zeros; the 9-byte text fits in one block, so decrypt
        // returns it unchanged only if it uses the same IV.
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key().getBytes("UTF-8"), "AES"), new IvParameterSpec(new byte[16]));
        String data = Base64.encodeToString(c.doFinal("127.0.0.1".getBytes("UTF-8")), Base64.NO_WRAP);
        assertEquals("127.0.0.1", AesCipher.decrypt(key(), data));
    }

    @Test
    public void wrongKeyFails() {
        // Any Exception subtype satisfies assertThrows here, so the test does not fix which step
        // of decrypt fails.
        assertThrows(Exception.class, () -> AesCipher.decrypt("0123456789abcdef", "AAAAAAAAAAAAAAAAAAAAAA=="));
    }
}
