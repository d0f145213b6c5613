/*
 * Four upload outcomes, each with a fixed integer code from 0 to 3.
 */
package app.prefs;

public enum UploadResult {
	UNKNOWN(0),

	SUCCESS(1),

	FAILURE(2),

	BACKOFF(3);

	public final int code;

	UploadResult(int code) {
		this.code = code;
	}
}
