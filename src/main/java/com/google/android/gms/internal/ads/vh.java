package com.google.android.gms.internal.ads;

/** Listener told when an ad overlay is opened in place of AdActivity. */
public interface vh {
    void OooOoO0();
}
