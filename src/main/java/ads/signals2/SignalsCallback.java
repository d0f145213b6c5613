/*
 * Receives a signal collection's outcome: either the signals string or an error message.
 */
package ads.signals2;

public interface SignalsCallback {
    void onSignalsCollected(String signals);
    void onSignalsCollectionFailed(String errorMessage);
}
//ads.signals2.SignalsCallback.java
