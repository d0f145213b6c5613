/*
 * A binder stub for paid-event listener calls under a fixed interface descriptor. asInterface
 * turns an IBinder into a PaidEventListener, using a local object when one exists and otherwise
 * wrapping the binder in a proxy. Incoming transactions go through o00OoO0o. Code 1 reads a
 * VersionInfo from the parcel and replies with no exception. Code 2 replies with no exception
 * followed by the int 1, and other codes return false.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.c4;
import com.google.android.gms.internal.ads.d4;

public final class PaidEventListenerStub extends c4 implements PaidEventListener {
    public PaidEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
    }

    public static PaidEventListener asInterface(IBinder obj) {
        // A null binder yields null rather than a proxy.
        if (obj == null) {
            return null;
        }
        IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.ads.internal.client.IOnPaidEventListener");
        // If the binder's local interface already implements PaidEventListener, it is returned
        // directly and no proxy is created.
        if (queryLocalInterface instanceof PaidEventListener) {
            return (PaidEventListener) queryLocalInterface;
        }
        return new PaidEventListenerProxy(obj);
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    @Override
    public final void onPaidEvent(VersionInfo param) {

    }

    @Override
    public final boolean o00OoO0o(int i, Parcel parcel, Parcel reply) {
        ClassLoader classLoader;
        // Only transaction codes 1 and 2 are handled; any other code is left unhandled
        switch (i) {
            case 1:
                VersionInfo createFromParcel = (VersionInfo) d4.OooO00o(parcel, VersionInfo.CREATOR);
                d4.OooO0O0(parcel);
                reply.writeNoException();
                return true;
            case 2:
                reply.writeNoException();
                classLoader = d4.OooO00o;
                // The reply carries 1, the int form of true, after the no-exception marker.
                reply.writeInt(1);
                return true;
            default:
                return false;
        }
    }
}
