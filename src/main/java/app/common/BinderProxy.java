/*
 * Passes an IBinder, a descriptor and a length straight to b4, adding the AccountAccessor type.
 */
package app.common;

import android.os.IBinder;

import com.google.android.gms.internal.ads.b4;

public final class BinderProxy extends b4 implements AccountAccessor {
    public BinderProxy(IBinder binder, String descriptor, int length) {
        super(binder, descriptor, length);
    }
}
