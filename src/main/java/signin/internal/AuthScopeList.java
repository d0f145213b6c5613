/*
 * Holds an account name and a list of scopes as a parcelable value. It writes them inside an
 * object header, with the list as field 1 and the name as field 2.
 */
package signin.internal;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import core.api.ParcelCreator;

import safeparcel.AbstractSafeParcelable;

import profile.ParcelWriter;

public final class AuthScopeList
        extends AbstractSafeParcelable
{
    public static final Parcelable.Creator<AuthScopeList> CREATOR;
    public final ArrayList scopes;
    public final String accountName;

    static {
        CREATOR = new ParcelCreator(21);
    }

    /**
     * The arguments come name first and scopes second, the reverse of the parcel field order. The
     * list is stored as given, not copied.
     */
    public AuthScopeList(final String accountName, final ArrayList scopes) {
        this.scopes = scopes;
        this.accountName = accountName;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int n) {
        // The start position returned here is handed to finishObjectHeader after the last field,
        // so both fields are written between the two calls.
        final int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeList(parcel, 1, this.scopes);
        ParcelWriter.writeString(parcel, 2, this.accountName);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
