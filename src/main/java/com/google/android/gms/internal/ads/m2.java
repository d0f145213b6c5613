package com.google.android.gms.internal.ads;

/** The request queue's cache (Volley's DiskBasedCache); its directory comes from root. Keeps no entries here. */
public final class m2 {
    public final Ph root;

    public m2(Ph root) {
        this.root = root;
    }
}
