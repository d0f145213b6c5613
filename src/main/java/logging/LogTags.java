/*
 * A constant log tag string, kept in one place for reuse.
 */
package logging;

public final class LogTags {
    public static final String TAG = "Evnelio";
}
