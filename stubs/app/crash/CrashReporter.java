// Stands in for the Mobile Ads service's crash reporter; with no service, reports go to the log.
package app.crash;

import android.content.Context;

import ads.core.AdsLog;

public final class CrashReporter {
    public static void report(Context context, Throwable th) {
        AdsLog.error("Ads crash in " + context.getPackageName(), th);
    }
}
