/*
 * Binder proxy whose two getters each send a request with nothing written into it through the b4
 * base and read back a single string reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;

/** Remote MuteThisAdReason; codes match MuteThisAdReasonStub. */
public final class MuteThisAdReasonProxy extends b4 implements MuteThisAdReason {
    public MuteThisAdReasonProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }

    @Override
    public String getDescription() {
        return readString(1);
    }

    @Override
    public String getReasonId() {
        return readString(2);
    }

    /**
     * Shared by both getters; only the transaction code differs, 1 for the description and 2 for
     * the reason id.
     */
    private String readString(int code) {
        Parcel reply = o00OO0O0(o0000o(), code);
        // The string is read before recycle, since a recycled parcel must not be read again.
        String value = reply.readString();
        reply.recycle();
        return value;
    }
}
