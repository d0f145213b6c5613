/*
 * Receives ad-load outcomes as binder transactions under the IAdLoadCallback descriptor handed to
 * the superclass, and passes them to an AdListener. Transaction code 1 delivers the stored
 * response as an event; code 2 unpacks a ResponseInfoParcel from the incoming data and reports it
 * as a failure.
 */
package app.ads.client;

import android.os.Parcel;

import ads.response.AdListener;

import com.google.android.gms.internal.ads.E8;
import com.google.android.gms.internal.ads.c4;
import com.google.android.gms.internal.ads.d4;

public final class AdLoadCallbackStub extends c4 implements AdLoadCallback {
    public final AdListener callback;
    public final E8 response;

    public AdLoadCallbackStub(AdListener callback, E8 response) {
        super("com.google.android.gms.ads.internal.client.IAdLoadCallback");
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onAdLoadFailed(ResponseInfoParcel info) {
        if (callback != null) {
            callback.onAdFailed(info.toAdResponseInfo());
        }
    }

    @Override
    public final void notifyAdLoadSucceeded() {
        // Both must be present, so a success with no stored response is dropped instead of sending
        // null to the listener.
        if (callback != null && response != null) {
            callback.onAdEvent(response);
        }
    }

    // Binder dispatch: code 1 reports a successful load, code 2 a failed one.
    @Override
    public final boolean o00OoO0o(int code, Parcel data, Parcel reply) {
        ResponseInfoParcel info = null;
        switch (code) {
            case 1:
                notifyAdLoadSucceeded();
                break;
            case 2:
                info = (ResponseInfoParcel) d4.OooO00o(data, ResponseInfoParcel.CREATOR);
                d4.OooO0O0(data);
                onAdLoadFailed(info);
                break;
            default:
                // Any other code returns false without writing a reply, leaving the transaction
                // unhandled here.
                return false;
        }
        // Written only after a handled call returns, so the caller's Parcel.readException sees no
        // error.
        reply.writeNoException();
        return true;
    }
}
