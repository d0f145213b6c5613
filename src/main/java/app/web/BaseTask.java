package app.web;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.dr;

import java.util.Date;

import org.json.JSONObject;

import app.mode.ExposureListener;
import app.mode.SessionContext;
import omid.tracking.JsBridge;

/** Publishes one Open Measurement ad session's state to the session's web view. */
public class BaseTask {
    public final String sessionId;
    public dr bridge = new dr(null);

    public BaseTask(String sessionId) {
        this.sessionId = sessionId;
    }

    public WebView getWebView() {
        return bridge.get();
    }

    /** Sets up a web view of the session's own; the base uses the ad's view. */
    public void initWebView() {
    }

    /** Starts the session in the web view. */
    public void dispatch(ExposureListener listener, SessionContext context) {
        finish(listener, context, new JSONObject());
    }

    public void finish(ExposureListener listener, SessionContext context, JSONObject params) {
        JsBridge.instance.callBridge(getWebView(), "init", sessionId, params.toString());
    }

    public void setDate(Date date) {
        if (date != null) {
            JsBridge.instance.callBridge(getWebView(), "setLastActivity", date.getTime());
        }
    }

    /** Ends the session: the web view is no longer published to. */
    public void scheduleRelease() {
        bridge.clear();
    }
}
