/*
 * Callback that receives a result code, and separately whether a launch happened.
 */
package launcher;

public interface OverlayCallback {
    void onResultCode(int resultCode);

    void onLaunchResult(boolean launched);
}
