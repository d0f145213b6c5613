/*
 * Defines a source that returns the current time as a TimeMark.
 */
package app.util.clock;

public interface ClockSource {
    TimeMark now();
}
