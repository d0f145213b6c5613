/*
 * Configures a base client for a sign-in service. It supplies the descriptor and start action used
 * to bind, wraps the returned binder in a proxy, reports a fixed API version and always requires
 * sign-in. The constructor keeps the client settings and a caller-supplied extras bundle.
 * buildExtras later reuses that same bundle, adding the settings' package name when it differs
 * from the running context's package.
 */
package signin.internal;

import app.ui.compat.AdRequestParams;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import app.common.BaseClient;

import core.api.ApiClient;
import core.api.ConnectionCallbacks;
import core.api.ResultListener;

public final class SignInClientImpl
        extends BaseClient
        implements ApiClient
{
    public static final int CLIENT_VERSION = 0;
    public final AdRequestParams clientSettings;
    public final Bundle extras;
    public final Integer sessionId;
    public final boolean implicitSignIn;

    public SignInClientImpl(final Context context, final Looper looper, final AdRequestParams clientSettings, final Bundle bundle, final ConnectionCallbacks connectionCallbacks, final ResultListener onConnectionFailedListener) {
        super(context, looper, 44, clientSettings, connectionCallbacks, onConnectionFailedListener);
        // This is never reassigned, so requiresSignIn returns true for every instance.
        this.implicitSignIn = true;
        this.clientSettings = clientSettings;
        this.extras = bundle;
        // The session id is read from the settings once and cast to Integer. A value of another
        // type fails with ClassCastException at construction.
        this.sessionId = (Integer)clientSettings.sessionId;
    }

    @Override
    public final int getApiVersion() {
        return 12451000;
    }

    @Override
    public final boolean requiresSignIn() {
        return this.implicitSignIn;
    }

    @Override
    public final IInterface createServiceInterface(final IBinder binder) {
        SignInServiceProxy signInServiceProxy;
        // A null binder gives a null interface rather than a proxy.
        if (binder == null) {
            signInServiceProxy = null;
        }
        else {
            final IInterface queryLocalInterface = binder.queryLocalInterface("com.google.android.gms.signin.internal.ISignInService");
            // If the binder's local interface already is a SignInServiceProxy it is reused.
            // Otherwise a new proxy wraps the binder with the same descriptor.
            if (queryLocalInterface instanceof SignInServiceProxy) {
                signInServiceProxy = (SignInServiceProxy)queryLocalInterface;
            }
            else {
                signInServiceProxy = new SignInServiceProxy(binder, "com.google.android.gms.signin.internal.ISignInService", 2);
            }
        }
        return signInServiceProxy;
    }

    @Override
    public final Bundle buildExtras() {
        final AdRequestParams clientSettings = this.clientSettings;
        final String s = (String)clientSettings.packageName;
        // The shared extras bundle is changed in place, so the key stays on later calls. For
        // example, context package "a.b" with settings package "c.d" puts "c.d" under the key. A
        // null settings name never equals the context name, so null is then stored.
        if (!this.context.getPackageName().equals(s)) {
            this.extras.putString("com.google.android.gms.signin.internal.realClientPackageName", (String)clientSettings.packageName);
        }
        return this.extras;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.signin.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.signin.service.START";
    }
}
