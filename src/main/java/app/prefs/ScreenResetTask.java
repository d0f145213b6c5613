/*
 * Changes ScreenTracker's screen fields when run: action 0 copies lastAppScreen into
 * previousScreen, and any other action clears lastAppScreen.
 */
package app.prefs;

public final class ScreenResetTask implements Runnable {
	public final int action;
	public final ScreenTracker tracker;

	public ScreenResetTask(ScreenTracker tracker, int action) {
		this.action = action;
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		switch (action) {
			case 0: {
				ScreenTracker screenTracker = tracker;
				screenTracker.previousScreen = screenTracker.lastAppScreen;
				break;
			}
			default: {
				tracker.lastAppScreen = null;
				break;
			}
		}
	}
}
