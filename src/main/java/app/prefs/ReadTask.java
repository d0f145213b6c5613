/*
 * Reads an HTTP response body into a byte array through a static helper; the instance side is a
 * subclass whose initialization hook reports false.
 */
package app.prefs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ReadTask extends RewardItemParcel {
    public ReadTask(AppContext2 appContext) {
        super(appContext);
    }

    /**
     * Copies the connection's input stream into memory in 1024-byte chunks and returns the
     * collected bytes.
     */
    public static byte[] readBody(HttpURLConnection connection) throws IOException {
        InputStream in = null;
        byte[] result;
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            in = connection.getInputStream();
            byte[] buf = new byte[1024];
            while (true) {
                int read = in.read(buf);
                // Any read count of zero or less, including -1 at end of stream, ends the loop and
                // takes the bytes gathered so far.
                if (read > 0) {
                    bos.write(buf, 0, read);
                } else {
                    result = bos.toByteArray();
                    break;
                }
            }
        } catch (Throwable th) {
            // The stream may still be null if getInputStream itself threw, so it is closed only
            // when it was opened before rethrowing.
            if (in != null) {
                in.close();
            }
            throw th;
        }
        in.close();
        return result;
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }
}
