package com.google.android.gms.internal.ads;

/** An event bus: o0000o0O posts one event. */
public interface FA {
    void o0000o0O(Object event);
}
