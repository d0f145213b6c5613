/*
 * Receiving side of the closed-inspector listener: incoming calls with code 1 are unpacked into a
 * ResponseInfoParcel and passed to the subclass's onAdInspectorClosed.
 */
package app.ads.client;

import android.os.Parcel;

import com.google.android.gms.internal.ads.c4;
import com.google.android.gms.internal.ads.d4;

public abstract class AdInspectorClosedListenerStub extends c4 implements AdInspectorClosedListener {

  public AdInspectorClosedListenerStub() {
    super("com.google.android.gms.ads.internal.client.IOnAdInspectorClosedListener");
  }

  @Override
  public final boolean o00OoO0o(int i, Parcel parcel, Parcel parcel2) {
    if (i == 1) {
      ResponseInfoParcel responseInfo = (ResponseInfoParcel) d4.OooO00o(parcel, ResponseInfoParcel.CREATOR);
      d4.OooO0O0(parcel);
      onAdInspectorClosed(responseInfo);
      // The no-exception header is written only after the callback returns, so an exception thrown
      // by the callback skips this step.
      parcel2.writeNoException();
      return true;
    }
    return false;
  }
}
