/*
 * Carries one screen switch, recorded by setCurrentScreen, over to the worker thread. run passes
 * the new screen, the screen being left, the elapsed-realtime start and the duration flag to
 * sendScreenEvent, with no extra event parameters.
 */
package app.prefs;

public final class ScreenUpdateTask implements Runnable {
	public final ScreenRecord screen;
	public final ScreenRecord previous;
	public final long time;
	public final boolean fromApp;
	public final ScreenTracker tracker;

	public ScreenUpdateTask(ScreenTracker tracker, ScreenRecord screen, ScreenRecord previous, long time, boolean fromApp) {
		this.screen = screen;
		this.previous = previous;
		this.time = time;
		this.fromApp = fromApp;
		this.tracker = tracker;
	}

	@Override
	public final void run() {
		ScreenTracker screenTracker = tracker;
		ScreenRecord screenRecord = screen;
		long startTime = time;
		boolean recordDuration = fromApp;
		screenTracker.sendScreenEvent(screenRecord, previous, startTime, recordDuration, null);
	}
}
