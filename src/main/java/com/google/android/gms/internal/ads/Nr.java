package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** A Handler built with a looper and a callback; the int is the caller's kind tag. */
public class Nr extends Handler {
    public final int kind;

    public Nr(Looper looper, Handler.Callback callback, int kind) {
        super(looper, callback);
        this.kind = kind;
    }

    public Nr(Looper looper, int kind) {
        super(looper);
        this.kind = kind;
    }

    // Dispatch goes through OooO00o so subclasses can wrap it (SafeHandler reports crashes).
    @Override
    public void dispatchMessage(Message message) {
        OooO00o(message);
    }

    public void OooO00o(Message message) {
        super.dispatchMessage(message);
    }
}
