package com.google.android.gms.internal.ads;

import android.os.RemoteException;

import app.ads.ObjectWrapper;

/** Remote native ad view delegate: media view image scale type and media content. */
public interface o7 {
    void o00OO000(ObjectWrapper scaleType) throws RemoteException;

    void o000o00(ObjectWrapper mediaContent) throws RemoteException;
}
