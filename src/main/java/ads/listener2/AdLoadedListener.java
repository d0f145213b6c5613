/*
 * Single-method callback that is fired when an ad finishes loading.
 */
package ads.listener2;

public interface AdLoadedListener {
    void onAdLoaded();
}
//ads.listener2.AdLoadedListener.java
