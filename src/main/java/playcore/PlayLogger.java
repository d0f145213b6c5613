/*
 * Writes one caller's lines to logcat under the shared PlayCore tag: each level method first asks
 * whether that tag is loggable at its level, and formats the line only then.
 */
package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Play Core's logger: every line goes to the "PlayCore" log tag, prefixed with the caller's tag.
 */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public static String format(String tag, String message, Object[] args) {
        // String.format runs only when args are given, so without args a % in the message is
        // written as is; e.g. tag T, message n=%d and arg 3 give T : n=3.
        return tag + " : " + (args.length > 0 ? String.format(Locale.US, message, args) : message);
    }

    public final void info(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public final void logDebug(String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.DEBUG)) {
            Log.d("PlayCore", format(tag, message, args));
        }
    }

    public final void logWarning(Throwable e, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.WARN)) {
            Log.w("PlayCore", format(tag, message, args), e);
        }
    }

    public final void error(Throwable e, String message, Object... args) {
        if (Log.isLoggable("PlayCore", Log.ERROR)) {
            Log.e("PlayCore", format(tag, message, args), e);
        }
    }
}
