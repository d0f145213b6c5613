// Stand-in for the Mobile Ads service's bidding request side: keeps the cached signals last published to it.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

public class Lj {
    public JSONObject signals;

    public void OooO00o(JSONObject signals) {
        this.signals = signals;
    }
}
