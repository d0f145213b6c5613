/*
 * Holds the config cipher plus two activity helpers. encrypt and decrypt are inverses. The key is
 * turned into uppercase hex and hashed with SHA-256 into a 32-byte AES key, used in CBC mode with
 * PKCS7 padding and a fixed IV. The ciphertext is Base64-encoded, and each byte of that Base64
 * text is then written as two characters from a 16-character alphabet, high nibble first.
 */
package config;

import app.tasks.BaseActivity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.evnelio.sshservice.EvnelioService;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Objects;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public abstract class CryptoUtils {
   public static final byte[] zeroIv = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

   /**
    * Encodes the string's default-charset bytes as uppercase hex, two characters per byte. For
    * example, "A" (byte 0x41) becomes "41". A null argument throws NullPointerException.
    */
   public static String toHex(String str) {
      Objects.requireNonNull(str);
      byte[] bytes = str.getBytes();
      char[] HEX = "0123456789ABCDEF".toCharArray();
      StringBuilder sb = new StringBuilder();
      byte[] data = bytes;
      int length = bytes.length;

      for(int i = 0; i < length; ++i) {
         byte aByte = data[i];
         sb.append(HEX[(aByte & 240) >> 4]);
         sb.append(HEX[aByte & 15]);
      }

      return sb.toString();
   }

   // Undoes the custom-alphabet hex encoding, then AES-decrypts the Base64 payload with a SHA-256 derived key.
   public static String decrypt(String key, String encryptedBase64) throws GeneralSecurityException {
      byte[] b1 = Base64.decode("QCMkXyYtKygpLyoiITo7Pw==", 2);
      String chrs = new String(b1);
      char[] hex = encryptedBase64.toCharArray();
      // Two input characters form one output byte, so an odd trailing character is dropped.
      byte[] rc4dec = new byte[encryptedBase64.length() / 2];

      String result;
      for(int j = 0; j < rc4dec.length; ++j) {
         // A character's position in the alphabet is its nibble value, so the pair at 2j and 2j+1
         // rebuilds byte j.
         int a = chrs.indexOf(hex[j * 2]) * 16;
         int b = chrs.indexOf(hex[j * 2 + 1]) + a;
         rc4dec[j] = (byte)(b & 255);
      }

      encryptedBase64 = new String(rc4dec);

      try {
         // The hex form of the key is what gets hashed, not the key itself, so encrypt must apply
         // the same step for the derived keys to match.
         key = toHex(key);
         MessageDigest digester = MessageDigest.getInstance("SHA-256");
         byte[] bytes = key.getBytes("UTF-8");
         digester.update(bytes, 0, bytes.length);
         byte[] key1 = digester.digest();
         SecretKeySpec keySpec = new SecretKeySpec(key1, "AES");
         byte[] encrypted = Base64.decode(encryptedBase64, 2);
         byte[] IV = zeroIv;
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
         // Mode 2 is Cipher.DECRYPT_MODE. A wrong key or altered text usually fails the padding
         // check and throws a GeneralSecurityException subclass.
         cipher.init(2, keySpec, new IvParameterSpec(IV));
         byte[] plainText = cipher.doFinal(encrypted);
         result = new String(plainText, "UTF-8");
      } catch (UnsupportedEncodingException e) {
         throw new GeneralSecurityException(e);
      }

      return result;
   }

   // AES-encrypts the text, then encodes the Base64 result with the custom hex alphabet.
   public static String encrypt(String key, String plainText) throws GeneralSecurityException {
      try {
         key = toHex(key);
         MessageDigest digester = MessageDigest.getInstance("SHA-256");
         byte[] bytes = key.getBytes("UTF-8");
         digester.update(bytes, 0, bytes.length);
         byte[] key1 = digester.digest();
         SecretKeySpec keySpec = new SecretKeySpec(key1, "AES");
         byte[] IV = zeroIv;
         byte[] plainTextBytes = plainText.getBytes("UTF-8");
         Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
         // Mode 1 is Cipher.ENCRYPT_MODE. Flag 2 in the Base64 call below is NO_WRAP, so no line
         // breaks enter the encoded text.
         cipher.init(1, keySpec, new IvParameterSpec(IV));
         byte[] encrypted = cipher.doFinal(plainTextBytes);
         plainText = Base64.encodeToString(encrypted, 2);
         Objects.requireNonNull(plainText);
         byte[] encodedBytes = plainText.getBytes();
         byte[] b1 = Base64.decode("QCMkXyYtKygpLyoiITo7Pw==", 2);
         String chrs = new String(b1);
         char[] HEX = chrs.toCharArray();
         StringBuilder sb = new StringBuilder();
         byte[] data = encodedBytes;
         int length = encodedBytes.length;

         // This uses the same nibble split as toHex but with the custom alphabet, so the output is
         // twice as long as the Base64 text.
         for(int i = 0; i < length; ++i) {
            byte aByte = data[i];
            sb.append(HEX[(aByte & 240) >> 4]);
            sb.append(HEX[aByte & 15]);
         }

         return sb.toString();
      } catch (UnsupportedEncodingException e) {
         throw new GeneralSecurityException(e);
      }
   }

   /**
    * Broadcasts the service's stop action locally, then closes every activity in the task and ends
    * the process.
    */
   public static void exitApp(Activity activity) {
      Intent intent = new Intent(EvnelioService.stopBroadcastAction);
      LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
      activity.finishAffinity();
      System.exit(0);
   }

   /**
    * Reads the app's own package info with no flags, and rethrows a missing package as an
    * unchecked exception.
    */
   public static PackageInfo getPackageInfo(BaseActivity packageManagerWrapper) {
      try {
         return packageManagerWrapper.getPackageManager().getPackageInfo(packageManagerWrapper.getPackageName(), 0);
      } catch (PackageManager.NameNotFoundException e) {
         throw new RuntimeException(e);
      }
   }
}
