package com.google.android.gms.internal.ads;

import android.content.Context;

/** Kind 9: the directory of the ads HTTP cache, under the app's cache directory. */
public final class Ph {
    public final Context context;
    public final int kind;

    public Ph(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
