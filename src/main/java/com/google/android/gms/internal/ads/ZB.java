package com.google.android.gms.internal.ads;

/** A supplier built from other suppliers (a Dagger factory). */
public interface ZB extends YB {
}
