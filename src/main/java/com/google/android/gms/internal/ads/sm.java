package com.google.android.gms.internal.ads;

/**
 * Built with a name, a client builder and a client key: one Play services API.
 */
public final class sm {
    public final String name;
    public final Object builder;
    public final Object clientKey;

    public sm(String name, Object builder, Object clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }
}
