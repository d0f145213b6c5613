/*
 * Grants the reward after a rewarded ad is fully watched: it starts an AddTimeCountDownTimer,
 * saves the activity's remaining time encrypted to the time file, restarts the activity's timer
 * and shows a reward dialog. Any completion state other than COMPLETED does nothing, and so do
 * start, click and failure events. The file write happens only when activity.limitSeconds equals
 * ProfileInstallerState.retryCount; otherwise the process exits before any dialog appears.
 */
package com.evnelio.vpn;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evnelio.http.R;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

import java.io.FileOutputStream;

import profile.ProfileInstallerState;
import security.Crypto;
import security.Templates;
import logging.LogUtil;

public final class RewardAdShowListener implements IUnityAdsShowListener {
	public final EvnelioActivity activity;

	public RewardAdShowListener(EvnelioActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
		// Skipped or otherwise incomplete views end here, so no time is granted.
		if (state != UnityAds.UnityAdsShowCompletionState.COMPLETED) {
			return;
		}
		String[] tabTitles = EvnelioActivity.tabTitles;
		EvnelioActivity activity = this.activity;
		activity.getClass();
		new AddTimeCountDownTimer(activity).start();
		// This is the precondition for the reward: the activity's limit must match the shared
		// retryCount value, or the app is terminated by the System.exit call below.
		if (activity.limitSeconds == ProfileInstallerState.retryCount) {
			activity.updateRemaining(activity.limitSeconds);
			// The value saved is remainingMillis as read after updateRemaining has run with
			// limitSeconds.
			String oldMillisStrToSave = String.valueOf(activity.remainingMillis);
			FileOutputStream fos = null;
			try {
				// The time is stored as text encrypted with Templates.profileTemplate. A failed
				// encryption or write is only printed, and the flow still continues to the dialog.
				String millisLabelKey = Crypto.encrypt(Templates.profileTemplate, oldMillisStrToSave);
				fos = activity.openFileOutput(ProfileInstallerState.timeFileName, Context.MODE_PRIVATE);
				fos.write(millisLabelKey.getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// fos stays null when encryption or opening fails, so flushing and closing happen
				// only for a stream that was opened.
				if (fos != null) {
					try {
						fos.flush();
						fos.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		else {
			System.exit(0);
		}
		// The existing timer is cancelled first only when the checked flag is set; startTimer then
		// runs in either case.
		if (ProfileInstallerState.checked) {
			activity.cancelTimer();
		}
		activity.startTimer();
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		int layoutResId = R.layout.recompesa;
		View rendervueball = inflater.inflate(layoutResId, null);
		AlertDialog.Builder bTagLinear = new AlertDialog.Builder(activity);
		bTagLinear.setView(rendervueball);
		ImageView imgBooming = (ImageView) rendervueball.findViewById(R.id.imageReward);
		TextView adsTextView1 = (TextView) rendervueball.findViewById(R.id.textReward1);
		TextView adsTxterror = (TextView) rendervueball.findViewById(R.id.textReward2);
		Button adsButton = (Button) rendervueball.findViewById(R.id.okRecompensa);
		Button hadsButton2 = (Button) rendervueball.findViewById(R.id.cancelReward);
		imgBooming.setImageResource(R.drawable.gif_reward);
		adsTextView1.setText("Recompensa Obtenida");
		adsTxterror.setText("Recibiste 2 horas m\u00e1s de conexi\u00f3n premium");
		AlertDialog bTagDialog = bTagLinear.create();
		bTagDialog.setCancelable(true);
		bTagDialog.setCanceledOnTouchOutside(false);
		bTagDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		bTagDialog.getWindow().setGravity(Gravity.CENTER);
		bTagDialog.show();
		hadsButton2.setOnClickListener(new DialogDismissListener(bTagDialog, 1));
		adsButton.setOnClickListener(new DialogDismissListener(bTagDialog, 2));
		bTagDialog.show();
		// When LogUtil.mode is "tunnelType" the restarted timer keeps running; in every other mode
		// it is cancelled right after the dialog appears.
		if ("tunnelType".equals(LogUtil.mode)) {
			Log.e("EvnelioActivity", "=>");
			return;
		}
		activity.cancelTimer();
	}

	@Override
	public final void onUnityAdsShowStart(String placementId) {
	}

	@Override
	public final void onUnityAdsShowClick(String placementId) {
	}

	@Override
	public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
	}
}
