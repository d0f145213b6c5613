package measurement;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.concurrent.atomic.AtomicBoolean;

// Manages the measurement storage lock and the stored storage version.
// Uses getLog() and getScheduler(), which are declared with the rest of this class.
public final class MeasurementService implements AppServices {

    public final ContextHolder appContext;

    public FileChannel fileChannel;

    public FileLock fileLock;

    public boolean initialized;
    public final AtomicBoolean running = new AtomicBoolean(false);

    /**
     * Runs at most once per instance, because the flag is set before any step that can fail; a
     * failed lock, read or write is not retried on later calls.
     */
    public final void ensureStorageVersion() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        if (!this.initialized) {
            this.initialized = true;
            getScheduler().checkOnWorkerThread();
            if (this.fileLock == null || !this.fileLock.isValid()) {
                File file = new File(this.appContext.context.getFilesDir(), "google_app_measurement.db");
                int flag = com.google.android.gms.internal.measurement.uffa2uffc3uff84uff84uffc3uffa9uffb7uffc2uff97.OooO0Oo;
                String path = file.getPath();
                File file2 = new File(path);
                try {
                    RandomAccessFile randomAccessFile = new RandomAccessFile(file2, "rw");
                    this.fileChannel = randomAccessFile.getChannel();
                    // Returns null when another process holds the lock; the version check is then
                    // skipped.
                    FileLock tryLock = this.fileChannel.tryLock();
                    this.fileLock = tryLock;
                    if (tryLock == null) {
                        getLog().error.log("Storage concurrent data access panic");
                        return;
                    }
                    getLog().verbose.log("Storage concurrent access okay");
                } catch (FileNotFoundException e) {
                    getLog().error.log(e, "Failed to acquire storage lock");
                    return;
                } catch (IOException e2) {
                    getLog().error.log(e2, "Failed to access storage lock file");
                    return;
                } catch (OverlappingFileLockException e3) {
                    // Thrown when this process already holds an overlapping lock on the file
                    // through another channel.
                    getLog().warn.log(e3, "Storage lock already acquired");
                    return;
                }
            } else {
                getLog().verbose.log("Storage concurrent access okay");
            }
            FileChannel fileChannel2 = this.fileChannel;
            getScheduler().checkOnWorkerThread();
            // Stored version; stays 0 when the file is empty (read returns -1) or the read fails.
            int i = 0;
            if (fileChannel2 != null && fileChannel2.isOpen()) {
                ByteBuffer allocate = ByteBuffer.allocate(4);
                try {
                    fileChannel2.position(0L);
                    int read = fileChannel2.read(allocate);
                    if (read == 4) {
                        ((Buffer) allocate).flip();
                        // Reads big-endian, the ByteBuffer default, matching how putInt writes it
                        // below.
                        i = allocate.getInt();
                    } else if (read != -1) {
                        getLog().warn.log(read, "Unexpected data length. Bytes read");
                    }
                } catch (IOException e4) {
                    getLog().error.log(e4, "Failed to read from channel");
                }
            } else {
                getLog().error.log("Bad channel to read from");
            }
            VersionInfo versionInfo = this.appContext.getVersionInfo();
            versionInfo.checkState();
            int i2 = versionInfo.version;
            getScheduler().checkOnWorkerThread();
            // A stored version newer than the current one is never overwritten.
            if (i > i2) {
                getLog().error.log(Integer.valueOf(i), Integer.valueOf(i2), "Panic: can't downgrade version. Previous, current version");
                return;
            }
            // Equal versions need no write.
            if (i < i2) {
                FileChannel fileChannel3 = this.fileChannel;
                getScheduler().checkOnWorkerThread();
                if (fileChannel3 == null || !fileChannel3.isOpen()) {
                    getLog().error.log("Bad channel to read from");
                } else {
                    ByteBuffer allocate2 = ByteBuffer.allocate(4);
                    allocate2.putInt(i2);
                    ((Buffer) allocate2).flip();
                    try {
                        // Truncating first leaves exactly the four version bytes, e.g. stored 0
                        // and current 3 leaves 00 00 00 03.
                        fileChannel3.truncate(0L);
                        fileChannel3.write(allocate2);
                        // Flushes content and metadata to the device before the size check.
                        fileChannel3.force(true);
                        if (fileChannel3.size() != 4) {
                            getLog().error.log(fileChannel3.size(), "Error writing to channel. Bytes written");
                        }
                        getLog().verbose.log(Integer.valueOf(i), Integer.valueOf(i2), "Storage version upgraded. Previous, current version");
                        return;
                    } catch (IOException e5) {
                        getLog().error.log(e5, "Failed to write to channel");
                    }
                }
                getLog().error.log(Integer.valueOf(i), Integer.valueOf(i2), "Storage version upgrade failed. Previous, current version");
            }
        }
    }

    public final void checkInitialized() {
        // Throws unless the running flag has been set to true.
        if (!this.running.get()) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }
}
