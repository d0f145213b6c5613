package app.util.clock;

// A reading of MonotonicTimeSource, in nanoseconds from SystemClock2's start.
public final class TimeMark {
    public final long reading;

    public TimeMark(long reading) {
        this.reading = reading;
    }
}
