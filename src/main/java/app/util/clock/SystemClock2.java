package app.util.clock;

public abstract class SystemClock2 implements ClockSource {

    public static final int TYPE;

    public static final long startNanos;

    // Assigned here rather than inline so that reading TYPE initializes the class.
    static {
        TYPE = 0;
        startNanos = System.nanoTime();
    }

    public static long elapsedNanos() {
        // Nanoseconds since class initialization; nanoTime differences stay correct even if the
        // raw value wraps.
        return System.nanoTime() - startNanos;
    }
}
