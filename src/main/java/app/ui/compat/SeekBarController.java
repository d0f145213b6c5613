/*
 * Static helpers that hand a value to a controller's primary or secondary change callback.
 */
package app.ui.compat;

// Receiver that DelegatingIntCallback forwards both notifications to.
public abstract class SeekBarController implements IntValueCallback {
    public static void dispatchPrimary(SeekBarController controller, int value) {
        controller.onPrimaryChanged(value);
    }

    /**
     * The secondary counterpart of dispatchPrimary, calling onSecondaryChanged on the controller.
     */
    public static void dispatchSecondary(SeekBarController controller, int value) {
        controller.onSecondaryChanged(value);
    }
}
