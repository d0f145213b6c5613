package androidx.fragment.app;

/** Unboxed-enum helpers: values are their ordinal plus one. */
public final class uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3 {
    /** The values of an enum of count constants. */
    public static int[] OooO(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }

    /** The ordinal of a value. */
    public static int OooO0o(int value) {
        return value - 1;
    }
}
