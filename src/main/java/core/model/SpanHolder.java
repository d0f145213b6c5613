/*
 * Wraps a single Range, stored as given with no null check.
 */
package core.model;

public final class SpanHolder {
    public final Range span;

    public SpanHolder(Range spanArg) {
        span = spanArg;
    }
}
