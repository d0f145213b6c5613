/*
 * Sends a list to a remote callback: onEventsReceived writes it as a typed list into a data Parcel
 * obtained from o0000o, then passes that Parcel with code 2 to o00OOoo; the constructor only
 * forwards its binder, descriptor and int to the superclass.
 */
package app.prefs;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.b4;

import java.util.List;

public final class ListCallbackProxy extends b4
        implements IMeasurementCallback {
    @Override
    public final void onEventsReceived(List list) throws RemoteException {
        Parcel data = o0000o();
        data.writeTypedList(list);
        // Code 2 is the one the callback stubs handle.
        o00OOoo(data, 2);
    }

    public ListCallbackProxy(IBinder iBinder, String descriptor, int i) {
        super(iBinder, descriptor, i);
    }
}
