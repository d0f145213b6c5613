package com.google.android.gms.internal.ads;

import android.content.Context;

/** Supplies the application context to the ads SDK's factories. */
public final class ae implements ZB {
    public final Context context;

    public ae(Context context) {
        this.context = context;
    }

    public final Context OooO00o() {
        return context;
    }

    @Override
    public final Object OooO0oO() {
        return OooO00o();
    }
}
