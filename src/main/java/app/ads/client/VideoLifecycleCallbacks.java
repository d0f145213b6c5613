/*
 * Calling-side proxy for the IVideoLifecycleCallbacks binder interface. Each method takes a parcel
 * from o0000o and passes it to o00OOoo with its own transaction code: 1 for start, 3 for mute and
 * 4 for end. No method here sends code 2.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;

public final class VideoLifecycleCallbacks extends b4 implements IInterface {
    public VideoLifecycleCallbacks(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks", 0);
    }

    public final void onVideoEnd() {
        Parcel parcel = o0000o();
        o00OOoo(parcel, 4);
    }

    public final void onVideoMute() {
        Parcel parcel = o0000o();
        o00OOoo(parcel, 3);
    }

    public final void onVideoStart() {
        Parcel parcel = o0000o();
        o00OOoo(parcel, 1);
    }
}
