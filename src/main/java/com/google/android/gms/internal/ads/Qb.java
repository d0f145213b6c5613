package com.google.android.gms.internal.ads;

import app.ads.client.AdsClient;

/** Supplies the ads client the SDK's factories build on. */
public final class Qb implements ZB {
    public final AdsClient client;

    public Qb(AdsClient client) {
        this.client = client;
    }

    public final AdsClient OooO0O0() {
        return client;
    }

    @Override
    public final Object OooO0oO() {
        return OooO0O0();
    }
}
