package app.common;

/** Same checks as Preconditions; OooO0o0 is checkNotEmpty. */
public final class uff9auffb6uff84uffaeuffc2uffb7uff80uffa3uff82uffc2 extends Preconditions {

    public static void OooO0o0(String string) {
        checkNotEmpty(string);
    }
}
