/*
 * Client-side binder proxy: onAppEvent packs the event name and data into a parcel and sends it as
 * transaction code 1 through the b4 base.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;

/** Remote AppEventListener; code 1 carries the event name and data. */
public final class AppEventListenerProxy extends b4 implements AppEventListener {
    public AppEventListenerProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener", 0);
    }

    @Override
    public void onAppEvent(String name, String data) {
        Parcel parcel = o0000o();
        // Name goes in before data; the receiving side must read the two strings in that same
        // order.
        parcel.writeString(name);
        parcel.writeString(data);
        o00OO0O0(parcel, 1).recycle();
    }
}
