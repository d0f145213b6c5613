/*
 * Holds one screen's name, referrer name and id, plus a mutable pending flag, an app-origin flag
 * and a timestamp. The three-argument constructor sets fromApp to false and timestamp to 0.
 */
package app.prefs;

public final class ScreenRecord {
	public final String name;
	public final String referrerName;
	public final long id;
	public boolean pending;
	public final boolean fromApp;
	public final long timestamp;

	public ScreenRecord(String name, String referrerName, long id) {
		this(name, referrerName, id, false, 0);
	}

	public ScreenRecord(String name, String referrerName, long id, boolean fromApp, long timestamp) {
		this.name = name;
		this.referrerName = referrerName;
		this.id = id;
		pending = false;
		this.fromApp = fromApp;
		this.timestamp = timestamp;
	}
}
