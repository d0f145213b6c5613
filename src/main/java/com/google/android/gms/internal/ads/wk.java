package com.google.android.gms.internal.ads;

/** Records the debug gesture chosen in the ads feedback dialog. */
public interface wk {
    void OooOO0O(sk gesture, boolean userChosen);
}
