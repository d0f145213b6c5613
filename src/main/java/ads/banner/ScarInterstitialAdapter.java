/*
 * Loads and shows a full-screen ad through one of two loaders chosen by mode: ScarAdLoader for 0,
 * Cb for any other value. loadAd starts a load with the config's placement ID and the owner's load
 * callback, and that callback fills adHandler on success. onActivityReady must come after this: it
 * shows the stored ad on the given activity, or sends an error built from the config to the
 * handler. The listener must be an InterstitialLoadBridge in mode 0 and a ScarRewardedAdapter
 * otherwise.
 */
package ads.banner;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.internal.ads.Cb;

import ads.listener2.ActivityListener;
import ads.listener2.AdRequestConfig;

public final class ScarInterstitialAdapter extends ScarAdWrapperBase implements ActivityListener {

    public ScarInterstitialAdapter(
            Context context,
            AdRequestConfig adConfig,
            Object tunnelBridge,
            com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 scarConfig,


            int mode) {

        // The superclass always receives 0 whatever mode is passed; the choice between loaders
        // rests only on this class's own mode field.
        super(context, adConfig, tunnelBridge, scarConfig, 0);

        this.mode = mode;
    }

    @Override
    public final void onActivityReady(Activity activity) {
        switch (this.mode) {
            case 0:
                // adHandler is filled by a successful load callback; while it is null nothing is
                // shown and the handler gets an error instead.
                if (this.adHandler != null) {
                    ((adloader.ScarAdLoader) this.adHandler).show(activity);
                } else {
                    com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 error =
                            com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0.OooO00o(this.config);

                    this.handler.handleError(error);
                }
                break;
            default:
                if (this.adHandler != null) {
                    ((Cb) this.adHandler).OooO0O0(
                            activity, ((ScarRewardedAdapter) this.listener).cacheSource);
                } else {
                    com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0 error =
                            com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0.OooO00o(this.config);

                    this.handler.handleError(error);
                }
                break;
        }
    }

    @Override
    public final void loadAd(ads.response.AdResponse adResponseJson) {
        switch (this.mode) {
            case 0:
                // The callback handed over here is the one that later writes the loaded ad into
                // adHandler.
                adloader.ScarAdLoader.load(
                        this.context,
                        this.config.placementId,
                        adResponseJson,
                        ((InterstitialLoadBridge) this.listener).loadCallback);
                break;
            default:
                Cb.OooO00o(
                        this.context,
                        this.config.placementId,
                        adResponseJson,
                        ((ScarRewardedAdapter) this.listener).loadCallback);
                break;
        }
    }

    // 0 serves an InterstitialLoadBridge owner, any other value a ScarRewardedAdapter owner.
    public final int mode;
}
//ads.banner.ScarInterstitialAdapter.java
