/*
 * One-method callback; implementers put their reaction to an ad click in onAdClicked.
 */
package app.ads.client;

public interface AdClickListener {
    void onAdClicked();
}
