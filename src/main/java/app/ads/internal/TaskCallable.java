/*
 * Runs one of several small jobs when call is invoked, choosing it by the kind fixed at
 * construction and casting the untyped payload to the type that job expects. The payload's class
 * must match the kind, or the cast throws ClassCastException. Kind 4 runs its checks and then
 * always throws instead of returning.
 */
package app.ads.internal;

import android.net.Uri;

import com.google.android.gms.internal.ads.l3;
import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.measurement.s0;

import java.util.concurrent.Callable;

import app.ads2.SafeHandler;
import app.ads2.IntentLauncher;

import app.prefs.AppContext;
import app.prefs.EventRecord;
import app.prefs.ConfigStore;
import app.prefs.ConsentStore;
import app.prefs.ServiceHolder;

import app.webkit.ReplyProxyWrapper;

import ads.signals.ViewSignalsBase;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** Runs one of several small tasks, chosen by {@code kind}, on the given payload. */
public final class TaskCallable implements Callable {
    /**
     * Kinds 0 to 4 have their own cases, and any other value, for example 7, takes the default
     * branch, which wraps a JavaScript reply proxy.
     */
    public final int kind;
    public Object payload;

    /**
     * Sets kind 3 and leaves payload null, so a ConsentStore must be assigned to payload before
     * call.
     */
    public TaskCallable() {
        this.kind = 3;
    }

    public TaskCallable(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Only serviceHolder is kept as the payload; the event record and the string are not stored.
     */
    public TaskCallable(ServiceHolder serviceHolder, EventRecord eventRecord, String str) {
        this.kind = 4;
        this.payload = serviceHolder;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                SearchAdView searchAdView = (SearchAdView) this.payload;
                String name = searchAdView.adConfig.versionName;
                l3.OooOo00(searchAdView.context, false);
                l3 l3Var = new l3(searchAdView.context, name, false);
                return new m3(l3Var);
            case 1:
                SafeHandler safeHandler = IntentLauncher.schemes;
                IntentLauncher intentLauncher = AdServices.INSTANCE.requestConfig;
                Uri uri = (Uri) this.payload;
                return IntentLauncher.resolveUri(uri);
            case 2:
                return ((ViewSignalsBase) this.payload).getViewSignals();
            case 3:
                return new s0(((ConsentStore) this.payload).getLogger());
            case 4:
                ServiceHolder serviceHolder = (ServiceHolder) this.payload;
                serviceHolder.measurementService.checkInitialized();
                ConfigStore eventStore = serviceHolder.measurementService.database;
                AppContext.requireInitialized(eventStore);
                eventStore.checkOnWorkerThread();
                // Reached only after the initialization and worker-thread checks return, so kind 4
                // never produces a value.
                throw new IllegalStateException("Unexpected call on client side");
            default:
                ReplyProxyWrapper replyProxyWrapper = new ReplyProxyWrapper();
                replyProxyWrapper.proxy = (JsReplyProxyBoundaryInterface) this.payload;
                return replyProxyWrapper;
        }
    }
}
