/*
 * Writes a string as UTF-8 into the file at a fixed path, truncating whatever it held.
 */
package ads.core;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Writes a value to one file, replacing what it held. */
public final class StorageWriter {
    public final String path;

    public StorageWriter(String path) {
        this.path = path;
    }

    public void write(String value) {
        // A stream opened without append truncates the file first; any I/O failure is logged and
        // swallowed, so callers get no signal.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            AdsLog.error("Unable to write " + path, e);
        }
    }
}
