/*
 * Binder proxy for the paid-event listener: onPaidEvent sends its argument under code 1 without
 * reading a reply, and isEnabled asks under code 2.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

/** A listener for the paid events */
public final class PaidEventListenerProxy extends b4 implements PaidEventListener {
  public PaidEventListenerProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IOnPaidEventListener", 0);
  }

  @Override
  public final void onPaidEvent(VersionInfo valueMicros) {
    Parcel parcel = o0000o();
    d4.OooO0OO(parcel, valueMicros);
    o00OOoo(parcel, 1);
  }

  @Override
  public final boolean isEnabled() {
    Parcel reply = o00OO0O0(o0000o(), 2);
    ClassLoader classLoader = d4.OooO00o;
    // Any nonzero int counts as enabled, so a reply of 1 or 2 both give true.
    boolean z = reply.readInt() != 0;
    reply.recycle();
    return z;
  }
}
