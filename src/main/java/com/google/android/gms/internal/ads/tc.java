/*
 * Thread factory whose counter starts at 1 per instance, so the name "AdWorker" gives threads
 * "AdWorker #1", "AdWorker #2" and so on.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of an ads executor "name #n". */
public final class tc implements ThreadFactory {
    private final String name;
    private final int kind;
    private final AtomicInteger count = new AtomicInteger(1);

    public tc(String name, int kind) {
        this.name = name;
        this.kind = kind;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement keeps numbers unique when threads are created concurrently.
        return new Thread(runnable, name + " #" + count.getAndIncrement());
    }
}
