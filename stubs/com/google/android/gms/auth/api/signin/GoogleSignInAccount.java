// Stand-in for play-services-auth's GoogleSignInAccount: no sign-in here, a read skips the object.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import app.common2.SafeParcelReader;
import safeparcel.AbstractSafeParcelable;

public final class GoogleSignInAccount extends AbstractSafeParcelable {
    public static final Parcelable.Creator<GoogleSignInAccount> CREATOR = new Parcelable.Creator<GoogleSignInAccount>() {
        @Override
        public GoogleSignInAccount createFromParcel(Parcel parcel) {
            parcel.setDataPosition(SafeParcelReader.validateObjectHeader(parcel));
            return new GoogleSignInAccount();
        }

        @Override
        public GoogleSignInAccount[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };

    /**
     * Writes nothing, whereas the real class writes its account fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
    }
}
