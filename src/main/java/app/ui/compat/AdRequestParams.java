package app.ui.compat;

/**
 * Request settings shared by two callers: a Play services client's settings (scopes, attribution
 * tag, package name, sign-in session id) and the search ad request (context, unit id, parameters).
 */
public final class AdRequestParams {
    public Object scopes = java.util.Collections.emptySet();
    public Object attributionTag;
    public Object packageName;
    public Object sessionId;
    public Object applicationContext;
    public Object adUnitId;
    public Object parameters;
    public Object appVersion;
    public Object host;
    public Object sizeString;
}
