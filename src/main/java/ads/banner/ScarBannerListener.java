/*
 * Pairs a SCAR banner handler with its wrapper and exposes an event forwarder, which the wrapper
 * installs as the ad view's listener.
 */
package ads.banner;

import app.ui2.AdEventForwarder;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class ScarBannerListener extends AdBase{
    /**
     * Field initializers run before the constructor body, so the forwarder receives this instance
     * while handler and wrapper are still null.
     */
    public final AdEventForwarder listener = new AdEventForwarder(this, 1);
    public final ScarBannerAdHandler handler;
    public final ScarBannerWrapper wrapper;
    public ScarBannerListener(ScarBannerAdHandler handler, ScarBannerWrapper wrapper) {
        this.handler = handler;
        this.wrapper = wrapper;
    }
}
