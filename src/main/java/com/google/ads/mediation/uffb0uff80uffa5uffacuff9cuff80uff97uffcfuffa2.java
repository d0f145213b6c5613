/*
 * Handles the outcome of an interstitial load. On failure, the error goes to the xp's OooO0o0. On
 * success, the loaded ScarAdLoader is stored on the adapter and given an AdEventForwarder2 built
 * from the same adapter and Versioned. The load is then reported through OooOOO0 on the xp's
 * OooOOOO, cast to u9.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.xp;

import ads.core.AdsLog;

import ads.response.AdErrorJson;

import app.common.ThreadChecks;

import app.ui.Versioned;

import ads.base.BaseCallback;

import adloader.ScarAdLoader;

public final class uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 extends BaseCallback {
    public final AbstractAdViewAdapter OooO0OO;
    public final Versioned OooO0Oo;

    public uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2(AbstractAdViewAdapter abstractAdViewAdapter, Versioned versioned) {
        this.OooO0OO = abstractAdViewAdapter;
        this.OooO0Oo = versioned;
    }

    @Override
    public final void onAdFailed(AdErrorJson adErrorJson) {
        ((xp) this.OooO0Oo).OooO0o0(adErrorJson);
    }

    @Override
    public final void onAdEvent(Object obj) {
        // obj must be a ScarAdLoader, otherwise this throws ClassCastException.
        ScarAdLoader interstitialAd = (ScarAdLoader) obj;
        AbstractAdViewAdapter abstractAdViewAdapter = this.OooO0OO;
        // Storing the ad and attaching its listener both happen before the load is reported, so
        // they are in place when the report is made.
        abstractAdViewAdapter.mInterstitialAd = interstitialAd;
        interstitialAd.setEventListener(new AdEventForwarder2(abstractAdViewAdapter, this.OooO0Oo));
        xp xpVar = (xp) this.OooO0Oo;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdLoaded.");
        // A RemoteException here is only logged; the ad stays stored on the adapter with its
        // listener attached.
        try {
            ((u9) xpVar.OooOOOO).OooOOO0();
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }
}
