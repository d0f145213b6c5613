package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.AdFrame;

/** An ad's media content from the service: offered a media view, it says whether it took it. */
public interface v7 {
    boolean OoooO0(AdFrame view) throws RemoteException;

    boolean Ooooo0o(AdFrame view) throws RemoteException;
}
