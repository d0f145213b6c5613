package com.google.android.gms.internal.ads;

/** Flags of the search ad view (AFS for apps), with their built-in defaults. */
public final class v6 {
    public static final d6 OooO00o = new d6(Boolean.TRUE);
    public static final d6 OooO0O0 = new d6("[{\"bk\":\"tcString\",\"sk\":\"IABTCF_TCString\",\"type\":0},{\"bk\":\"gdprApplies\",\"sk\":\"IABTCF_gdprApplies\",\"type\":1},{\"bk\":\"usPrivacy\",\"sk\":\"IABUSPrivacy_String\",\"type\":0}]");
    public static final d6 OooO0OO = new d6("csa_customDomain");
    public static final d6 OooO0Oo = new d6("/afs/ads/i/webview.html");
    // The page's messages: no ad, script load failed, ad loaded (with its height).
    public static final d6 OooO0o0 = new d6("gmsg://noAdLoaded");
    public static final d6 OooO0o = new d6("gmsg://scriptLoadFailed");
    public static final d6 OooO0oO = new d6("gmsg://adResized");

    private v6() {
    }
}
