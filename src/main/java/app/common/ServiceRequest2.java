/*
 * Parcelable holder of extras, a NamedVersion array, an integer version and connection settings,
 * written as a header-framed object with numbered fields 1 to 4; CREATOR builds instances through
 * ParcelCreator(6).
 */
package app.common;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import app.util.NamedVersion;
import core.api.ParcelCreator;
import safeparcel.AbstractSafeParcelable;
import profile.ParcelWriter;

public final class ServiceRequest2
        extends AbstractSafeParcelable {

    /************************************************************************************************/

    public static final Parcelable.Creator<ServiceRequest2> CREATOR = new ParcelCreator(6);

    /************************************************************************************************/

    public Bundle extras;
    public NamedVersion[] results;
    public int version;
    public ConnectionSettings connectionInfo;

    /************************************************************************************************/

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // The returned start position is passed to finishHeader after the last field, so every
        // field is written between these two calls.
        int startPosition = ParcelWriter.beginObjectHeader(out, 20293);
        ParcelWriter.writeBundle(out, 1, extras);
        ParcelWriter.writeTypedArray(out, 2, results, flags);
        // Field 3 gets its header written by hand, immediately followed by the raw int value.
        ParcelWriter.writeHeader(out, 3, 4);
        out.writeInt(version);
        ParcelWriter.writeParcelable(out, 4, connectionInfo, flags);
        ParcelWriter.finishHeader(out, startPosition);
    }
}
