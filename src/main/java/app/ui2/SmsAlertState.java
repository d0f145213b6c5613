package app.ui2;

/**
 * The admin message state: the preferences holding the last confirmed SendMessage, and the dialog
 * shown for a new one.
 */
public final class SmsAlertState {
    public Object prefs;
    public Object dialog;

    // Kind 0 is the admin message, the only kind passed.
    public SmsAlertState(int kind) {
    }
}
