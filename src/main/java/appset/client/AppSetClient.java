/*
 * Client for the AppSet API that delivers its result as an asynchronous task. A static API
 * descriptor is built once from a ClientBuilder and a FlagValueProvider, then passed to the
 * ConnectRequest superclass together with the main looper. getClient first passes the stored
 * context to the AvailabilityChecker. Only a result of 0 leads to a task built from a BatchState
 * naming the app-set ID scope; any other result produces an already-failed task.
 */
package appset.client;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.sm;

import core.api.ConnectRequest;
import core.api.HolderProvider;
import core.api.StatusException;
import app.util.NamedVersion;
import app.availability.AvailabilityChecker;
import app.builders.ClientBuilder;
import appset.internal.FlagValueProvider;
import app.ipc.AppState;
import app.tasks2.CompletableTask;

import api.connect.BatchState;

import appset.api.AppSetClientProvider;

public final class AppSetClient extends ConnectRequest implements AppSetClientProvider {
    public static final sm API;
    
    public final Context context;
    public final AvailabilityChecker clientHelper;
    
    static {
        FlagValueProvider clientKey = new FlagValueProvider(3);
        ClientBuilder clientBuilder = new ClientBuilder(1);
        API = new sm("AppSet.API", clientBuilder, clientKey);
    }
    
    public AppSetClient(Context ctx, AvailabilityChecker helper) {
        super(ctx, API, HolderProvider.DEFAULT, Looper.getMainLooper());
        
        this.context = ctx;
        this.clientHelper = helper;
    }
    
    @Override
    public final CompletableTask getClient() {
        // The check runs on every call, so availability is not cached between requests.
        if (clientHelper.checkAvailability(context, 212800000) == 0) {
            BatchState st = new BatchState();
            st.items = new NamedVersion[] { appset.api.AppSetScopes.appSetIdScope };
            st.tag = new FlagValueProvider(this);
            st.hasItems = false;
            st.index = 27601;
            // The task runs from a copy made by the BatchState constructor from st's items, flag
            // and index; st's tag is not passed to that constructor.
            return executeTask(0, new BatchState(st, st.items, st.hasItems, st.index));
        }
        // Fails with status 17 when the availability check does not return 0.
        return AppState.forException(new StatusException(new Status(17, null, null, null)));
    }
}
