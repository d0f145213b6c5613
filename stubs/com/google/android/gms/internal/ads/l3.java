// Stand-in for the Mobile Ads SDK's local signals (GADSignals): counts the ad view's touches and encodes them with the SDK version.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public class l3 implements k3 {
    static long startUptime;

    final String versionName;
    int downs, ups, moves, lastX, lastY;

    public static synchronized void OooOo00(Context context, boolean forceRemote) {
        if (startUptime == 0) {
            startUptime = SystemClock.uptimeMillis();
        }
    }

    public l3(Context context, String versionName, boolean forceRemote) {
        this.versionName = versionName;
    }

    @Override
    public void OooO00o(View view) {
        // The view itself is not part of the signals encoded here.
    }

    @Override
    public void OooO0O0(StackTraceElement[] stackTraceElements) {
        // Nor is the click's stack trace.
    }

    @Override
    public String OooO0OO(Context context) {
        return encode(null);
    }

    @Override
    public synchronized void OooO0Oo(int urlType, int x, int y) {
        lastX = x;
        lastY = y;
    }

    @Override
    public synchronized void OooO0o(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: downs++; break;
            case MotionEvent.ACTION_UP: ups++; lastX = (int) event.getX(); lastY = (int) event.getY(); break;
            case MotionEvent.ACTION_MOVE: moves++; break;
        }
    }

    @Override
    public String OooO0o0(Context context, String clickUrl, View view, Activity activity) {
        return encode(clickUrl);
    }

    @Override
    public String OooO0oO(Context context, View view, Activity activity) {
        return encode(null);
    }

    @Override
    public String OooO0oo(Context context, String clickUrl, View view) {
        return OooO0o0(context, clickUrl, view, null);
    }

    synchronized String encode(String clickUrl) {
        try {
            JSONObject s = new JSONObject().put("vn", versionName).put("up", SystemClock.uptimeMillis() - startUptime)
                    .put("td", downs).put("tu", ups).put("tm", moves).put("x", lastX).put("y", lastY);
            if (clickUrl != null) {
                s.put("cu", clickUrl);
            }
            // The signals go out as readable URL-safe Base64 of a JSON object of touch counts and
            // the last position, without the encryption the Mobile Ads SDK applies to its own
            // signals.
            return Base64.encodeToString(s.toString().getBytes(), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        } catch (JSONException e) {
            return "";
        }
    }
}
