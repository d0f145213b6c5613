/*
 * Parcelable holding an enabled flag, a label, an index and a mode, which are written as four
 * numbered parcel fields.
 */
package app.util;

import android.os.Parcel;
import android.os.Parcelable;

import app.holder.ParcelMode;
import app.ipc.AppState;
import safeparcel.AbstractSafeParcelable;
import app.ui.compat.ParcelCreatorFactory;
import profile.ParcelWriter;

public final class ParcelSpec extends AbstractSafeParcelable {
    public static final Parcelable.Creator<ParcelSpec> CREATOR = new ParcelCreatorFactory(26);
    public final int index;
    public final int mode;
    public final boolean enabled;
    public final String label;

    public ParcelSpec(int index, int mode, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        // The stored index and mode are one less than the values returned by decodeIndex and
        // decodeMode. For example, a decoded 1 is stored as 0, and writeToParcel writes these
        // stored values.
        this.index = AppState.decodeIndex(index) - 1;
        this.mode = ParcelMode.decodeMode(mode) - 1;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int n) {
        int i = ParcelWriter.beginHeader(parcel, 20293);
        ParcelWriter.writeFieldHeader(parcel, 1, 4);
        // The flag is written as an int under field 1: 1 for true, 0 for false.
        parcel.writeInt((this.enabled ? 1 : 0));
        ParcelWriter.writeString(parcel, 2, this.label);
        ParcelWriter.writeFieldHeader(parcel, 3, 4);
        parcel.writeInt(this.index);
        ParcelWriter.writeFieldHeader(parcel, 4, 4);
        parcel.writeInt(this.mode);
        ParcelWriter.endHeader(parcel, i);
    }
}
