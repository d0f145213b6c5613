// Stand-in for the Unity Ads SDK's SCAR banner event handler: logs each event (see ScarAdHandler).
package com.unity3d.services.ads.gmascar.handlers;

public class ScarBannerAdHandler extends ScarAdHandler {
    public ScarBannerAdHandler() {
        super("banner");
    }
}
