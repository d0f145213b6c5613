/*
 * Declares one no-argument method that is called to signal completion.
 */
package ads.response;

public interface Callback {
    void onComplete();
}
