/*
 * Binder proxy for response info where every getter follows one pattern: send a request with no
 * arguments under its own code, read a single value from the reply, recycle the reply and return
 * the value. Codes run 1 to 6 in declaration order.
 */
package app.ads.client;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.b4;
import com.google.android.gms.internal.ads.d4;

import java.util.ArrayList;
import java.util.List;

/** Binder proxy for ad response info. */
public final class ResponseInfoProxy extends b4 implements ResponseInfo {
  public ResponseInfoProxy(IBinder iBinder) {
    super(iBinder, "com.google.android.gms.ads.internal.client.IResponseInfo", 0);
  }

  @Override
  public final String getMediationAdapterClassName() {
    Parcel reply = o00OO0O0(o0000o(), 1);
    // Android's readString gives null when a null string was written, so callers may receive null.
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }

  @Override
  public final String getAdapterClassName() {
    Parcel reply = o00OO0O0(o0000o(), 2);
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }

  @Override
  public final List getAdapterResponseInfos() {
    Parcel reply = o00OO0O0(o0000o(), 3);
    // Built with AdapterResponseInfo.CREATOR, so the untyped List returned holds
    // AdapterResponseInfo elements.
    ArrayList createTypedArrayList = reply.createTypedArrayList(AdapterResponseInfo.CREATOR);
    reply.recycle();
    return createTypedArrayList;
  }

  @Override
  public final AdapterResponseInfo getLoadedAdapterResponseInfo() {
    Parcel reply = o00OO0O0(o0000o(), 4);
    AdapterResponseInfo adapterResponseInfo =
        (AdapterResponseInfo) d4.OooO00o(reply, AdapterResponseInfo.CREATOR);
    // The value is taken out before recycling because a recycled parcel may be reused and must not
    // be read again.
    reply.recycle();
    return adapterResponseInfo;
  }

  @Override
  public final Bundle getResponseExtras() {
    Parcel reply = o00OO0O0(o0000o(), 5);
    Bundle bundle = (Bundle) d4.OooO00o(reply, Bundle.CREATOR);
    reply.recycle();
    return bundle;
  }

  @Override
  public final String getResponseId() {
    Parcel reply = o00OO0O0(o0000o(), 6);
    String readString = reply.readString();
    reply.recycle();
    return readString;
  }
}
