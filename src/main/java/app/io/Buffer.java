package app.io;

/** Bytes in memory handed to a Sink (okio Buffer). */
public class Buffer {
}
