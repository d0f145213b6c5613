/*
 * Adapts ad events for one of two kinds, fixed by the constructor used and stored in OooOOO. Kind
 * 0 holds an AbstractAdViewAdapter and a Restorable that is cast to xp. It relays click, close,
 * impression, open and load-failure events through that xp's OooOOOO, cast to u9. Kind 1 holds a
 * String and a Dk and reacts only to load failures. OooOOOO and OooOOOo are typed Object because
 * what they hold differs by kind, so every handler switches on OooOOO before casting. Kind-0
 * relays check for the main thread and log a RemoteException rather than propagate it.
 */
package com.google.ads.mediation;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.Dk;
import com.google.android.gms.internal.ads.u9;
import com.google.android.gms.internal.ads.w7;
import com.google.android.gms.internal.ads.xp;

import ads.core.AdsLog;

import ads.response.AdErrorJson;

import ads.response.AdEventListener;

import app.common.ThreadChecks;

import app.ui.Restorable;

public final class uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a extends AdEventListener {
    // 0: forwards events to a mediation listener; 1: reports load failures to a Dk
    public final int OooOOO;
    /**
     * Kind 0 keeps the AbstractAdViewAdapter here; kind 1 keeps the String that is handed to the
     * Dk on failure.
     */
    public final Object OooOOOO;
    /**
     * Kind 0 keeps the Restorable here, later cast to xp; kind 1 keeps the Dk.
     */
    public final Object OooOOOo;

    public uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a(AbstractAdViewAdapter abstractAdViewAdapter, Restorable restorable) {
        this.OooOOO = 0;
        this.OooOOOO = abstractAdViewAdapter;
        this.OooOOOo = restorable;
    }

    public uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a(Dk dk, String str) {
        this.OooOOO = 1;
        this.OooOOOO = str;
        this.OooOOOo = dk;
    }

    private final void OooOOO() {
    }

    @Override
    public void onAdClicked() {
        switch (this.OooOOO) {
            case 0:
                xp xpVar = (xp) ((Restorable) this.OooOOOo);
                xpVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                // The mapped ad data is consulted only when the xp's OooOOo0 is null.
                uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 mappedAdData = (uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0) xpVar.OooOOOo;
                // When OooOOo0 is set, the click is forwarded with no further check. Otherwise the
                // mapped data must exist and its OooOOO flag must be true, or the event is dropped
                // with only a log line.
                if (((w7) xpVar.OooOOo0) == null) {
                    if (mappedAdData == null) {
                        AdsLog.warnWithLocation("#007 Could not call remote method.", null);
                        return;
                    } else if (!mappedAdData.OooOOO) {
                        AdsLog.debug("Could not call onAdClicked since setOverrideClickHandling is not set to true");
                        return;
                    }
                }
                AdsLog.debug("Adapter called onAdClicked.");
                // A RemoteException from the u9 call is logged and swallowed, so the handler
                // returns normally either way.
                try {
                    ((u9) xpVar.OooOOOO).OooO0O0();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warnWithLocation("#007 Could not call remote method.", e);
                    return;
                }
            // Kind 1 ignores clicks, as it does every event except load failure.
            default:
                return;
        }
    }

    @Override
    public void onAdClosed() {
        // Closes, like opens, skip the mapped-data gate that clicks and impressions pass through.
        switch (this.OooOOO) {
            case 0:
                xp xpVar = (xp) ((Restorable) this.OooOOOo);
                xpVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdClosed.");
                try {
                    ((u9) xpVar.OooOOOO).OooO0OO();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warnWithLocation("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdErrorJson adErrorJson) {
        switch (this.OooOOO) {
            // Kind 0 hands the error to the xp's OooO0o. Kind 1 converts it with Dk.o00OoOOo and
            // passes the result, together with the stored String, to the Dk's o00OoOo0.
            case 0:
                ((xp) ((Restorable) this.OooOOOo)).OooO0o(adErrorJson);
                return;
            default:
                ((Dk) this.OooOOOo).o00OoOo0(Dk.o00OoOOo(adErrorJson), (String) this.OooOOOO);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        switch (this.OooOOO) {
            case 0:
                xp xpVar = (xp) ((Restorable) this.OooOOOo);
                xpVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 mappedAdData = (uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0) xpVar.OooOOOo;
                // This is the same gate as in onAdClicked, but it tests the OooOOO0 flag instead
                // of OooOOO.
                if (((w7) xpVar.OooOOo0) == null) {
                    if (mappedAdData == null) {
                        AdsLog.warnWithLocation("#007 Could not call remote method.", null);
                        return;
                    } else if (!mappedAdData.OooOOO0) {
                        AdsLog.debug("Could not call onAdImpression since setOverrideImpressionRecording is not set to true");
                        return;
                    }
                }
                AdsLog.debug("Adapter called onAdImpression.");
                try {
                    ((u9) xpVar.OooOOOO).OooOOOO();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warnWithLocation("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public void onAdLoaded() {
        // Neither kind forwards this event.
        switch (this.OooOOO) {
            default:
                return;
        }
    }

    @Override
    public void onAdOpened() {
        // Like onAdClosed, this forwards without checking mapped data; only the main-thread check
        // and logging come first.
        switch (this.OooOOO) {
            case 0:
                xp xpVar = (xp) ((Restorable) this.OooOOOo);
                xpVar.getClass();
                ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
                AdsLog.debug("Adapter called onAdOpened.");
                try {
                    ((u9) xpVar.OooOOOO).OooOOOo();
                    return;
                } catch (RemoteException e) {
                    AdsLog.warnWithLocation("#007 Could not call remote method.", e);
                    return;
                }
            default:
                return;
        }
    }
}
