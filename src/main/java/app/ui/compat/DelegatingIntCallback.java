package app.ui.compat;

import app.state.FirebaseStateHolder;

/**
 * Forwards both notifications, value unchanged, to static dispatchers on SeekBarController.
 */
public final class DelegatingIntCallback extends FirebaseStateHolder {
    public final SeekBarController delegate;

    public DelegatingIntCallback(SeekBarController delegate) {
        super(delegate, 3);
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
