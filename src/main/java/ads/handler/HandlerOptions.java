package ads.handler;

import android.os.Parcel;

import profile.ParcelWriter;
import safeparcel.AbstractSafeParcelable;

/** Options sent with ListenerProxy.attachHandler; written as an empty safe parcel. */
public final class HandlerOptions extends AbstractSafeParcelable {
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishHeader(parcel, ParcelWriter.beginHeader(parcel, 20293));
    }
}
