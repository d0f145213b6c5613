/*
 * Client side of a Binder interface. Each method fills a Parcel from o0000o with its arguments and
 * sends it under its own transaction code: 1 for canHandle, 2 for registerListener, 3 for
 * attachHandler. registerListener sends with o00OOoo and reads nothing back. canHandle and
 * attachHandler send with o00OO0O0 and turn the reply's first int into a boolean.
 */
package app.ads2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

import app.ads.AdFrame;
import ads.handler.HandlerOptions;

public final class ListenerProxy extends b4 implements ListenerInterface {


    @Override
    public final void registerListener(AdFrame frame) {
        Parcel parcel = o0000o();
        d4.OooO0o0(parcel, frame);
        // Transaction code 2; no reply Parcel is read for this call.
        o00OOoo(parcel, 2);
    }

    @Override
    public final boolean canHandle(AdFrame frame, String packageName, String domain) {
        Parcel parcel = o0000o();
        d4.OooO0o0(parcel, frame);
        parcel.writeString(packageName);
        parcel.writeString(domain);
        Parcel reply = o00OO0O0(parcel, 1);
        // Any nonzero int counts as true, and the reply is recycled once it has been read.
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    @Override
    public final boolean attachHandler(AdFrame windowDecorView, HandlerOptions options) {
        Parcel parcel = o0000o();
        d4.OooO0o0(parcel, windowDecorView);
        // Parcel data is sequential, so swapping these two writes would change the payload layout.
        d4.OooO0OO(parcel, options);
        Parcel reply = o00OO0O0(parcel, 3);
        boolean result = reply.readInt() != 0;
        reply.recycle();
        return result;
    }

    public ListenerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
