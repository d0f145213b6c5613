package app.webkit;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** The app side of a WebView's JavaScript reply proxy (androidx.webkit's JavaScriptReplyProxy). */
public final class ReplyProxyWrapper {
    public JsReplyProxyBoundaryInterface proxy;
}
