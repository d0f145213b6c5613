package app.common;

import android.os.Parcel;

import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Connection telemetry settings sent with a service response; this client sets none. */
public final class ConnectionSettings extends AbstractSafeParcelable {
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(parcel, ParcelWriter.beginObjectHeader(parcel, 20293));
    }
}
