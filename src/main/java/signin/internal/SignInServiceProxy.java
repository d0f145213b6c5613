/*
 * Builds a service proxy by passing the binder, interface descriptor and integer code unchanged to
 * its superclass.
 */
package signin.internal;

import android.os.IBinder;

import com.google.android.gms.internal.ads.b4;

public final class SignInServiceProxy
        extends b4
{
    public SignInServiceProxy(final IBinder binder, final String s, int code) {
        super(binder, s, code);
    }
}
