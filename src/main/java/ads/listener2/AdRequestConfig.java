/*
 * Holds one ad request's identifiers and markup in final fields; none of the values is checked, so
 * any of them may be null.
 */
package ads.listener2;

public final class AdRequestConfig {
    public final String adUnitId;
    public final String adMarkup;
    public final String placementId;
    public final String requestId;
    /**
     * Boxed Integer, so it may be null as well as a number.
     */
    public final Integer formatCode;

    public AdRequestConfig(String adUnitId, String adMarkup, String placementId, String requestId,
                           Integer formatCode) {

        this.adUnitId = adUnitId;
        this.adMarkup = adMarkup;
        this.placementId = placementId;
        this.requestId = requestId;
        this.formatCode = formatCode;
    }
}
//ads.listener2.AdRequestConfig.java
