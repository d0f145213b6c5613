package app.ads.internal;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.m3;

import java.util.concurrent.TimeUnit;

import ads.core.AdsLog;

/** Kind 1: a search ad view's load; waits a second at most for its click signals, then loads its page. */
public final class AdFetchTask extends AsyncTask<Void, Void, String> {
    public final Object owner;
    public final int kind;

    public AdFetchTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    protected String doInBackground(Void... unused) {
        SearchAdView view = (SearchAdView) owner;
        try {
            view.mediationLoader = (m3) view.pendingTask.get(1000, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            // The page still loads, without signals.
            AdsLog.warn("Failed to load ad data", e);
        }
        return view.getAdUrl();
    }

    @Override
    protected void onPostExecute(String url) {
        SearchAdView view = (SearchAdView) owner;
        // Torn down meanwhile: nothing to load into.
        if (view.webView != null && url != null) {
            view.webView.loadUrl(url);
        }
    }
}
