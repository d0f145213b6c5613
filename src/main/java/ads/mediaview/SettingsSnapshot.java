/*
 * A plain mutable holder of flags, int values and one options object, which can be built empty or
 * copied field by field from another snapshot.
 */
package ads.mediaview;

import com.google.android.gms.internal.ads.UD;

public final class SettingsSnapshot {

    public boolean primaryFlag;

    public int primaryValue;

    public boolean secondaryFlag;

    public int secondaryValue;

    public boolean tertiaryFlag;

    public UD options;

    public boolean extraFlag;

    public int tertiaryValue;

    public int extraValue;

    /**
     * Copies every field one to one; options is copied as a reference, so both snapshots then
     * share one options object.
     */
    public SettingsSnapshot(SettingsSnapshot settingsSnapshot) {
        this.primaryFlag = settingsSnapshot.primaryFlag;
        this.primaryValue = settingsSnapshot.primaryValue;
        this.secondaryFlag = settingsSnapshot.secondaryFlag;
        this.secondaryValue = settingsSnapshot.secondaryValue;
        this.options = settingsSnapshot.options;
        this.tertiaryFlag = settingsSnapshot.tertiaryFlag;
        this.tertiaryValue = settingsSnapshot.tertiaryValue;
        this.extraFlag = settingsSnapshot.extraFlag;
        this.extraValue = settingsSnapshot.extraValue;
    }

    /**
     * Leaves every flag false, every int value 0 and options null.
     */
    public SettingsSnapshot() {
    }
}
