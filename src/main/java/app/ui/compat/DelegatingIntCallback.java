/*
 * Forwards both IntValueCallback events to SeekBarController's static dispatch methods, passing
 * the held controller along with the new value.
 */
package app.ui.compat;

public final class DelegatingIntCallback implements IntValueCallback {
    public final SeekBarController delegate;

    public DelegatingIntCallback(SeekBarController delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onPrimaryChanged(int value) {
        SeekBarController.dispatchPrimary(delegate, value);
    }

    @Override
    public final void onSecondaryChanged(int value) {
        SeekBarController.dispatchSecondary(delegate, value);
    }
}
