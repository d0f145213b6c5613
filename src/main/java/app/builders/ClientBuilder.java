/*
 * Holds one int chosen at construction and, on each build call, constructs a new client for that
 * kind from the given context, looper, settings, callbacks and listener.
 */
package app.builders;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import app.ui.compat.AdRequestParams;
import appset.client.AppSetGmsClient;
import core.api.ApiClient;
import core.api.ConnectionCallbacks;
import core.api.ResultListener;
import signin.internal.SignInClientImpl;

/** Builds the client of one API: kind 1 the App Set client, kind 2 the sign-in client. */
public final class ClientBuilder {
    public final int kind;

    public ClientBuilder(int kind) {
        this.kind = kind;
    }

    public final ApiClient build(Context context, Looper looper, AdRequestParams settings,
                                 ConnectionCallbacks callbacks, ResultListener listener) {
        switch (kind) {
            case 1:
                return new AppSetGmsClient(context, looper, 300, settings, callbacks, listener);
            case 2:
                // A fresh empty Bundle is created for each build, so clients never share one.
                return new SignInClientImpl(context, looper, settings, new Bundle(), callbacks, listener);
            default:
                // The constructor accepts any int, so an unsupported kind such as 3 only fails
                // here, at build time.
                throw new IllegalStateException("No client for kind " + kind);
        }
    }
}
