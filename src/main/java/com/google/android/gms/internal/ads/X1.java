package com.google.android.gms.internal.ads;

/**
 * Thrown when a task that has already completed is completed again.
 */
public final class X1 extends IllegalStateException {
    public static int OooOOO;

    public X1(String message, Throwable cause) {
        super(message, cause);
    }
}
