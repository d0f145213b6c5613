/*
 * Carries a status code, a connection result and account data as a parcelable value. It writes
 * them as fields 1 to 3 inside an object header.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import app.common.AccountAccessRequest;

import core.api.ParcelCreator;

import app.util.ConnectResult;

import safeparcel.AbstractSafeParcelable;

import profile.ParcelWriter;

final public class ResolveAccountResponse
        extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<ResolveAccountResponse> CREATOR;
    public final int statusCode;
    public final ConnectResult connectionResult;
    public final AccountAccessRequest accountData;

    static {
        CREATOR = new ParcelCreator(22);
    }

    public ResolveAccountResponse(final int statusCode, final ConnectResult connectionResult, final AccountAccessRequest accountData) {
        this.statusCode = statusCode;
        this.connectionResult = connectionResult;
        this.accountData = accountData;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // The int field needs a hand-written header of size 4 placed directly before its raw
        // writeInt. The two parcelable fields get their headers from writeParcelable instead.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.statusCode);
        // flags is passed through so that nested objects are written with the same flags as the
        // outer call.
        ParcelWriter.writeParcelable(parcel, 2, this.connectionResult, flags);
        ParcelWriter.writeParcelable(parcel, 3, this.accountData, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
