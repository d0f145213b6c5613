/*
 * Binder proxy that requests an out-of-context tester under code 1. It turns the binder in the
 * reply into an OutOfContextTester, using a same-process implementation when present and a new
 * proxy otherwise.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;
import com.google.android.gms.internal.ads.n9;

import app.ads.AdFrame;

/** Binder proxy that hands out an out-of-context tester. */
public final class OutOfContextServiceProxy extends b4 {
  public final OutOfContextTester getOutOfContextTester(
      AdFrame context, n9 appId) {
    Parcel parcel =
        o0000o();
    // Parcel data is read back in write order, so the receiver must expect context, appId and the
    // int in exactly this sequence.
    d4.OooO0o0(parcel, context);
    d4.OooO0o0(parcel, appId);
    parcel.writeInt(241806000);
    Parcel reply = o00OO0O0(parcel, 1);
    IBinder strongBinder = reply.readStrongBinder();
    OutOfContextTester asInterface;
    // A null binder in the reply gives a null tester rather than an error.
    if (strongBinder == null) {
      asInterface = null;
    } else {
      IInterface queryLocalInterface =
          strongBinder.queryLocalInterface(
              "com.google.android.gms.ads.internal.client.IOutOfContextTester");
      asInterface =
          queryLocalInterface instanceof OutOfContextTester
              ? (OutOfContextTester) queryLocalInterface
              : new OutOfContextTesterProxy(strongBinder);
    }
    // Recycled only after the binder has been taken out of the reply.
    reply.recycle();
    return asInterface;
  }

  public OutOfContextServiceProxy(IBinder iBinder, String descriptor, int code) {
    super(iBinder, descriptor, code);
  }
}
