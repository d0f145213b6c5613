package app.prefs;

import java.util.Locale;
import java.util.TimeZone;

// Device facts written into each upload bundle.
public final class DeviceInfo extends RewardItemParcel {
    public DeviceInfo(AppContext2 state) {
        super(state);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    // Minutes east of UTC, at the current time.
    public final long getTimeZoneOffset() {
        checkInitialized();
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000L;
    }

    public final String getLocaleString() {
        checkInitialized();
        Locale locale = Locale.getDefault();
        return locale.getLanguage().toLowerCase(Locale.ENGLISH) + "-" + locale.getCountry().toLowerCase(Locale.ENGLISH);
    }
}
