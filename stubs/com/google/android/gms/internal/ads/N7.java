// Stand-in for the ads module's remote ad manager creator on a device without Google Play services: no remote context, so no ad manager.
package com.google.android.gms.internal.ads;

import android.content.Context;

import ads.core.AdsLog;
import app.ads.client.AdSize;

public final class N7 {
    public Object OooOOOO(Context context, AdSize adSize, String adUnitId, n9 adapterCreator, int type) {
        AdsLog.warn("Could not create remote AdManager.");
        return null;
    }
}
