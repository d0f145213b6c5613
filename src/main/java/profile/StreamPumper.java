/*
 * Drains an InputStream on its own thread once start is called, decoding it with the platform
 * default charset through a BufferedReader.
 */
package profile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

// Passes each line of the stream to the listener until the stream ends, then closes it.
public final class StreamPumper extends Thread {

    public final BufferedReader reader;
    public final LineListener listener;

    public StreamPumper(InputStream in, LineListener listener) {
        this.reader = new BufferedReader(new InputStreamReader(in));
        this.listener = listener;
    }

    @Override
    public final void run() {
        BufferedReader r = this.reader;
        try {
            while (true) {
                String line = r.readLine();
                if (line == null) break;
                LineListener l = this.listener;
                // With a null listener the stream is still read to the end, and each line is
                // dropped.
                if (l != null) l.onLine(line);
            }
        } catch (IOException ignored) {
        }
        // A read failure ends the loop quietly; the reader is closed either way, which also closes
        // the wrapped stream.
        try {
            r.close();
        } catch (IOException ignored) {
        }
    }
}
