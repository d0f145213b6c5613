package com.google.android.gms.internal.ads;

import java.util.Map;

/** A response's cache entry (Volley's Cache.Entry): body, ETag, and until when it is fresh. */
public final class P1 {
    public byte[] data;
    public String etag;
    public long ttl;
    public Map<String, String> headers;
}
