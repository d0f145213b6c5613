package app.io;

/** The deadline of a Sink's operations (okio Timeout). */
public class DelayedInstallTask {
}
