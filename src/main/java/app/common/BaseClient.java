/*
 * Abstract base for API clients. The constructor hands the context, a shared ContextHelper, the
 * default connection config and both listeners to ServiceClient, each listener wrapped in a
 * ListenerAdapter, and then keeps the scope set from the request params. getScopes exposes those
 * scopes only when requiresSignIn is true, while getRequiredScopes always returns them.
 */
package app.common;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Scope;

import app.tunnel.TunnelBridge;
import app.ui.compat.AdRequestParams;
import app.util.ConnectionConfig;
import core.api.ApiClient;
import core.api.ConnectionCallbacks;
import core.api.ResultListener;

import java.util.Collections;
import java.util.Set;

public abstract class BaseClient extends ServiceClient implements ApiClient {

    public final Set scopes;

    public BaseClient(Context context, Looper looper, int clientId, AdRequestParams requestParams,
                      ConnectionCallbacks connectionCallbacks, ResultListener resultListener) {
        super(context, looper, ContextHelper.getInstance(context), ConnectionConfig.DEFAULT, clientId,
                adapt(connectionCallbacks), adapt(resultListener),
                (String) requestParams.attributionTag);

        // The scopes and attributionTag come from the untyped request params and are cast, so a
        // scopes value that is not a Set fails here with ClassCastException.
        Set<Scope> scopes = (Set<Scope>) requestParams.scopes;

        for (Scope scope : scopes) {
            if (!(scopes.contains(scope))) {
                throw new IllegalStateException("Expanding scopes is not permitted, use implied scopes instead");
            }
        }
        this.scopes = scopes;
    }

    /**
     * Passes the listener through Preconditions.checkNotNull and then wraps it, so the
     * ServiceClient constructor gets a ListenerAdapter for either listener type.
     */
    private static ListenerAdapter adapt(Object listener) {
        Preconditions.checkNotNull(listener);
        return new ListenerAdapter(listener);
    }

    @Override
    public final Set getScopes() {
        return requiresSignIn() ? this.scopes : Collections.emptySet();
    }

    // Api.Client.onUserSignOut: these clients keep no sign-in state to drop.
    @Override
    public void setClientListener(TunnelBridge tunnelBridge) {
    }

    /**
     * No account is ever attached, so this always returns null.
     */
    @Override
    public final Account getAccount() {
        return null;
    }

    @Override
    public final Set getRequiredScopes() {
        return this.scopes;
    }
}
