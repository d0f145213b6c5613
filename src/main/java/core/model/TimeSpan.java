/*
 * Long start and end pair; the constructor keeps both without validating their order.
 */
package core.model;

public final class TimeSpan {
    public final long start;
    public final long end;

    public TimeSpan(long startArg, long endArg) {
        start = startArg;
        end = endArg;
    }
}
