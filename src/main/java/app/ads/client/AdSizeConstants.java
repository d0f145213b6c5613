package app.ads.client;

import ads.core.AdSizeUtils;

/** The ads SDK's client singletons. */
public final class AdSizeConstants {
    public static final AdSizeConstants UTILS = new AdSizeConstants();

    public final AdSizeUtils INSTANCE = new AdSizeUtils();
}
