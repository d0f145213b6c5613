/*
 * Static checks that throw a standard exception when an argument or state is bad. They throw
 * NullPointerException for null, IllegalArgumentException for bad arguments or empty strings, and
 * IllegalStateException for state and thread. The subclasses reuse these checks under other names.
 */
package app.common;

import android.os.Looper;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Argument and state checks shared by the app; Checks and the other Preconditions names extend it.
 */
public class Preconditions {

    protected Preconditions() {
    }

    public static void checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
    }

    /**
     * The message goes through String.valueOf, so a null message yields the text null.
     */
    public static void checkNotNull(Object reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    /**
     * TextUtils.isEmpty treats both null and a zero-length string as empty.
     */
    public static void checkNotEmpty(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
    }

    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    // Callers pass the message first.
    public static void checkState(String message, boolean expression) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Fails on any thread whose looper is not the main one. This includes threads with no looper,
     * where myLooper is null.
     */
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /**
     * Null-safe: two nulls are equal, one null is not.
     */
    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    public static void validate(Object reference) {
        checkNotNull(reference);
    }

    public static void validateAppId(String appId) {
        checkNotEmpty(appId);
    }
}
