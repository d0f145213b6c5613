package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.Map;

/**
 * A network request (Volley's Request): the queue sends it, parses the answer with OooO00o and
 * hands the parsed result to OooO0o0, or a failure to errorListener.
 */
public abstract class a2 {
    public final int method;
    public final String url;
    public final Rd errorListener;

    public a2(int method, String url, Rd errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    public abstract fr OooO00o(Y1 response);

    public abstract void OooO0o0(Object result);

    /** Request headers; none unless a request adds them. */
    public Map<String, String> OooO0OO() {
        return Collections.emptyMap();
    }

    /** Request body; none unless a request has one. */
    public byte[] OooOOO0() {
        return null;
    }
}
