package com.google.android.gms.internal.ads;

/** An ad manager's video controller listener (remote interface). */
public interface jb {
}
