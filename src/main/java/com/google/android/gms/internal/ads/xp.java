package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.core.AdsLog;
import ads.response.AdErrorJson;
import app.common.ThreadChecks;
import app.ui.Identifiable;
import app.ui.Restorable;
import app.ui.Versioned;

/** Adapter-side mediation listener; OooOOOO is the remote listener (a u9) it forwards to. */
public class xp implements Versioned, Identifiable, Restorable {
    public Object OooOOOO;
    /** Mapped native ad fields and the custom-format ad, for the native gates. */
    public Object OooOOOo;
    public Object OooOOo0;

    // Banner, native and interstitial load failures all reach the remote listener the same way.
    public void OooO0Oo(AdErrorJson error) {
        OooO0o0(error);
    }

    public void OooO0o(AdErrorJson error) {
        OooO0o0(error);
    }

    public void OooO0o0(AdErrorJson error) {
        ThreadChecks.checkMainThread("#008 Must be called on the main UI thread.");
        AdsLog.debug("Adapter called onAdFailedToLoad with error. ErrorCode: " + error.code + ". ErrorMessage: " + error.message + ". ErrorDomain: " + error.domain);
        try {
            ((u9) OooOOOO).onAdFailedToLoad(error);
        } catch (RemoteException e) {
            AdsLog.warnWithLocation("#007 Could not call remote method.", e);
        }
    }
}
