/*
 * Holds one app's DMA consent and converts it between three forms: the semicolon-joined string, a
 * database cursor and a consent bundle. The constructor derives both the AD_USER_DATA entry of
 * defaults and the serialized string from its arguments, so toString always gives the form parse
 * reads back. fromCursor goes through parse, and parse and fromBundle both end in the constructor.
 */
package app.prefs;

import android.database.Cursor;
import android.os.Bundle;
import java.util.EnumMap;

/**
 * DMA consent of one app: the ad_user_data status, whether the user is in the DMA region, the
 * consent display string, and the priority of the setting. Stored as "priority;status;region;display".
 */
public final class ConsentResult {
    public final int value;
    public final Boolean granted;
    public final Boolean dmaRegion;
    public final String displayString;
    /**
     * Only AD_USER_DATA is ever put here, by the constructor.
     */
    public final EnumMap defaults = new EnumMap<>(ConsentType.class);
    public final String serialized;

    public ConsentResult(int value, Boolean granted, Boolean dmaRegion, String displayString) {
        this.value = value;
        this.granted = granted;
        this.dmaRegion = dmaRegion;
        this.displayString = displayString;
        this.defaults.put(ConsentType.AD_USER_DATA, granted == null ? ConsentStatus.UNINITIALIZED
                : granted ? ConsentStatus.GRANTED : ConsentStatus.DENIED);
        // Example: value 100, granted true, dmaRegion null and display "x" give "100;1;-;x". A
        // null display string becomes an empty last field, which parse turns back into null.
        this.serialized = value + ";" + (granted == null ? "-" : granted ? "1" : "0") + ";"
                + (dmaRegion == null ? "-" : dmaRegion ? "1" : "0") + ";" + (displayString == null ? "" : displayString);
    }

    public final ConsentStatus getConsentState() {
        if (granted == null) {
            return ConsentStatus.UNINITIALIZED;
        }
        return granted ? ConsentStatus.GRANTED : ConsentStatus.DENIED;
    }

    private static Boolean flag(String s) {
        // Any other text, including the "-" written for null, maps back to null.
        return "1".equals(s) ? Boolean.TRUE : "0".equals(s) ? Boolean.FALSE : null;
    }

    // A null or malformed string gives the unset settings at priority 100.
    public static ConsentResult parse(String serialized) {
        if (serialized == null) {
            return new ConsentResult(100, null, null, null);
        }
        // The limit of 4 keeps any ';' inside the display string in the last part, so
        // "100;1;0;a;b" gives parts[3] = "a;b".
        String[] parts = serialized.split(";", 4);
        // Too few fields, such as "100;1", discard the whole string.
        if (parts.length < 4) {
            return new ConsentResult(100, null, null, null);
        }
        int value;
        try {
            value = Integer.parseInt(parts[0]);
        } catch (NumberFormatException e) {
            // Only a bad priority falls back to 100; the other three fields are still read.
            value = 100;
        }
        return new ConsentResult(value, flag(parts[1]), flag(parts[2]), parts[3].isEmpty() ? null : parts[3]);
    }

    // Reads the first column of the first row and closes the cursor.
    public static ConsentResult fromCursor(Cursor cursor) {
        try {
            // An empty cursor passes null to parse, which gives the unset settings at priority
            // 100.
            return parse(cursor.moveToFirst() ? cursor.getString(0) : null);
        } finally {
            cursor.close();
        }
    }

    // Reads the keys written by AppContext.buildConsentBundle.
    public static ConsentResult fromBundle(int value, Bundle bundle) {
        String status = bundle == null ? null : bundle.getString(ConsentType.AD_USER_DATA.key);
        // A missing or unrecognised status leaves granted null.
        Boolean granted = "granted".equals(status) ? Boolean.TRUE : "denied".equals(status) ? Boolean.FALSE : null;
        String region = bundle == null ? null : bundle.getString("is_dma_region");
        // Boolean.valueOf gives true only for "true" in any letter case; any other non-null text
        // counts as false.
        return new ConsentResult(value, granted, region == null ? null : Boolean.valueOf(region),
                bundle == null ? null : bundle.getString("cps_display_str"));
    }

    /**
     * Gives the same status as getConsentState, but reads it from the defaults map.
     */
    public final ConsentStatus getStatus() {
        return (ConsentStatus) this.defaults.get(ConsentType.AD_USER_DATA);
    }

    @Override
    public final String toString() {
        return this.serialized;
    }
}
