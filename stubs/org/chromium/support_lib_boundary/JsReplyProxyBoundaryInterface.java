// Stand-in for androidx.webkit's WebView boundary interfaces (webkit 1.8, not served here): the WebView provider's side.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
