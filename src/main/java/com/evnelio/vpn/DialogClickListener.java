/*
 * Handles the buttons of an ad dialog. Id 0 closes the dialog, then shows a rewarded Unity ad
 * reported to RewardAdShowListener. Id 1 restarts the activity and then dismisses the dialog. Any
 * other id does the same two steps in the reverse order.
 */
package com.evnelio.vpn;

import android.app.Dialog;
import android.view.View;

import com.unity3d.ads.UnityAds;

public final class DialogClickListener implements View.OnClickListener {
    public final int actionId;
    public final EvnelioActivity activity;
    public final Dialog dialog;

    public DialogClickListener(
            EvnelioActivity activity,
            Dialog adDialog,
            int i) {
        this.actionId = i;
        this.activity = activity;
        this.dialog = adDialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        EvnelioActivity activity =
                this.activity;
        Dialog adDialog = this.dialog;
        switch (i) {
            case 0:
                // The dialog is dismissed before the ad is shown.
                adDialog.dismiss();
                UnityAds.show(
                        activity,
                        "Rewarded_Android",
                        new RewardAdShowListener(activity));
                return;
            case 1:
                activity.restartActivity();
                adDialog.dismiss();
                return;
            default:
                adDialog.dismiss();
                activity.restartActivity();
        }
    }
}
