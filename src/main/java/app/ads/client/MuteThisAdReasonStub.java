/*
 * Carries a mute-this-ad reason as a binder object. Local callers read the two constructor strings
 * through the getters. Remote callers get them through transaction codes 1 and 2, which o00OoO0o
 * handles. asInterface turns an IBinder into a MuteThisAdReason: it uses the in-process object
 * when queryLocalInterface returns one, and otherwise wraps the binder in a MuteThisAdReasonProxy.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.c4;

public final class MuteThisAdReasonStub extends c4 implements MuteThisAdReason {
    public final String description;
    public final String reasonId;

    public MuteThisAdReasonStub(String str, String str2) {
        super("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        this.description = str;
        this.reasonId = str2;
    }

    public static MuteThisAdReason asInterface(IBinder binder) {
        // A null binder yields null rather than a proxy.
        if (binder == null) {
            return null;
        }
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IMuteThisAdReason");
        if (localInterface instanceof MuteThisAdReason) {
            return (MuteThisAdReason) localInterface;
        }
        return new MuteThisAdReasonProxy(binder,
                "com.google.android.gms.ads.internal.client.IMuteThisAdReason", 0);
    }

    @Override
    public final String getDescription() {
        return this.description;
    }

    @Override
    public final String getReasonId() {
        return this.reasonId;
    }

    // Transaction 1 replies with the description, transaction 2 with the reason id.
    @Override
    public final boolean o00OoO0o(int i, Parcel parcel, Parcel parcel2) {
        if (i != 1) {
            if (i != 2) {
                // Codes other than 1 and 2 write nothing to the reply and return false.
                return false;
            }
            parcel2.writeNoException();
            parcel2.writeString(this.reasonId);
        } else {
            parcel2.writeNoException();
            parcel2.writeString(this.description);
        }
        return true;
    }
}
