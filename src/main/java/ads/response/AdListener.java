package ads.response;

import ads.base.AdResponse;
import app.util.NamedVersion;

/** Ad events and load results; the load result callbacks are abstract, the events no-ops. */
public abstract class AdListener {

    public static final NamedVersion additionalVideoCsi = new NamedVersion("additional_video_csi");

    /**
     * Holds every NamedVersion declared in this class, which is currently only additionalVideoCsi.
     */
    public static final NamedVersion[] keys = { additionalVideoCsi };

    public void onAdLoaded() {
    }


    public abstract void onAdFailed(AdErrorJson adError);


    public void onAdImpression() {
    }


    public void onAdOpened() {
    }


    public void onAdClosed() {
    }


    public void onAdFormatChanged(AdResponse adResponse){}

    public abstract void onAdEvent(Object obj);


}
