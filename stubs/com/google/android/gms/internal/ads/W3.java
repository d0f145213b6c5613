// Stand-in for the Mobile Ads SDK's signals program (pcam) settings: here only the reporter its checks report to.
package com.google.android.gms.internal.ads;

public final class W3 {
    public final fr reporter;

    public W3(fr reporter) {
        this.reporter = reporter;
    }
}
