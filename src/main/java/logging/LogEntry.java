/*
 * Holds one immutable log line: an int level such as the four constants, its text, and its
 * creation time in milliseconds. writeToParcel writes level, message and time in that order, and
 * CREATOR reads them back in the same order through the private constructor, so a parceled copy
 * keeps its original timestamp.
 */
package logging;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

/** One log line; sent to the log view in a Bundle, hence Parcelable. */
public final class LogEntry implements Parcelable {
    public static final int ERROR = 1;
    public static final int INFO = 2;
    public static final int WARNING = 3;
    public static final int DEBUG = 4;

    public final int level;
    public final String message;
    public final long time;

    public LogEntry(int level, String message) {
        // Stamps the entry with wall-clock time at creation.
        this(level, message, System.currentTimeMillis());
    }

    private LogEntry(int level, String message, long time) {
        this.level = level;
        this.message = message;
        this.time = time;
    }

    /**
     * The context is unused; the stored text comes back unchanged.
     */
    public final String getMessage(Context context) {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(level);
        dest.writeString(message);
        dest.writeLong(time);
    }

    public static final Parcelable.Creator<LogEntry> CREATOR = new Parcelable.Creator<LogEntry>() {
        @Override
        public LogEntry createFromParcel(Parcel in) {
            return new LogEntry(in.readInt(), in.readString(), in.readLong());
        }

        @Override
        public LogEntry[] newArray(int size) {
            return new LogEntry[size];
        }
    };
}
