/*
 * Serves two callbacks for the activity: clicking the alert restarts the activity, and a
 * successful update check launches the update flow. onSuccess acts only for updateType 2 with a
 * pending intent that has not been consumed yet. It marks the intent consumed before starting it,
 * so a repeated callback does not launch it again.
 */
package com.evnelio.vpn;

import android.app.PendingIntent;
import android.content.IntentSender;
import android.util.Log;

import callbacks.SuccessCallback;
import cn.pedant.SweetAlert.SweetAlertDialog;
import update.UpdateHelper;
import app.update.UpdateOptions;

public final class UpdateClickListener implements SuccessCallback, SweetAlertDialog.OnSweetClickListener {
	public final EvnelioActivity activity;

	public UpdateClickListener(EvnelioActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(SweetAlertDialog sweetAlertDialog) {
		String[] tabTitles = EvnelioActivity.tabTitles;
		activity.restartActivity();
	}

	@Override
	public void onSuccess(Object appUpdateInfo) {
		UpdateOptions result = (UpdateOptions) appUpdateInfo;
		String[] tabTitles = EvnelioActivity.tabTitles;
		activity.getClass();
		if (result.updateType == 2) {
			UpdateHelper.start();
			PendingIntent pendingIntent = result.pendingIntent;
			if ((pendingIntent != null ? pendingIntent : null) != null) {
				try {
					activity.updateManager.getClass();
					UpdateHelper.start();
					if ((pendingIntent != null ? pendingIntent : null) != null && !result.consumed) {
						// The flag is set before launching, so even a launch that throws leaves
						// the intent marked as used.
						result.consumed = true;
						int flagsValues = 0;
						int flagsMask = 0;
						// Request code 22 is the code the activity's onActivityResult receives for
						// this flow.
						int requestCode = 22;
						activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
								requestCode, null, flagsMask, flagsValues, 0, null);
					}
				} catch (IntentSender.SendIntentException e) {
					e.printStackTrace();
					Log.d("updateerror", "onSuccess: " + e.toString());
				}
			}
		}
	}
}
