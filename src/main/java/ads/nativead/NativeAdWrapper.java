package ads.nativead;

/** A native ad's media content; nativeDelegate is the ad view holder it was attached through. */
public final class NativeAdWrapper {
    public Object nativeDelegate;
}
