package com.evnelio.vpn;

import android.os.AsyncTask;

import com.google.android.gms.internal.ads.m3;

import java.util.concurrent.TimeUnit;

import ads.core.AdsLog;
import app.ads.internal.SearchAdView;
import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * Kind 0: the quiet server config check at start, once the main screen is up. Kind 1: a search ad
 * view's load; waits a second at most for its click signals, then loads its page.
 */
public final class AdFetchTask extends AsyncTask<Void, Void, String> implements Runnable {
    public final Object owner;
    public final int kind;

    public AdFetchTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public final void execute() {
        ((EvnelioActivity) owner).getWindow().getDecorView().post(this);
    }

    @Override
    public final void run() {
        if (kind == 0) {
            EvnelioActivity activity = (EvnelioActivity) owner;
            // The update outcome dismisses this dialog, so it must exist even when nothing is shown.
            activity.loadingDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
            activity.startAsyncCheck(true);
        }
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
