package app.prefs;

import android.util.Log;

// Measurement log: one channel per level, each writing to the platform log under one tag.
public final class ServiceLogger extends RewardItemParcel {
    static final String TAG = "FA";

    public final LogChannel error = new LogChannel(this, Log.ERROR);
    public final LogChannel warn = new LogChannel(this, Log.WARN);
    public final LogChannel clientWarn = new LogChannel(this, Log.WARN);
    public final LogChannel dataWarning = new LogChannel(this, Log.WARN);
    public final LogChannel paramWarning = new LogChannel(this, Log.WARN);
    public final LogChannel info = new LogChannel(this, Log.INFO);
    public final LogChannel debug = new LogChannel(this, Log.DEBUG);
    public final LogChannel verbose = new LogChannel(this, Log.VERBOSE);

    public ServiceLogger(AppContext2 state) {
        super(state);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    public final boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    // Wraps an app id so that log lines can tell it from other strings.
    public static SyncKey formatAppId(String appId) {
        if (appId == null) {
            return null;
        }
        return new SyncKey(appId);
    }
}
