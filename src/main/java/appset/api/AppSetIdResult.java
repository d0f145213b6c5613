/*
 * Carries an id and a scope across processes as a safe-parcelable, writing the id as field 1 and
 * the scope as field 2.
 */
package appset.api;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.compat.ParcelCreatorFactory;

import safeparcel.AbstractSafeParcelable;

import profile.ParcelWriter;

public final class AppSetIdResult extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AppSetIdResult> CREATOR = new ParcelCreatorFactory(27);

    public final String id;
    public final int scope;

    public AppSetIdResult(String str, int i) {
        this.id = str;
        this.scope = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The returned start position lets finishObjectHeader fill in the object's total length
        // once the fields are written.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, this.id);
        int i2 = this.scope;
        // Field 2 gets a header with a fixed size of 4 bytes, followed directly by the raw int.
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(i2);
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }
}
