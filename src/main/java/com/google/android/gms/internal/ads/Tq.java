/*
 * Routes web view callbacks by kind: kind 2 drops a crashed renderer's view from its WebViewTask
 * and destroys it, kind 1 decides which search ad URLs load in place, report results or open in
 * the browser, and every other kind keeps WebViewClient's default handling.
 */
package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.core.AdSizeUtils;
import ads.core.AdsLog;
import app.ads.client.AdEventListener;
import app.ads.client.ResponseInfoParcel;
import app.ads.internal.SearchAdView;
import app.web.WebViewTask;

/** WebViewClient of the ads web views; kind 1 serves a search ad view, kind 2 an Open Measurement verification view. */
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
                // Only the view the task still holds is cleared; any other dead view is still
                // destroyed below.
                if (task.webView == view) {
                    AdsLog.warn("OMID WebView renderer gone; the session loses its view.");
                    task.webView = null;
                }
                view.destroy();
                // Returning true tells the platform the crash was handled, so the app process is
                // not killed along with the renderer.
                return true;
            }
            default:
                return super.onRenderProcessGone(view, detail);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        switch (kind) {
            case 1: {
                // A search ad page: its own URL loads, its gmsg:// messages report the ad, any
                // other link is a click that opens in the browser.
                SearchAdView ad = (SearchAdView) owner;
                AdEventListener listener = ad.adListener;
                // Returning false lets the web view load the page's own URLs; this check comes
                // first so they never count as clicks.
                if (url.startsWith(ad.getBaseUrl())) {
                    return false;
                }
                // The no-fill and error prefixes come from flag defaults; either one reports a
                // failure code and collapses the ad.
                boolean noAd = url.startsWith((String) v6.OooO0o0.OooOo00());
                if (noAd || url.startsWith((String) v6.OooO0o.OooOo00())) {
                    // No fill (3) or internal error (0)
                    int code = noAd ? 3 : 0;
                    if (listener != null) {
                        listener.notifyRewarded(new ResponseInfoParcel(code, null, "com.google.android.gms.ads", null, null));
                        listener.notifyCode(code);
                    }
                    ad.setHeight(0);
                    return true;
                }
                if (url.startsWith((String) v6.OooO0oO.OooOo00())) {
                    if (listener != null) {
                        listener.notifyAdLoaded();
                    }
                    // The page gives its height in dp.
                    String height = Uri.parse(url).getQueryParameter("height");
                    int pixels = 0;
                    try {
                        // A missing or unparsable height leaves pixels at 0, so the view
                        // collapses; height=50 passes 50 dp and the display metrics to dpToPixels.
                        pixels = TextUtils.isEmpty(height) ? 0 : AdSizeUtils.dpToPixels(ad.context.getResources().getDisplayMetrics(), Integer.parseInt(height));
                    } catch (NumberFormatException e) {
                        AdsLog.warn("Bad search ad height: " + height);
                    }
                    ad.setHeight(pixels);
                    return true;
                }
                if (url.startsWith("gmsg://")) {
                    return true;
                }
                if (listener != null) {
                    listener.notifyAdClicked();
                }
                Uri click = Uri.parse(url);
                if (ad.mediationLoader != null) {
                    // With a mediation loader, its click signal string for this URL and view goes
                    // into the ms parameter.
                    click = click.buildUpon().appendQueryParameter("ms", ad.mediationLoader.signals.OooO0o0(ad.context, url, view, null)).build();
                }
                // NEW_TASK is needed because the ad's context need not be an activity.
                ad.context.startActivity(new Intent(Intent.ACTION_VIEW, click).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return true;
            }
            default:
                return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
