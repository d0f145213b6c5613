/*
 * Bundles one session's WebView, partner marker, reference data, content URL and content mode,
 * plus a list and a map that start empty.
 */
package app.mode;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public final class SessionContext {
    public final WebView webView;
    public final Marker partner;
    public final ArrayList verificationResources;
    public final HashMap attributes;

    public final ContentMode contextHolder;
    public final String customReferenceData;
    public final String contentUrl;
    public SessionContext(Marker partner, WebView webView, String customReferenceData, String contentUrl, ContentMode contextHolder) {
        // Each instance gets its own new collections; the fields are final, but their contents can
        // still change.
        this.verificationResources = new ArrayList();
        this.attributes = new HashMap();
        this.partner = partner;
        this.webView = webView;
        this.contextHolder = contextHolder;
        this.customReferenceData = customReferenceData;
        this.contentUrl = contentUrl;
    }


}
