package ads.mediaview;

import com.google.android.gms.internal.ads.o7;

/** Native ad view holder; gmsDelegate is the remote view delegate, null until bound. */
public final class NativeAdImpl {
    public o7 gmsDelegate;
}
