/*
 * A FrameLayout that forwards an image scale type and media content to a native ad delegate
 * through remote calls, logging any RemoteException instead of throwing it. The scale type is
 * stored with a flag, so applyMediaContent can replay it onto content attached later, while
 * setImageScaleType applies it at once when content already exists. setMediaContent passes the
 * response to the mediaDelegate's delegate, then lets the response's result claim this view,
 * clearing children when it does not.
 */
package ads.mediaview;

import android.content.Context;
import android.os.RemoteException;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.internal.ads.o7;
import com.google.android.gms.internal.ads.v7;

import ads.core.AdsLog;

import ads.nativead.NativeAdWrapper;

import ads.response.AdapterResponse;

import app.ads.ObjectWrapper;

import app.state.FirebaseStateHolder;

public final class MediaView extends FrameLayout {

    /**
     * Set once setImageScaleType runs; applyMediaContent replays imageScaleType only when this is
     * true and the type is non-null.
     */
    public boolean scaleTypeSet;
    public ImageView.ScaleType imageScaleType;
    public NativeAdWrapper mediaContent;
    public boolean mediaContentSet;
    public FirebaseStateHolder mediaDelegate;

    public MediaView(Context context) {
        super(context);
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
        scaleTypeSet = true;
        imageScaleType = scaleType;
        if (mediaContent != null) {

            // Assumes nativeDelegate is a NativeAdImpl, otherwise a ClassCastException is thrown;
            // a null delegate or scale type skips the call.
            o7 delegateObj = ((NativeAdImpl) mediaContent.nativeDelegate).gmsDelegate;
            if (delegateObj != null && scaleType != null) {
                try {
                    delegateObj.o00OO000(new ObjectWrapper(scaleType));

                } catch (RemoteException e) {
                    AdsLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
                }
            }
        }
    }

    public void setMediaContent(AdapterResponse adapterResponse) {
        mediaContentSet = true;
        FirebaseStateHolder mediaDelegate2 = this.mediaDelegate;
        if (mediaDelegate2 != null) {
            o7 delegateObj = ((NativeAdImpl) mediaDelegate2.target).gmsDelegate;
            if (delegateObj != null) {
                try {
                    // A null response is forwarded as null rather than as an ObjectWrapper around
                    // null.
                    delegateObj.o000o00(adapterResponse == null ? null : new ObjectWrapper(adapterResponse));

                } catch (RemoteException e) {
                    AdsLog.error("Unable to call setMediaContent on delegate", e);
                }
            }
        }
        if (adapterResponse != null) {
            try {
                v7 result = adapterResponse.getResult();
                // Without a result nothing can claim this view, so existing children stay.
                if (result == null) return;

                // The views are cleared unless the delegate accepted this view
                boolean accepted;
                // Successful responses use OoooO0 and finished ones Ooooo0o; any other state
                // counts as rejected.
                if (adapterResponse.isSuccess()) {
                    accepted = result.OoooO0(new ObjectWrapper(this));
                } else if (adapterResponse.isFinished()) {
                    accepted = result.Ooooo0o(new ObjectWrapper(this));
                } else {
                    accepted = false;
                }
                if (accepted) return;

                removeAllViews();
            } catch (RemoteException e2) {
                // A failed remote call is treated like a rejection, so children are removed before
                // logging.
                removeAllViews();
                AdsLog.error("", e2);
            }
        }
    }

    /**
     * Stores the content first so later setImageScaleType calls reach it, then replays any scale
     * type set earlier.
     */
    public final synchronized void applyMediaContent(NativeAdWrapper mediaContent2) {
        this.mediaContent = mediaContent2;
        if (this.scaleTypeSet) {
            ImageView.ScaleType scaleType = this.imageScaleType;
            o7 delegateObj = ((NativeAdImpl) mediaContent2.nativeDelegate).gmsDelegate;
            if (delegateObj != null && scaleType != null) {
                try {
                    delegateObj.o00OO000(new ObjectWrapper(scaleType));

                } catch (RemoteException e) {
                    AdsLog.error("Unable to call setMediaViewImageScaleType on delegate", e);
                }
            }
        }
    }

    public AdapterResponse getMediaContent() {
        return null;
    }
}
