/*
 * Runs one of three screen-related jobs, chosen by mode, on untyped fields whose meaning depends
 * on that mode. Mode 0 updates the measurement service's current screen, mode 1 passes the fields
 * to an EventSink, and any other mode sends a screen_view event through a ScreenTracker.
 */
package app.prefs;

import android.os.Bundle;

public final class ScreenNameRunnable implements Runnable {
    public final int mode;

	public final Object value;
    public final Object tag;
    public final Object category;
    public final long timestamp;
    public final Object target;

	@Override
	public void run() {
	    switch (mode){
            case 0:
                String sourceScreen = (String) category;
                ServiceHolder h = (ServiceHolder) target;
                String nextScreenName = (String) value;
                // A null next name only renames the screen when it is unchanged or unset. With
                // current "Home" and category "Home", the record is cleared; with category "Cart",
                // nothing changes.
                if (nextScreenName == null ) {
                    AppContext ms = h.measurementService;
                    // Checks that this code is on the worker thread before it reads or writes the
                    // current screen fields.
                    ms.getLogger().checkOnWorkerThread();
                    String curScreeName = ms.currentScreenName;
                    if (curScreeName == null || curScreeName.equals(sourceScreen)) {
                        ms.currentScreenName = sourceScreen;
                        ms.currentScreenRecord = null;
                    }
                }else{
                    // The record is built from tag, value and timestamp, and here the name and
                    // record are always replaced.
                    ScreenRecord r = new ScreenRecord((String) tag, nextScreenName, timestamp);
                    AppContext ms = h.measurementService;
                    ms.getLogger().checkOnWorkerThread();
                    String curScreeName = ms.currentScreenName;
                    if (curScreeName != null) {
                        // result is unused
                        curScreeName.equals(sourceScreen);
                    }
                    ms.currentScreenName = sourceScreen;
                    ms.currentScreenRecord = r;
                }
            break;
        case 1:
            Object entry = tag;
            ((EventSink) target).record(timestamp, entry, (String) value, (String) category);
            break;
        default:
            Bundle newEventParams = (Bundle) value;
            // The screen name and class keys are removed from the caller's bundle before it is
            // turned into the screen_view event.
            newEventParams.remove("screen_name");
            newEventParams.remove("screen_class");
                ScreenTracker st = (ScreenTracker) target;
                Bundle newEventParams1 = st.service.eventManager.buildEvent("screen_view", newEventParams, null, false);
                // category and tag are cast to ScreenRecord here and passed in that order, with
                // the flag set to true.
                st.sendScreenEvent((ScreenRecord) category, (ScreenRecord) tag, timestamp, true, newEventParams1);
                break;
        }
    }

	/**
	 * The target is the object acted on: a ServiceHolder in mode 0, an EventSink in mode 1, a
	 * ScreenTracker otherwise.
	 */
	public ScreenNameRunnable(Object target, Object value, Object category, Object tag, long timestamp, int mode) {
		this.mode = mode;
		this.value = value;
        this.category = category;
        this.tag = tag;
        this.timestamp = timestamp;
        this.target = target;
	}
}
