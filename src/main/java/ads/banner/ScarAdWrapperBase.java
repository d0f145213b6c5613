package ads.banner;

import android.content.Context;

import com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2;

import ads.listener2.AdLoadedListener;
import ads.listener2.AdRequestConfig;
import ads.response.AdResponse;

/**
 * One SCAR ad: its Unity metadata, the signals store, the error sink, the paired listener set by
 * the factory and, once loaded, the GMA ad (adHandler).
 */
public abstract class ScarAdWrapperBase {
    public final Context context;
    public final AdRequestConfig config;
    public final Object signals;
    public final uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 handler;
    public AdBase listener;
    public Object adHandler;

    public ScarAdWrapperBase(Context context, AdRequestConfig config, Object signals,
            uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 handler, int variant) {
        this.context = context;
        this.config = config;
        this.signals = signals;
        this.handler = handler;
    }

    public abstract void loadAd(AdResponse adRequest);

    /** Requests the ad with Unity's bid markup; loaded hears once the ad is in. */
    public final void load(AdLoadedListener loaded) {
        listener.adapter = loaded;
        loadAd(new AdResponse(config.adMarkup));
    }
}
