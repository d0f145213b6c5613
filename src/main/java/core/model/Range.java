/*
 * Pair of long start and end values, stored without any ordering check.
 */
package core.model;

public final class Range {
    public final long start;
    public final long end;

    public Range(long startArg, long endArg) {
        start = startArg;
        end = endArg;
    }
}
