/*
 * Wraps a result code, a request code and an optional Intent as a parcelable. It writes them as
 * fields 1 to 3 inside an object header.
 */
package signin.internal;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import core.api.ParcelCreator;

import safeparcel.AbstractSafeParcelable;

import profile.ParcelWriter;

final public class SignInResult
        extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<SignInResult> CREATOR;
    public final int resultCode;
    public final int requestCode;
    public final Intent data;

    static {
        CREATOR = new ParcelCreator(20);
    }

    public SignInResult(final int resultCode, final int requestCode, final Intent data) {
        this.resultCode = resultCode;
        this.requestCode = requestCode;
        this.data = data;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Each int field gets its own size-4 header written directly before its raw value. The
        // Intent gets its header from writeParcelable.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.resultCode);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(this.requestCode);
        // flags is passed through so the nested Intent is written with the same flags.
        ParcelWriter.writeParcelable(parcel, 3, this.data, flags);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
