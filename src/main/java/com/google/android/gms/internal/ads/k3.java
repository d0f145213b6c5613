package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

/** Ad signals: they record the ad view's touches and give the signal strings for requests and clicks. */
public interface k3 {
    void OooO00o(View view);

    void OooO0O0(StackTraceElement[] stackTraceElements);

    String OooO0OO(Context context);

    void OooO0Oo(int urlType, int x, int y);

    void OooO0o(MotionEvent motionEvent);

    String OooO0o0(Context context, String clickUrl, View view, Activity activity);

    String OooO0oO(Context context, View view, Activity activity);

    String OooO0oo(Context context, String clickUrl, View view);
}
