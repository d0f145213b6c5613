/*
 * Lists ad formats, with UNSPECIFIED apart from the three concrete ones.
 */
package ads.listener2;

public enum AdFormat {
    UNSPECIFIED,
    INTERSTITIAL,
    REWARDED,
    BANNER
}
//ads.listener2.AdFormat.java
