/*
 * Wraps the Nr base handler. Failures in OooO00o can be sent to CrashReporter before they are
 * rethrown, while exceptions from handleMessage are logged through the AdServices event logger and
 * swallowed.
 */
package app.ads2;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.Nr;
import com.google.android.gms.internal.ads.Q6;

import app.ads.internal.AdServices;
import app.crash.CrashReporter;

public final class SafeHandler extends Nr {
    @Override
    public final void OooO00o(Message message){
        try {
            super.OooO00o(message);
        } catch (Throwable th) {
            // Reports the crash when enabled, then rethrows it.
            IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
            Context context = AdServices.INSTANCE.eventLogger.context;
            // With no context nothing is reported, but the throwable is still rethrown.
            if (context != null) {
                boolean enabled;
                // An IllegalStateException while reading the Q6.OooO0O0 flag counts as reporting
                // being disabled.
                try {
                    enabled = (Boolean) Q6.OooO0O0.OooOo00();
                } catch (IllegalStateException unused) {
                    enabled = false;
                }
                if (enabled) {
                    CrashReporter.report(context, th);
                }
            }
            throw th;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            AdServices.INSTANCE.eventLogger.info("AdMobHandler.handleMessage", e);
        }
    }

    public SafeHandler(Looper looper, int i) {
        super(looper, i);
    }
}
