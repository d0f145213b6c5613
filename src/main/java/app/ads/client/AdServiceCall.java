package app.ads.client;

import com.google.android.gms.ads.internal.ClientApi;

/** One call into the ads service: the remote module, then the in-process client, then the local fallback. */
public abstract class AdServiceCall {
    public static final ClientApi clientApi = ClientApi.create();

    public abstract Object createFallback();

    public abstract Object callClientApi();

    public abstract Object callRemote();

    public final Object call() {
        Object result = callRemote();
        if (result == null) {
            result = callClientApi();
        }
        return result != null ? result : createFallback();
    }
}
