/*
 * Logs verbose messages under the "Ads" tag, but only when isEnabled holds, which needs both
 * AdsLog.isLoggable(2) and a true flag read from J6.OooO00o. verboseLong passes messages longer
 * than 4000 characters through AdsLog.splitter, logging the first part under "Ads" and each later
 * part under "Ads-cont".
 */
package app.ads2;

import android.util.Log;

import com.google.android.gms.internal.ads.Ds;
import com.google.android.gms.internal.ads.J6;
import com.google.android.gms.internal.ads.aj;

import java.util.Iterator;

import ads.core.AdsLog;

public abstract class AdsLogger extends AdsLog {

    public static void verbose(String s, Throwable t) {
        if (AdsLogger.isEnabled()) {
            Log.v("Ads", s ,t);
        }
    }

    public static void verboseLong(String s) {
        if (!AdsLogger.isEnabled()) return;
        // A null message or one of up to 4000 characters goes out in a single call, while a
        // 4001-character message is split.
        if (s == null || s.length() <= 4000) {
            Log.v("Ads", s);
        } else {
            aj splitter = AdsLog.splitter;
            boolean first = true;
            Iterator<?> parts = ((Ds) splitter.OooOOOO).OooO0OO(splitter, s);
            while (parts.hasNext()) {
                String sPart = (String) parts.next();
                if (first) {
                    Log.v("Ads", sPart);
                } else {
                    Log.v("Ads-cont", sPart);
                }
                first = false;
            }
        }
    }

    public static boolean isEnabled(){
        return AdsLog.isLoggable(2) && (Boolean) J6.OooO00o.OooOo00();
    }
}
