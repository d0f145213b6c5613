package app.prefs;

import java.util.EnumMap;

/**
 * Consent state of one app: a status per ConsentType and the priority of the setting that set it.
 * Encoded as "G1" followed by one character per ConsentType in declaration order.
 */
public final class ConsentDefaults {
    public static final ConsentDefaults DEFAULT = new ConsentDefaults(new EnumMap<>(ConsentType.class), 100);
    public final EnumMap statuses;
    public final int code;

    public ConsentDefaults(EnumMap statuses, int code) {
        this.statuses = statuses;
        this.code = code;
    }

    // Unknown characters and a missing prefix leave the types uninitialized.
    public static ConsentDefaults fromString(int code, String encoded) {
        EnumMap statuses = new EnumMap<>(ConsentType.class);
        if (encoded != null && encoded.startsWith("G1")) {
            ConsentType[] types = ConsentType.values();
            for (int i = 0; i < types.length && i + 2 < encoded.length(); i++) {
                statuses.put(types[i], statusOf(encoded.charAt(i + 2)));
            }
        }
        return new ConsentDefaults(statuses, code);
    }

    static ConsentStatus statusOf(char c) {
        switch (c) {
            case '+':
                return ConsentStatus.POLICY;
            case '0':
                return ConsentStatus.DENIED;
            case '1':
                return ConsentStatus.GRANTED;
            default:
                return ConsentStatus.UNINITIALIZED;
        }
    }

    public final String serialize() {
        StringBuilder sb = new StringBuilder("G1");
        for (ConsentType type : ConsentType.values()) {
            ConsentStatus status = (ConsentStatus) this.statuses.get(type);
            char c = '-';
            if (status == ConsentStatus.POLICY) {
                c = '+';
            } else if (status == ConsentStatus.DENIED) {
                c = '0';
            } else if (status == ConsentStatus.GRANTED) {
                c = '1';
            }
            sb.append(c);
        }
        return sb.toString();
    }

    // Types this state leaves uninitialized take the other's status.
    public final ConsentDefaults merge(ConsentDefaults other) {
        EnumMap merged = new EnumMap<>(ConsentType.class);
        for (ConsentType type : ConsentType.values()) {
            ConsentStatus mine = (ConsentStatus) this.statuses.get(type);
            if (mine == null || mine == ConsentStatus.UNINITIALIZED) {
                mine = (ConsentStatus) other.statuses.get(type);
            }
            if (mine != null) {
                merged.put(type, mine);
            }
        }
        return new ConsentDefaults(merged, Math.max(this.code, other.code));
    }

    // Anything but an explicit denial counts as granted.
    public final boolean isGranted(ConsentType type) {
        return this.statuses.get(type) != ConsentStatus.DENIED;
    }

    public final boolean isAnalyticsGranted() {
        return isGranted(ConsentType.ANALYTICS_STORAGE);
    }

    @Override
    public final String toString() {
        return serialize();
    }
}
