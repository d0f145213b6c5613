/*
 * Bundles the SMS alert state with the activity so tasks and listeners can share both.
 */
package app.ui2;

import com.evnelio.vpn.EvnelioActivity;

public final class SmsActivityContext {
    public final SmsAlertState smsState;
    public final EvnelioActivity activity;

    public SmsActivityContext(SmsAlertState smsState, EvnelioActivity activity) {
        this.smsState = smsState;
        this.activity = activity;
    }
}
