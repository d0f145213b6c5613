/*
 * Client-side proxy that sends testOutOfContext calls across a binder under the
 * IOutOfContextTester descriptor.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

import app.ads.AdFrame;

public final class OutOfContextTesterProxy extends b4 implements OutOfContextTester {
    public OutOfContextTesterProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.client.IOutOfContextTester", 0);
    }

    @Override
    public final void testOutOfContext(String str, AdFrame adFrame, AdFrame adFrame2) {
        Parcel parcel = o0000o();
        parcel.writeString(str);
        d4.OooO0o0(parcel, adFrame);
        d4.OooO0o0(parcel, adFrame2);
        // Arguments go in the order string, first frame, second frame, which the receiver must
        // read back in the same order; the call uses transaction code 1.
        o00OOoo(parcel, 1);
    }
}
