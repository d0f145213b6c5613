/*
 * Supplies TimeMarks holding the nanoseconds elapsed since SystemClock2 was initialized. The
 * shared INSTANCE uses kind 0.
 */
package app.util.clock;

public final class MonotonicTimeSource implements ClockSource {
    public static final MonotonicTimeSource INSTANCE = new MonotonicTimeSource(0);

    public final int kind;

    public MonotonicTimeSource(int kind) {
        this.kind = kind;
    }

    @Override
    public TimeMark now() {
        long elapsed = SystemClock2.elapsedNanos();
        return  new TimeMark(elapsed);
    }

    @Override
    public String toString() {
        // Only kind 0 prints the fixed label. Other kinds fall back to Object's default string.
        switch (kind) {
            case 0:
                {
                    // Reading the field makes sure SystemClock2 is initialized.
                    int type = SystemClock2.TYPE;
                    return "TimeSource(System.nanoTime())";
                }
            default:
                return super.toString();
        }
    }
}
