package com.google.android.gms.internal.ads;

/** A mapping step in a chain of ad futures. */
public interface ts {
    Object apply(Object input);
}
