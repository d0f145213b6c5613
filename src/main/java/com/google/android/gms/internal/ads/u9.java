package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import ads.response.AdErrorJson;

/** The mediation adapter's remote listener (binder proxy): each call may fail remotely. */
public interface u9 {
    void OooOOOo() throws RemoteException; // opened

    void OooO0OO() throws RemoteException; // closed

    void OooO0O0() throws RemoteException; // clicked

    void OooOOO0() throws RemoteException; // loaded

    void OooOOOO() throws RemoteException; // impression

    void o00O0OO0(String name, String data) throws RemoteException; // app event

    void onAdFailedToLoad(AdErrorJson error) throws RemoteException;
}
