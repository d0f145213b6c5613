package com.google.android.gms.internal.ads;

import android.content.Context;

import app.ads.internal.SignalCollector;

/** A kinded runnable; kind 3 builds a signal collector's remote signals in the background. */
public final class fa implements Runnable {
    public final Object owner;
    public final boolean flag;
    public final int kind;

    public fa(Object owner, boolean flag, int kind) {
        this.owner = owner;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                // run() clears context and adConfig when it ends, so this reads the kept originals.
                SignalCollector collector = (SignalCollector) owner;
                Context ctx = collector.appContext.getApplicationContext() != null
                        ? collector.appContext.getApplicationContext() : collector.appContext;
                collector.remoteSignals.set(i3.OooO(ctx, collector.originalConfig.versionName, flag, collector.signalsEnabled));
                return;
            }
        }
    }
}
