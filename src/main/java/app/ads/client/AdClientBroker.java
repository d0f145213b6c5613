package app.ads.client;

import android.content.Context;

import com.google.android.gms.internal.ads.N7;
import com.google.android.gms.internal.ads.n9;

import ads.core.AdsLog;

/** Creates the ads service's objects, each through one AdServiceCall. */
public final class AdClientBroker {
    public final N7 searchAdCreator = new N7();

    public Object createSearchAdManager(Context context, AdSize adSize, String query) {
        return new SearchAdLoaderFactory(this, context, adSize, query).call();
    }

    public Object createOfflineUtils(Context context, n9 adapterCreator) {
        return new OfflineUtilsCreatorLoader(context, adapterCreator).call();
    }

    /** Reports that a flow got the local fallback instead of the ads service's object. */
    public static void reportFallback(Context context, String flow) {
        AdsLog.warn("No ads service: local fallback for " + flow);
    }
}
