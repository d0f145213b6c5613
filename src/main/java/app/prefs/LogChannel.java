/*
 * Wraps one Android log priority: every overload funnels into write, which drops the call unless
 * the logger accepts that level and otherwise prints the message followed by each non-null value.
 */
package app.prefs;

import android.util.Log;

// One level of ServiceLogger. Values come before the message, except in the three-value form.
public final class LogChannel {
    public final ServiceLogger logger;
    public final int level;

    public LogChannel(ServiceLogger logger, int level) {
        this.logger = logger;
        this.level = level;
    }

    public final void log(String message) {
        write(message, null, null, null);
    }

    public final void log(Object value, String message) {
        write(message, value, null, null);
    }

    public final void log(Object value, Object value2, String message) {
        write(message, value, value2, null);
    }

    public final void log(String message, Object value, Object value2, Object value3) {
        write(message, value, value2, value3);
    }

    private void write(String message, Object value, Object value2, Object value3) {
        if (!this.logger.isLoggable(this.level)) {
            return;
        }
        // String.valueOf keeps a null message printable; for example, log(5L, "Failed") prints
        // "Failed, 5", and null values add nothing.
        StringBuilder line = new StringBuilder(String.valueOf(message));
        for (Object o : new Object[]{value, value2, value3}) {
            if (o != null) {
                line.append(", ").append(o);
            }
        }
        Log.println(this.level, ServiceLogger.TAG, line.toString());
    }
}
