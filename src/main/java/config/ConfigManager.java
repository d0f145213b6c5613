/*
 * Reads the app's encrypted server configuration from a saved Config.json in the files directory
 * or from a bundled asset. It decrypts the text through CryptoUtils with one static key and
 * exposes the Servers array and the Version string. Each getter reloads and decrypts from storage,
 * so a newly saved file is seen on the next call. The static version comparer lets callers decide
 * whether a downloaded config should replace the current one.
 */
package config;

import app.tasks.BaseActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ConfigManager {
    public final BaseActivity context;
    /**
     * UpdateCheckTask also uses this key to decrypt downloaded configs, so it must match the key
     * the stored and served configs were encrypted with.
     */
    public static final String configKey;

    static {
        byte[] b = {(byte) (778482082 >>> 21), (byte) (46347115 >>> 17), (byte) (540171246 >>> 6),
                (byte) (-594000772 >>> 22), (byte) (-106044069 >>> 10)};
        String str = new String(b);

        configKey = str;
    }


    public ConfigManager(BaseActivity context) {
        this.context = context;
    }

    /**
     * Drains the stream as text in 1024-char chunks, using the platform default charset. A read
     * failure stops early and returns what was read so far, possibly an empty string. The caller
     * closes the stream.
     */
    public static String readStream(InputStream inputStream) {
        StringBuilder buf = new StringBuilder();

        try {
            Reader in = new BufferedReader(new InputStreamReader(inputStream));
            char[] buffer = new char[1024];

            int n;
            while ((n = in.read(buffer, 0, 1024)) > 0) {
                buf.append(buffer, 0, n);
            }
        } catch (Exception e) {
        }

        return buf.toString();
    }

    // True when versionNewer is greater than versionCurrent, compared part by part on dots.
    public static boolean isNewerVersion(String versionNewer, String versionCurrent) {
        String[] versionA = versionNewer.split("\\.");
        String[] versionB = versionCurrent.split("\\.");

        int i;
        // Skips the leading parts that are equal as strings, so i ends at the first differing part
        // or at the end of the shorter array. For example, "1.2.10" against "1.2.9" differs at
        // index 2, and 10 > 9 gives true. "1.2.1" against "1.2" runs out at index 2, and the
        // length difference 3 - 2 gives true. A non-numeric differing part throws
        // NumberFormatException.
        for(i = 0; i < versionA.length && i < versionB.length && versionA[i].equals(versionB[i]); ++i) {
        }

        if (i < versionA.length && i < versionB.length) {
            int diff = Integer.valueOf(versionA[i]).compareTo(Integer.valueOf(versionB[i]));
            return Integer.signum(diff) > 0;
        } else {
            return Integer.signum(versionA.length - versionB.length) > 0;
        }
    }

    // Reads the saved config if present, else the bundled asset, and decrypts it.
    public JSONObject loadConfig() {
        try {
            BaseActivity wrapper = this.context;
            File configF = new File(wrapper.getFilesDir(), "Config.json");
            boolean configFileExists = configF.exists();
            String s;
            // Any failure on either path, including a decrypt or JSON error, is caught below and
            // yields null.
            if (configFileExists) {
                FileInputStream fIn = new FileInputStream(configF);
                try {
                    s = CryptoUtils.decrypt(configKey, readStream(fIn));
                } finally {
                    fIn.close();
                }
                return new JSONObject(s);
            } else {
                InputStream fIn = wrapper.getAssets().open("config/config.json");
                try {
                    s = CryptoUtils.decrypt(configKey, readStream(fIn));
                } finally {
                    fIn.close();
                }
                return new JSONObject(s);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public JSONArray getServers() {
        try {
            return this.loadConfig() != null ? this.loadConfig().getJSONArray("Servers") : null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getVersion() {
        try {
            // A null config throws inside the try and also ends in null.
            return this.loadConfig().getString("Version");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
