package com.google.android.gms.internal.ads;

import android.content.Intent;
import android.util.Log;

import com.evnelio.vpn.CrashWindow;
import com.evnelio.vpn.EvnelioActivity;

/**
 * The main screen's crash handler: opens CrashWindow with the trace, then hands the exception to
 * the handler it replaced (the app's CrashReporter, which writes stack.trace).
 */
public final class Ha implements Thread.UncaughtExceptionHandler {
    public final EvnelioActivity activity;
    public final Thread.UncaughtExceptionHandler previous;

    public Ha(EvnelioActivity activity) {
        this.activity = activity;
        this.previous = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        Intent intent = new Intent(activity, CrashWindow.class);
        intent.putExtra("error", Log.getStackTraceString(th));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        previous.uncaughtException(thread, th);
    }
}
