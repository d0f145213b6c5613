package com.google.android.gms.internal.measurement;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** One call's result, handed from the measurement worker to the caller waiting for it. */
public final class uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf {
    private final CountDownLatch done = new CountDownLatch(1);
    private volatile Object result;

    public final void set(Object value) {
        this.result = value;
        this.done.countDown();
    }

    // Waits up to the given milliseconds; a late answer gives null.
    public final Object o0OoOo0(long millis) {
        try {
            this.done.await(millis, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return this.result;
    }

    // The result when it is of the caller's type, else null.
    public static Object o0000o(Object value, Class type) {
        return type.isInstance(value) ? value : null;
    }
}
