package com.google.android.gms.internal.ads;

import app.executor.ExecutableFuture;

/** An asynchronous step in a chain of ad futures: maps a value to the next future. */
public interface Bu {
    ExecutableFuture OooOOO(Object input) throws Exception;
}
