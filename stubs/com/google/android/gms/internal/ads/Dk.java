// Stands in for the Mobile Ads service's reporter of failed ad loads (error text, ad unit).
package com.google.android.gms.internal.ads;

import ads.core.AdsLog;
import ads.response.AdErrorJson;

public class Dk {
    public static String o00OoOOo(AdErrorJson error) {
        return error.toString();
    }

    public void o00OoOo0(String error, String adUnitId) {
        AdsLog.debug("Ad load failed for " + adUnitId + ": " + error);
    }
}
