/*
 * Tracks the VPN time countdown for the activity. updateTimer splits the remaining milliseconds
 * into days, hours, minutes and seconds, shows them, and writes an encrypted time value to the
 * time file. startService ends the session by clearing state and stopping the tunnel. The tracker
 * also keeps a Ticker built from itself, a starting millisecond value and a 1000 ms step.
 */
package com.evnelio.vpn;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.evnelio.sshservice.EvnelioService;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import profile.ProfileInstallerState;
import security.Crypto;
import security.Templates;
import tasks.Ticker;

public final class VpnTimeTracker {
	public long elapsed;
	public final EvnelioActivity activity;
	public boolean active;
	public final Ticker ticker;
	public final long startMillis;
	public final long tickMillis;

	public VpnTimeTracker(EvnelioActivity activity, long expirationMillis) {
		super();
		this.activity = activity;
		this.active = false;
		this.ticker = new Ticker(this);
		this.startMillis = expirationMillis;
		this.tickMillis = 1000L;
	}

	/**
	 * Ends the session: clears the checked flag, cancels the activity timer, sends the stop action
	 * to EvnelioService and stops the V2ray service.
	 */
	public final void startService() {
		ProfileInstallerState.checked = false;
		String[] tabTitles = EvnelioActivity.tabTitles;
		activity.cancelTimer();
		activity.lastTimeMillis = ProfileInstallerState.minTime;
		Intent stopBroadcastIntent = new Intent(EvnelioService.stopBroadcastAction);
		// The broadcast is local to the app, so only in-process receivers can get the stop action.
		LocalBroadcastManager.getInstance(activity).sendBroadcast(stopBroadcastIntent);
		activity.stopV2rayService();
	}

	public final void updateTimer(long remainingMillis) {
		// This is captured before remainingMillis is overwritten, so the file written below holds
		// the previous value, not the new one.
		String oldMillisStr = String.valueOf(activity.remainingMillis);
		FileOutputStream fos = null;
		try {
			try {
				activity.remainingMillis = remainingMillis;
				// Integer division: 90,061,000 ms gives 1 day, and daysBase is then 86,400,000 ms.
				activity.remainingDays = activity.remainingMillis / (1000 * 60 * 60 * 24);
				activity.daysBase = TimeUnit.DAYS.toMillis(activity.remainingDays);
				
				activity.updateTimeLimitsAgain();
				// The hours come from the remainder after whole days: (90,061,000 - 86,400,000) /
				// 3,600,000 = 1 hour.
				activity.remainingHours = (activity.remainingMillis - activity.daysBase) / (1000 * 60 * 60);
				activity.hoursPart = TimeUnit.HOURS.toMillis(activity.remainingHours);
				
				activity.updateTimeLimits();
				activity.serviceRunning = false;
				// In the same example, (90,061,000 - 86,400,000 - 3,600,000) / 60,000 = 1 minute.
				activity.remainingMinutes = (activity.remainingMillis - activity.daysBase - activity.hoursPart) / (1000 * 60);
				activity.minutesPart = TimeUnit.MINUTES.toMillis(activity.remainingMinutes);
				
				activity.checkTimeLimitsAgain();
				String encryptedMillis = Crypto.encrypt(Templates.profileTemplate, oldMillisStr);
				fos = activity.openFileOutput(ProfileInstallerState.timeFileName, Context.MODE_PRIVATE);
				fos.write(encryptedMillis.getBytes());
				// The leftover 1,000 ms becomes 1 second, so the text joins 1, 1, 1 and 1 with the
				// day, hour, minute and second labels.
				activity.remainingSeconds = (activity.remainingMillis - activity.daysBase - activity.hoursPart - activity.minutesPart) / 1000;
				String formatted = activity.remainingDays + ProfileInstallerState.daysLabel + activity.remainingHours
						+ ProfileInstallerState.hoursLabel + activity.remainingMinutes + ProfileInstallerState.minutesLabel + activity.remainingSeconds
						+ ProfileInstallerState.secondsLabel;
				activity.timeRemainingText.setText(formatted);
				activity.checkTimeLimits();
				// More than six days left: stop the connection and store the default value
				if (activity.remainingDays > 6L) {
					Intent stopBroadcastIntent = new Intent(EvnelioService.stopBroadcastAction);
					activity.stopV2rayService();
					LocalBroadcastManager.getInstance(activity).sendBroadcast(stopBroadcastIntent);
					EvnelioActivity.showTimeExceededDialog(activity);
					try {
						// This overwrites the time file with ProfileInstallerState.maxSize, since
						// MODE_PRIVATE replaces the file's existing contents.
						String encryptedMaxSize = Crypto.encrypt(Templates.profileTemplate, String.valueOf(ProfileInstallerState.maxSize));
						FileOutputStream fosMax = activity.openFileOutput(ProfileInstallerState.timeFileName, Context.MODE_PRIVATE);
						fosMax.write(encryptedMaxSize.getBytes());
						fosMax.flush();
						fosMax.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			// The first stream is flushed and closed only here, after the six-day branch has
			// already written its own value.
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
}
