/*
 * Lists six ad formats as enum constants that carry no extra data.
 */
package ads.response;

public enum AdFormat2 {
    BANNER,
    INTERSTITIAL,
    REWARDED,
    REWARDED_INTERSTITIAL,
    NATIVE,
    APP_OPEN_AD
}
