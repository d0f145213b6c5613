/*
 * Follows the screen in front through activity lifecycle callbacks and logs screen-view events. On
 * resume, getScreenInfo finds or creates a cached ScreenRecord for the activity. setCurrentScreen
 * then shifts currentScreen into lastScreen and posts a ScreenUpdateTask, which calls
 * sendScreenEvent on the worker. sendScreenEvent logs "_vs" when the screen really changed, adding
 * the left screen's details and optionally its duration, then stores the new screen as
 * previousScreen. Pause clears currentScreen and posts engagement work. getCurrentScreen and
 * sendScreenEvent check that they run on the worker thread.
 */
package app.prefs;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.yq;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.common.Preconditions;

public final class ScreenTracker extends BaseSessionState implements Application.ActivityLifecycleCallbacks {
	public final Object lock;
	/**
	 * Maps the activity info's OooOOO value to its ScreenRecord, so a returning activity keeps the
	 * same id.
	 */
	public final ConcurrentHashMap screenCache;
	public boolean tracking;
	public volatile boolean enabled;
	public com.google.android.gms.internal.measurement.uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2 config;
	public ScreenRecord previousScreen;
	public ScreenRecord lastAppScreen;
	/**
	 * The currently running screen.
	 */
	public volatile ScreenRecord currentScreen;
	public volatile ScreenRecord lastScreen;
	public volatile ScreenRecord overrideScreen;

	public ScreenTracker(AppContext2 context) {
		super(context);
		lock = new Object();
		screenCache = new ConcurrentHashMap<>();
	}

	@Override
	public final boolean doInitialize() {
		return false;
	}

	/**
	 * The session timer gets millis, the screen's pending flag and logged. When it returns true
	 * and a screen is given, pending is cleared. A null screen passes false.
	 */
	public final void checkExpiry(ScreenRecord screen, boolean logged, long millis) {
		AppContext2 appContext2 = (AppContext2) service;

		TimedTask timedTask = appContext2.timedTask;
		AppContext2.checkComponent(timedTask);
		timedTask.update(SystemClock.elapsedRealtime());
		boolean matches = screen != null && screen.pending;
		if (getSnapshot().sessionTimer.OooO00o(millis, matches, logged) && screen != null) {
			screen.pending = false;
		}
	}

	/**
	 * Restores the screen record saved in the given bundle and caches it for the activity.
	 */
	public final void storeScreenBundle(com.google.android.gms.internal.measurement.uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2 info, Bundle bundle) {
		if (!((AppContext2) service).config.isScreenReportingEnabled()) {
			return; // disabled
		}
		if (bundle == null) {
			return; // no bundle
		}
		Bundle savedBundle = bundle.getBundle("com.google.app_measurement.screen_service");
		if (savedBundle == null) {
			return; // nothing to store
		}
		// A missing "name" or "referrer_name" yields null, and a missing "id" yields 0.
		ScreenRecord screen = new ScreenRecord(savedBundle.getString("name"), savedBundle.getString("referrer_name"), savedBundle.getLong("id"));
		screenCache.put(info.OooOOO, screen);
	}

	public final ScreenRecord getCurrentScreen(boolean local) {
		checkInitialized();
		checkOnWorkerThread();

		// With local false the result may be null; with local true a null previousScreen falls
		// back to lastAppScreen.
		if (!local) {
			return previousScreen;
		} else {
			ScreenRecord screen = previousScreen;
			if (screen != null) {
				return screen;
			} else {
				return lastAppScreen;
			}
		}
	}

	public final void setCurrentScreen(String updateHost, ScreenRecord screenRecord, boolean fromApp) {
		// After a pause currentScreen is null, so the screen being left is taken from lastScreen,
		// which onActivityPaused sets.
		ScreenRecord from = currentScreen == null ? lastScreen : currentScreen;
		ScreenRecord to;
		// A record without a referrer name is copied with the short host name, e.g.
		// "a.b.MainActivity" becomes "MainActivity". A null host stays null here rather than
		// becoming "Activity".
		if (screenRecord.referrerName == null) {
			String host;
			if (updateHost != null) {
				host = shortenName(updateHost);
			} else {
				host = null;
			}
			to = new ScreenRecord(screenRecord.name, host, screenRecord.id, screenRecord.fromApp, screenRecord.timestamp);
		} else {
			to = screenRecord;
		}

		lastScreen = currentScreen;
		currentScreen = to;
		// The switch time is read here, on the calling thread, rather than when the worker runs
		// the task.
		long realtime = SystemClock.elapsedRealtime();
		getWorker().post(new ScreenUpdateTask(this, to, from, realtime, fromApp));
	}

	/**
	 * @param toScreen  the currently active screen
	 * @param fromScreen the previously active screen
	 * @param updateTime the starting system time for the currently active screen
	 * @param fromApp   whether the time spent on the previous screen is recorded
	 * @param params   parameters to attach to the view screen event
	 */
	public final void sendScreenEvent(ScreenRecord toScreen, ScreenRecord fromScreen, long updateTime, boolean fromApp, Bundle params) {
		checkOnWorkerThread();

		// Objects.equals treats two null names as equal, so only a real change in id, referrer
		// name or name counts.
		boolean differentScreen = fromScreen == null || ((fromScreen.id != toScreen.id) || !Objects.equals(fromScreen.referrerName, toScreen.referrerName) || !Objects.equals(fromScreen.name, toScreen.name));

		boolean recordDuration = fromApp && previousScreen != null;

		boolean isAppScreen = toScreen.fromApp;
		AppContext2 appContext2 = (AppContext2) service;

		if (differentScreen) {
			Bundle bundle = params != null ? new Bundle(params) : new Bundle();
			Measurement.putScreenInfo(toScreen, bundle, true);
			if (fromScreen != null) {
				String name = fromScreen.name;
				if (name != null) {
					bundle.putString("_pn", name);
				}
				String referrerName = fromScreen.referrerName;
				if (referrerName != null) {
					bundle.putString("_pc", referrerName);
				}

				bundle.putLong("_pi", fromScreen.id);
			}

			if (recordDuration) {
				com.google.android.gms.internal.ads.L timer;
				timer = getSnapshot().sessionTimer;
				// The duration runs from the timer's stored OooOOOO to updateTime, and the stored
				// start then moves to updateTime. A start of 10,000 and an update of 12,500 give
				// "_et" 2,500. A zero or negative result is not attached.
				long durationMillis = updateTime - timer.OooOOOO;
				timer.OooOOOO = updateTime;

				if (durationMillis > 0) {
					bundle.putLong("_et", durationMillis);
				}
			}

			boolean isTracked = appContext2.config.isScreenReportingEnabled();
			if (!isTracked) {
				bundle.putLong("_mst", 1L);
			}
			String eventName = isAppScreen ? "app" : "auto";

			long eventTime;
			long timeMillis = System.currentTimeMillis();
			// App screens with a non-zero timestamp use that time; every other screen uses the
			// current wall-clock time.
			if (!isAppScreen || (eventTime = toScreen.timestamp) == 0) {
				eventTime = timeMillis;
			}

			getLocalFlags().logEvent(eventTime, bundle, eventName, "_vs");
		}

		// This must run before the next assignment, because previousScreen still refers to the
		// screen being left.
		if (recordDuration) {
			checkExpiry(previousScreen, true, updateTime);
		}

		previousScreen = toScreen;

		if (isAppScreen) {
			lastAppScreen = toScreen;
		}

		MeasurementManager client = com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOOo0(appContext2);
		client.enqueue(new yq(client, toScreen, 24, false));
	}

	public final ScreenRecord getScreenInfo(com.google.android.gms.internal.measurement.uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2 info) {
		Preconditions.checkNotNull(info);

		ScreenRecord record = (ScreenRecord) screenCache.get(info.OooOOO); // Check the cache to see if we already recorded this activity.

		if (record == null) {
			String name = shortenName(info.OooOOOO);
			long id = service.eventManager.generateTriggerToken();
			// A new record has no name, takes the class's short name as its referrer name, and
			// gets a fresh token as its id.
			record = new ScreenRecord(null, name, id);
			screenCache.put(info.OooOOO, record);
		}
		// The override wins even though the newly created record has already been cached.
		if (overrideScreen != null) {
			record = overrideScreen;
		}
		return record;
	}

	// An activity comes to the front: its screen becomes current and the engagement clocks restart.
	public final void onActivityResumed(Activity activity) {
		String className = activity.getClass().getCanonicalName();
		// Passing false means sendScreenEvent records no "_et" duration for this switch.
		setCurrentScreen(className, getScreenInfo(new com.google.android.gms.internal.measurement.uffb0uff93uffc2uff84uff80uffb7uffa9uff80uffcfuffc2(System.identityHashCode(activity), className)), false);
		long now = SystemClock.elapsedRealtime();
		getWorker().post(new DelayedTask(service.timedTask, now, 0));
		// Pause posts these same two task types with action 1.
		getWorker().post(new ActivityLifecycleTask(getSnapshot(), now, 0));
	}

	// The activity leaves the front: no screen is current until the next resume.
	public final void onActivityPaused(Activity activity) {
		// The screen is captured before currentScreen is cleared, so the posted check sees the
		// screen being left.
		ScreenRecord screen = currentScreen;
		lastScreen = currentScreen;
		currentScreen = null;
		long now = SystemClock.elapsedRealtime();
		// With engagement per activity, the screen's engagement is recorded as it leaves.
		getWorker().post(() -> {
			if (((AppContext2) service).config.isEligible()) {
				checkExpiry(screen, false, now);
			}
		});
		getWorker().post(new DelayedTask(this, now, 1));
		getWorker().post(new ActivityLifecycleTask(getSnapshot(), now, 1));
	}

	public final void onActivityCreated(Activity activity, Bundle state) {
	}

	public final void onActivityStarted(Activity activity) {
	}

	public final void onActivityStopped(Activity activity) {
	}

	public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
	}

	public final void onActivityDestroyed(Activity activity) {
	}

	/**
	 * Returns the last dot-separated part of the input, cut to 500 characters.
	 * @param input the name to shorten
	 * @return the shortened name, or "Activity" if the input is null
	 */
	public final String shortenName(String input) {
		if (input == null) {
			return "Activity";
		}

		String[] parts = input.split("\\.");
		// "a.b.Main" gives "Main". An empty string gives "". Input made only of dots splits into
		// no parts and also gives "".
		String last = parts.length > 0 ? parts[parts.length - 1] : "";
		if (last.length() > 500) {
			last = last.substring(0, 500);
		}
		return last;
	}
}
