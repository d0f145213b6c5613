/*
 * Runs a task on its own WebView. initWebView builds the view and records a load timestamp.
 * scheduleRelease uses that timestamp to post a TaskDispatcher for this task after 2 to 4 seconds,
 * then drops the view. dispatch sends the session attributes to finish as a JSON object.
 */
package app.web;

import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.ads.dr;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.mode.ExposureListener;
import app.mode.SessionContext;

import omid.tracking.ContextHolder;

import org.json.JSONException;
import org.json.JSONObject;

import app.tasks3.TaskDispatcher;

/**
 * Task backed by its own WebView.
 */
public final class WebViewTask extends BaseTask {

    public final Map params;
    public WebView webView;
    /**
     * System.nanoTime stamp from the end of initWebView; null means no load yet, which
     * scheduleRelease treats as 4000 ms elapsed.
     */
    public Long lastLoadTime = null;

    public WebViewTask(String jsMethod, Map params) {
        super(jsMethod);
        this.params = params;
    }

    @Override
    public final void dispatch(final ExposureListener listener, final SessionContext context) {
        final JSONObject result = new JSONObject();
        // Keys are cast to String below, so a non-String key throws ClassCastException out of
        // dispatch.
        Map attributes = Collections.unmodifiableMap(context.attributes);
        Iterator i = attributes.keySet().iterator();
        // Each attribute entry is copied into the result
        while (i.hasNext()) {
            String key = (String) i.next();
            try {
                result.put(key, attributes.get(key));
            } catch (JSONException e) {
                // Skip an entry that cannot be stored
            }
        }
        finish(listener, context, result);
    }

    @Override
    public final void scheduleRelease() {
        super.scheduleRelease();
        // Elapsed milliseconds since the last load: 1500 gives a delay of 2500, while no load
        // gives 4000, so 0, which the 2000 floor raises.
        long last = lastLoadTime == null ? 4000 : TimeUnit.MILLISECONDS.convert(System.nanoTime() - lastLoadTime, TimeUnit.NANOSECONDS);
        long delay = Math.max(4000 - last, 2000L);
        final WebViewTask web = this;
        // new Handler() binds to the calling thread's Looper, so this must run on a thread that
        // has one.
        new Handler().postDelayed(
                new TaskDispatcher(web),
                delay
        );
        this.webView = null;
    }

    /**
     * Initialize this Web View for use.
     */
    @Override
    public final void initWebView() {

        webView = new WebView(ContextHolder.instance.context);
        webView.getSettings().setJavaScriptEnabled(true);
        //Disable content and file access
        webView.getSettings().setAllowContentAccess(false);
        webView.getSettings().setAllowFileAccess(false);

        webView.setWebViewClient(new Tq(this, 2));

        bridge = new dr(webView);
        if (webView != null && !TextUtils.isEmpty(null)) {
            try {
                webView.evaluateJavascript(null, null);
            } catch (IllegalStateException e) {
                webView.loadUrl("javascript: null");
            }
        }

        Iterator i = params.keySet().iterator();
        // Any parameter entry fails the value cast
        if (i.hasNext()) {
            params.get((String) i.next()).getClass();
            throw new ClassCastException();
        }
        // Reached only when params is empty; this stamp sets the release delay in scheduleRelease.
        lastLoadTime = System.nanoTime();
    }
}
