package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

/** A Handler built with a looper and a callback; the int is the caller's kind tag. */
public class Nr extends Handler {
    public final int kind;

    public Nr(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }
}
