package com.google.android.gms.internal.ads;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/** Weak reference to an Open Measurement session's web view. */
public final class dr extends WeakReference<WebView> {
    public dr(WebView webView) {
        super(webView);
    }
}
