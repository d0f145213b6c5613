package com.google.android.gms.internal.ads;

import java.util.Map;

/** A network answer (Volley's NetworkResponse): status code, body bytes, headers. */
public final class Y1 {
    public final int OooO00o;
    public final byte[] OooO0O0;
    public final Map<String, String> OooO0OO;

    public Y1(int statusCode, byte[] data, Map<String, String> headers) {
        this.OooO00o = statusCode;
        this.OooO0O0 = data;
        this.OooO0OO = headers;
    }
}
