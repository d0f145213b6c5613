package app.prefs;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import app.callbacks.IndexedCallback;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Random;
import java.util.UUID;

// Checks and helpers for event names, parameters and user property values.
public final class Measurement extends RewardItemParcel {
    static final int MAX_PROPERTY_NAME = 24;
    static final int MAX_PROPERTY_VALUE = 36;
    static final String[] RESERVED_PREFIXES = {"firebase_", "google_", "ga_"};
    private final SecureRandom random = new SecureRandom();

    public Measurement(AppContext2 state) {
        super(state);
    }

    @Override
    public final boolean doInitialize() {
        return false;
    }

    // MD5 of advertising ids; null when the platform has no MD5.
    public static MessageDigest getDigest() {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    public final Random getRandom() {
        return this.random;
    }

    public final String newRandomId() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public final long generateTriggerToken() {
        return this.random.nextLong();
    }

    // Error code for a user property name: 0 when valid, 6 when empty or too long, 2 when reserved.
    public final int findIndex(String name) {
        if (TextUtils.isEmpty(name) || name.length() > MAX_PROPERTY_NAME) {
            return 6;
        }
        for (String prefix : RESERVED_PREFIXES) {
            if (name.startsWith(prefix)) {
                return 2;
            }
        }
        return 0;
    }

    // Error code for a user property value: 0 when it can be stored, 7 when a string is too long.
    public final int findParamIndex(Object value, String name) {
        if (value instanceof String && ((String) value).codePointCount(0, ((String) value).length()) > MAX_PROPERTY_VALUE) {
            return 7;
        }
        return 0;
    }

    // The value as stored: whole numbers as Long, other numbers as Double; null for other types.
    public final Object findParam(Object value, String name) {
        if (value instanceof Long || value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            return truncate(MAX_PROPERTY_VALUE, false, (String) value);
        }
        return null;
    }

    public static String truncate(int max, boolean ellipsis, String value) {
        if (value == null || value.codePointCount(0, value.length()) <= max) {
            return value;
        }
        String cut = value.substring(0, value.offsetByCodePoints(0, max));
        return ellipsis ? cut + "..." : cut;
    }

    public static boolean isBlank(String value) {
        return TextUtils.isEmpty(value) || value.trim().isEmpty();
    }

    public static boolean isPublicEvent(String name) {
        return !TextUtils.isEmpty(name) && !name.startsWith("_");
    }

    // Logs an "_err" event: the error code, with the offending name and its length when given.
    public static void reportError(IndexedCallback callback, String appId, int code, String key, String value, int length) {
        Bundle params = new Bundle();
        params.putLong("_err", code);
        if (!TextUtils.isEmpty(key)) {
            params.putString(key, value);
        }
        if (code == 6 || code == 7 || code == 2) {
            params.putLong("_el", length);
        }
        callback.logEvent(appId, "_err", params);
    }

    // Number of items the event carries in its array parameters.
    // Adds the screen's name, class and id to an event's params; overwrite replaces ones already there.
    public static void putScreenInfo(ScreenRecord screen, Bundle bundle, boolean overwrite) {
        if (bundle == null || screen == null || (bundle.containsKey("_sc") && !overwrite)) {
            return;
        }
        if (screen.name != null) {
            bundle.putString("_sn", screen.name);
        } else {
            bundle.remove("_sn");
        }
        if (screen.referrerName != null) {
            bundle.putString("_sc", screen.referrerName);
        } else {
            bundle.remove("_sc");
        }
        bundle.putLong("_si", screen.id);
    }

    // A new gmp app id, or without one a new admob app id, means another app under this package.
    public static boolean isChanged(String newId, String oldId, String newAdmobId, String oldAdmobId) {
        if (!TextUtils.isEmpty(newId) && !TextUtils.isEmpty(oldId)) {
            return !newId.equals(oldId);
        }
        return !TextUtils.isEmpty(newAdmobId) && !TextUtils.isEmpty(oldAdmobId) && !newAdmobId.equals(oldAdmobId);
    }

    public final boolean isSameOrigin(String first, String second) {
        return first != null && first.equals(second);
    }

    // Conversions counted against the daily limit are the app's own events, not "_"-prefixed ones.
    public static boolean isConversionCandidate(String name) {
        return !TextUtils.isEmpty(name) && !name.startsWith("_");
    }

    // Trigger URIs need the ad services attribution API (API 33 and later).
    public static boolean isTriggerEligible(String appId) {
        return Build.VERSION.SDK_INT >= 33;
    }

    // Consent goes with the bundle for apps other than this package.
    public static boolean shouldSendConsent(String appId) {
        return !TextUtils.isEmpty(appId);
    }

    public static long getEventCount(AdListener params) {
        long count = 0;
        if (params == null) {
            return 0;
        }
        Bundle bundle = params.copyBundle();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            if (value instanceof Parcelable[]) {
                count += ((Parcelable[]) value).length;
            }
        }
        return count;
    }

    // Adds each default parameter the event does not set itself.
    public final void copyMissing(Bundle target, Bundle defaults) {
        if (defaults == null) {
            return;
        }
        for (String key : defaults.keySet()) {
            if (!target.containsKey(key)) {
                target.putAll(subBundle(defaults, key));
            }
        }
    }

    private static Bundle subBundle(Bundle source, String key) {
        Bundle one = new Bundle();
        one.putAll(source);
        for (String other : source.keySet()) {
            if (!other.equals(key)) {
                one.remove(other);
            }
        }
        return one;
    }

    // Drops public parameters past max, keeping internal ("_") ones.
    public final void trimEventParams(EventBuilder builder, int max) {
        Bundle params = builder.params;
        int kept = 0;
        for (String key : new java.util.TreeSet<>(params.keySet())) {
            if (key.startsWith("_")) {
                continue;
            }
            if (++kept > max) {
                params.remove(key);
            }
        }
    }

    public final Parcelable[] trimItems(Parcelable[] items, int max) {
        if (items == null || items.length <= max) {
            return items;
        }
        return Arrays.copyOf(items, max);
    }

    public final void putParam(Bundle bundle, String key, Object value) {
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Double) {
            bundle.putDouble(key, (Double) value);
        }
    }

    // The params an event can carry, copied: values putParam takes; the controller validates the rest.
    public final Bundle buildEvent(String name, Bundle params, java.util.List allowed, boolean userProperty) {
        Bundle event = new Bundle();
        for (String key : params.keySet()) {
            putParam(event, key, params.get(key));
        }
        return event;
    }

    public final boolean isDebugEnabled(String appId, String debugFlag) {
        return !TextUtils.isEmpty(debugFlag) && appId != null && appId.equals(this.service.config.getSystemProperty("debug.firebase.analytics.app"));
    }

    public final EventRecord storeEvent(String name, Bundle params, String origin, long timestamp, boolean copy) {
        if (name == null) {
            return null;
        }
        Bundle bundle = params == null ? new Bundle() : (copy ? new Bundle(params) : params);
        return new EventRecord(name, new AdListener(bundle), origin, timestamp);
    }
}
