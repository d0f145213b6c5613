package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.ObjectWrapper;

/** Query info generator of the ads service. */
public interface dc {
    /** Registers a custom tabs session; returns the wrapped session. */
    ObjectWrapper o0o0Oo(ObjectWrapper context, ObjectWrapper client, String origin,
            ObjectWrapper callback) throws RemoteException;

    /** Registers a WebView. */
    void OoooOoO(ObjectWrapper webView) throws RemoteException;
}
