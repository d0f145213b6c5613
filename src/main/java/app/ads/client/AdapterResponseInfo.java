/*
 * Immutable parcelable; writeToParcel lays its two values out as numbered fields inside an object
 * header, and CREATOR handles the reading side.
 */
package app.ads.client;

import android.os.Parcel;
import android.os.Parcelable;

import app.ui.compat.ParcelCreatorFactory;
import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** One mediation adapter's share of an ad response: its class and how long it took. */
public final class AdapterResponseInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdapterResponseInfo> CREATOR = new ParcelCreatorFactory(29);
    public final String adapterClassName;
    public final long latencyMillis;

    public AdapterResponseInfo(String adapterClassName, long latencyMillis) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeString(parcel, 1, adapterClassName);
        // Field 2's header declares a size of 8, matching the 8 bytes writeLong adds next.
        ParcelWriter.writeHeader(parcel, 2, 8);
        parcel.writeLong(latencyMillis);
        // Closes the header opened at start, so every field must be written before this call.
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
