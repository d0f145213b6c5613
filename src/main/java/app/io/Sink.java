package app.io;

/** Receives bytes (okio Sink). */
public interface Sink {
    DelayedInstallTask timeout();

    void write(Buffer source, long byteCount);

    void close();

    void flush();
}
