package app.ads.client;

import android.os.Parcel;

import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Search options carried as field 19 of an AdRequestParcel; this app sets none. */
public final class AdRequestOptions extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
