/*
 * Builds a call to a named omidBridge function and runs it in a WebView. If the caller is on
 * another thread, the script is posted to the WebView's handler. Otherwise it runs directly on the
 * calling thread.
 */
package omid.tracking;

import app.runner.ScriptRunnable;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

public final class JsBridge {
    public static final JsBridge instance = new JsBridge();


    public final void callBridge(final WebView webView, String funcName, Object... args) {
        if (webView != null) {
            StringBuilder url = new StringBuilder(128);
            // The guard makes the script do nothing on pages without window.omidBridge.
            url.append("if(window.omidBridge!==undefined){omidBridge.").append(funcName).append("(");
            if (args.length > 0) {
                for (Object arg : args) {
                    if (arg == null) {
                        url.append("null");
                    } else if (arg instanceof String) {
                        String strArg = arg.toString();
                        // Strings starting with "{" go in raw as object literals, and other
                        // strings are wrapped in double quotes. For example, args ("a", 3, null)
                        // give omidBridge.f("a",3,null).
                        if (strArg.startsWith("{")) {
                            url.append(strArg);
                        } else {
                            url.append('\"').append(strArg).append('\"');
                        }
                    } else {
                        url.append(arg);
                    }
                    url.append(",");
                }
                // Drops the comma after the last argument; this is skipped with no args, so "f()"
                // stays intact.
                url.setLength(url.length() - 1);
            }
            url.append(")}");
            final String finalUrl = url.toString();
            Handler webViewHandler = webView.getHandler();
            // A null handler falls through to running on the calling thread.
            if (webViewHandler != null && Looper.myLooper() != webViewHandler.getLooper()) {
                webViewHandler.post(new ScriptRunnable(JsBridge.this,webView, finalUrl,22,false));
            } else {
                runScript(webView, finalUrl);
            }
        }
    }

    public static void runScript(WebView webView, String str) {
        // A null WebView or an empty or null script is ignored.
        if (webView != null && !TextUtils.isEmpty(str)) {
            try {
                webView.evaluateJavascript(str, null);
            } catch (IllegalStateException unused) {
                // Fall back to a javascript: URL when evaluation is not possible
                webView.loadUrl("javascript: " + str);
            }
        }
    }
}
