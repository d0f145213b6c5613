/*
 * Relays ad lifecycle, load-failure and app events to the xp supplied as an Identifiable, with one
 * handler per callback. Every handler except load failure casts OooOOO to xp, checks for the main
 * thread and logs the call. It then invokes a method on that xp's OooOOOO, cast to u9, and logs
 * any RemoteException instead of propagating it. Unlike kind 0 of the two-kind listener, clicks
 * and impressions are not gated by mapped ad data, and onAdLoaded is forwarded.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.xp;

import ads.core.AdsLog;

import ads.response.AdErrorJson;

import app.common.ThreadChecks;

import app.ui.Identifiable;

import app.ads.client.AdClickListener;

import app.event.AppEventCallback;

import ads.response.AdEventListener;

public final class uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80 extends AdEventListener implements AppEventCallback, AdClickListener {
    public final Identifiable OooOOO;

    /**
     * The adapter argument is not stored; only the Identifiable is kept.
     */
    public uffa3uffa3uffa2uffc2uffb0uffa2uff84uffa5uff80(AbstractAdViewAdapter abstractAdViewAdapter, Identifiable identifiable) {
        this.OooOOO = identifiable;
    }

    @Override
    public final void onAdClicked() {
        xp xpVar = (xp) this.OooOOO;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdClicked.");
        try {
            ((u9) xpVar.OooOOOO).OooO0O0();
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdClosed() {
        xp xpVar = (xp) this.OooOOO;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdClosed.");
        try {
            ((u9) xpVar.OooOOOO).OooO0OO();
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }

    /**
     * Load failure goes straight to the xp's OooO0Oo, without the main-thread check or the logging
     * that the other handlers do.
     */
    @Override
    public final void onAdFailedToLoad(AdErrorJson adErrorJson) {
        ((xp) this.OooOOO).OooO0Oo(adErrorJson);
    }

    @Override
    public final void onAdLoaded() {
        xp xpVar = (xp) this.OooOOO;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdLoaded.");
        try {
            ((u9) xpVar.OooOOOO).OooOOO0();
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }

    @Override
    public final void onAdOpened() {
        xp xpVar = (xp) this.OooOOO;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdOpened.");
        try {
            ((u9) xpVar.OooOOOO).OooOOOo();
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }

    /**
     * Both strings are passed unchanged to the u9's o00O0OO0.
     */
    @Override
    public final void onAppEvent(String str, String str2) {
        xp xpVar = (xp) this.OooOOO;
        xpVar.getClass();
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAppEvent.");
        try {
            ((u9) xpVar.OooOOOO).o00O0OO0(str, str2);
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }
}
