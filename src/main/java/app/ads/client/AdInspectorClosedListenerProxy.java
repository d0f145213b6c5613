/*
 * Client-side binder proxy for the closed-inspector listener: each notification packs the response
 * info into a fresh parcel and sends it under code 1, reading no reply.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

/** A listener to be called when the ad inspector is closed. */
public final class AdInspectorClosedListenerProxy extends b4 implements AdInspectorClosedListener {
  @Override
  public final void onAdInspectorClosed(ResponseInfoParcel responseInfo) {
    Parcel parcel = o0000o();
    d4.OooO0OO(parcel, responseInfo);
    // Code 1 is the only code the stub's dispatch method handles.
    o00OOoo(parcel, 1);
  }

  public AdInspectorClosedListenerProxy(IBinder iBinder, String descriptor, int code) {
    super(iBinder, descriptor, code);
  }
}
