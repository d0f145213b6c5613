package com.google.android.gms.internal.ads;

/**
 * Built with a name, a client builder and a client key: one Play services API.
 */
public final class sm implements Rd {
    public final String name;
    public final Object builder;
    public final Object clientKey;

    public sm(String name, Object builder, Object clientKey) {
        this.name = name;
        this.builder = builder;
        this.clientKey = clientKey;
    }

    // As an ad view's video controller: the ad manager's controller, published on each load or failure.
    public app.ads.client.VideoController controller;

    public final void OooOo(app.ads.client.VideoController controller) {
        synchronized (this) {
            this.controller = controller;
        }
    }

    // Kind 24: a request's error listener; name is the URL, builder the request's listener.
    public sm(String url, wc listener, int kind, boolean unused) {
        this(url, listener, null);
    }

    @Override
    public void OooO0o0(d2 error) {
        ((wc) builder).OooO0OO(error);
    }
}
