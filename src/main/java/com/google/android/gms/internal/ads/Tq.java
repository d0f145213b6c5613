package com.google.android.gms.internal.ads;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.core.AdsLog;
import app.web.WebViewTask;

/** WebViewClient of the ads web views; kind 2 serves an Open Measurement verification view. */
public final class Tq extends WebViewClient {
    public final Object owner;
    public final int kind;

    public Tq(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        switch (kind) {
            case 2: {
                // The session drops its dead view; the view itself is destroyed here.
                WebViewTask task = (WebViewTask) owner;
                if (task.webView == view) {
                    AdsLog.warn("OMID WebView renderer gone; the session loses its view.");
                    task.webView = null;
                }
                view.destroy();
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }
}
