package app.prefs;

import android.text.TextUtils;
import java.lang.reflect.InvocationTargetException;

// Reads measurement settings: the per-app remote value when the config store has one, else the
// flag's default.
public final class MeasurementContext {
    public final AppContext2 core;
    // Remote-config store; set by the upload controller, null in a client-only process.
    public ConsentStore settings;

    public MeasurementContext(AppContext2 core) {
        this.core = core;
    }

    private Object value(String appId, Flag flag) {
        if (appId == null || this.settings == null) {
            return flag.defaultValue;
        }
        String stored = this.settings.getSetting(appId, flag.key);
        if (TextUtils.isEmpty(stored)) {
            return flag.defaultValue;
        }
        try {
            Object def = flag.defaultValue;
            if (def instanceof Boolean) {
                return "1".equals(stored) || Boolean.parseBoolean(stored);
            } else if (def instanceof Integer) {
                return Integer.valueOf(stored);
            } else if (def instanceof Long) {
                return Long.valueOf(stored);
            } else if (def instanceof Double) {
                return Double.valueOf(stored);
            }
            return stored;
        } catch (NumberFormatException e) {
            return flag.defaultValue;
        }
    }

    public final boolean isEnabled(String appId, Flag flag) {
        return (Boolean) value(appId, flag);
    }

    public final int getInt(String appId, Flag flag) {
        return (Integer) value(appId, flag);
    }

    public final long getLongSetting(String appId, Flag flag) {
        return (Long) value(appId, flag);
    }

    public final double getValue(String appId, Flag flag) {
        return (Double) value(appId, flag);
    }

    public final boolean isSamplingEnabled(String appId) {
        return this.settings != null && "1".equals(this.settings.getSetting(appId, "measurement.event_sampling_enabled"));
    }

    // Automatic screen reporting stays on unless the manifest turns it off.
    public final boolean isScreenReportingEnabled() {
        try {
            android.os.Bundle meta = this.core.context.getPackageManager().getApplicationInfo(
                    this.core.context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA).metaData;
            return meta == null || meta.getBoolean("google_analytics_automatic_screen_reporting_enabled", true);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    // Empty when the property is unset or cannot be read.
    public final String getSystemProperty(String name) {
        try {
            return (String) Class.forName("android.os.SystemProperties").getMethod("get", String.class, String.class).invoke(null, name, "");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            this.core.logger.error.log(e, "Could not read system property");
            return "";
        }
    }

    // Whether each resume and pause restarts and stops the engagement timer.
    public final boolean isEligible() {
        return isEnabled(null, FeatureFlags.ENGAGEMENT_PER_ACTIVITY);
    }
}
