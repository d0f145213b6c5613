/*
 * Binder proxy with no calls of its own; it only forwards its three constructor arguments.
 */
package app.ads.client;

import android.os.IBinder;
import android.os.IInterface;

import com.google.android.gms.internal.ads.b4;

public final class AdsClientProxy extends b4 implements IInterface {
  public AdsClientProxy(IBinder iBinder, String descriptor, int code) {
    super(iBinder, descriptor, code);
  }
}
