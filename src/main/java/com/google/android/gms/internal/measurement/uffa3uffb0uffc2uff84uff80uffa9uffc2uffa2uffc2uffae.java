package com.google.android.gms.internal.measurement;

/** Lock taken around opening an upload connection. */
public final class uffa3uffb0uffc2uff84uff80uffa9uffc2uffa2uffc2uffae {
}
