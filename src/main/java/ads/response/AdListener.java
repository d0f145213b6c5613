package ads.response;

import ads.base.AdResponse;
import app.util.NamedVersion;

public abstract class AdListener {

    public static final NamedVersion additionalVideoCsi = new NamedVersion("additional_video_csi");

    /**
     * Holds every NamedVersion declared in this class, which is currently only additionalVideoCsi.
     */
    public static final NamedVersion[] keys = { additionalVideoCsi };

    public abstract void onAdLoaded();


    public abstract void onAdFailed(AdErrorJson adError);


    /**
     * The optional callbacks default to no-ops, so subclasses override only the abstract ones.
     */
    public void onAdImpression() {
    }


    public void onAdOpened() {
    }


    public abstract void onAdClosed();


    public void onAdFormatChanged(AdResponse adResponse){}

    public abstract void onAdEvent(Object obj);


}
