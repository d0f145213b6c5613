package com.google.android.gms.internal.ads;

import ads.signals.SignalResult;

/** Callback of one signal (query info) generation: failure message or the generated signal. */
public interface zh {
    void OooO0O0(String message);

    void OooO0OO(SignalResult result);
}
