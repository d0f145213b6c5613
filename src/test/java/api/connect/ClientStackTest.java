/*
 * Robolectric tests of the client connection stack against in-process Play services service
 * objects. They cover an App Set id fetched through a bound service, call queueing and idle
 * disconnects in the connection manager, binding failure reporting, a sign-in client connecting
 * and relaying a service answer, and metrics encoders writing numbered fields. Before each test
 * the setup clears two singletons and installs a Play services package; pump drives both the main
 * looper and the ConnectionSupervisor handler thread until a task completes.
 */
package api.connect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.appset.service.AppSetIdService;
import com.google.android.gms.signin.service.SignInService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.availability.AvailabilityChecker;
import app.common.ConnectionSupervisor;
import app.common.ContextHelper;
import app.encoding.EncodingContext;
import app.encoding.MetricsRegistry;
import app.metrics.AdEventAdapter;
import app.metrics.ClickOverlay;
import app.metrics.ComponentRegistry;
import app.metrics.ConfigHelper;
import app.messaging.MessagingClientEventWriter;
import app.push.MessageWrapper;
import app.push.PushMessage;
import app.tasks2.CompletableTask;
import app.ui.compat.AdRequestParams;
import appset.api.AppSetIdInfo;
import appset.client.AppSetClient;
import core.api.ConnectionCallbacks;
import core.api.StatusException;
import core.model.Descriptor;
import core.model.Listener;
import core.model.NamedList;
import core.model.Range;
import core.model.SpanHolder;
import core.model.TimeSpan;
import core.model.TimedListener;
import signin.internal.ResolveAccountResponse;
import signin.internal.SignInClientImpl;
import signin.internal.SignInServiceProxy;

@RunWith(RobolectricTestRunner.class)
public class ClientStackTest {
    static {
        // These are set in a static initializer, so both URLs are in place before any setup or
        // test of this class runs, and any request goes to the loopback address.
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    Application app;

    @Before
    public void reset() {
        // Cleared so each test builds fresh instances instead of reusing state from an earlier
        // test.
        ApiConnectionManager.instance = null;
        ContextHelper.instance = null;
        app = RuntimeEnvironment.getApplication();
        // Play services as installed at the version the App Set client asks for.
        PackageInfo pi = new PackageInfo();
        pi.packageName = "com.google.android.gms";
        pi.versionCode = 212800000;
        pi.applicationInfo = new ApplicationInfo();
        pi.applicationInfo.packageName = pi.packageName;
        pi.applicationInfo.enabled = true;
        shadowOf(app.getPackageManager()).installPackage(pi);
    }

    /**
     * Tells Robolectric's bindService to connect the App Set start intent to this service object,
     * so the client talks to svc in-process.
     */
    AppSetIdService bindAppSet() {
        AppSetIdService svc = new AppSetIdService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.google.android.gms.appset.service.START").setPackage("com.google.android.gms"),
            new ComponentName("com.google.android.gms", "AppSetIdService"), svc);
        return svc;
    }

    static void pump(CompletableTask t) throws Exception {
        // Each of up to 200 rounds runs the work posted to both loopers and then sleeps 10 ms,
        // about two seconds in all plus idling time. The last idle delivers anything the final
        // round posted to the main looper.
        for (int i = 0; i < 200 && !t.isComplete(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(ConnectionSupervisor.getHandlerThread().getLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void appSetIdComesFromTheService() throws Exception {
        AppSetIdService svc = bindAppSet();
        CompletableTask t = new AppSetClient(app, new AvailabilityChecker()).getClient();
        pump(t);
        AppSetIdInfo info = (AppSetIdInfo) t.getResult();
        assertEquals(svc.id, info.id);
        assertEquals(1, info.scope);
    }

    @Test
    public void managerQueuesCallsUntilBoundAndDisconnectsWhenIdle() throws Exception {
        AppSetIdService svc = bindAppSet();
        AppSetClient c = new AppSetClient(app, new AvailabilityChecker());
        // Both calls are issued before either looper is idled; the test then expects both to
        // complete with the service's id.
        CompletableTask t1 = c.getClient();
        CompletableTask t2 = c.getClient();
        pump(t1);
        pump(t2);
        assertEquals(svc.id, ((AppSetIdInfo) t2.getResult()).id);
        // The manager keeps one ClientRecord per client key, and its client stays connected after
        // both calls are answered.
        ClientRecord rec = (ClientRecord) c.manager.clients.get(c.key);
        assertTrue(rec.client.isConnected());
        // Message 12 carrying this client's key goes to the manager's handler; once the handler
        // thread is idled, the client is no longer connected.
        c.manager.handler.sendMessage(c.manager.handler.obtainMessage(12, c.key));
        shadowOf(ConnectionSupervisor.getHandlerThread().getLooper()).idle();
        assertFalse(rec.client.isConnected());
    }

    @Test
    public void foregroundClientDisconnectsAfterTheIdleTimeout() throws Exception {
        bindAppSet();
        AppSetClient c = new AppSetClient(app, new AvailabilityChecker());
        pump(c.getClient());
        ClientRecord rec = (ClientRecord) c.manager.clients.get(c.key);
        Looper looper = ConnectionSupervisor.getHandlerThread().getLooper();
        // After 299 s of virtual time the client is still connected, and one more second
        // disconnects it, so the idle timeout falls after 299 s and by 300 s.
        shadowOf(looper).idleFor(Duration.ofSeconds(299));
        assertTrue(rec.client.isConnected());
        shadowOf(looper).idleFor(Duration.ofSeconds(1));
        assertFalse(rec.client.isConnected());
    }

    @Test
    public void bindingFailureFailsTheCallWithItsConnectionResult() throws Exception {
        // bindService for this action now fails, so the call cannot reach any service.
        shadowOf(app).declareActionUnbindable("com.google.android.gms.appset.service.START");
        CompletableTask t = new AppSetClient(app, new AvailabilityChecker()).getClient();
        pump(t);
        StatusException e = (StatusException) t.getException();
        // The StatusException carries both the call's status code and the ConnectionResult of the
        // failed binding, checked here as 17 and 16.
        assertEquals(17, e.status.statusCode);
        assertEquals(16, e.status.connectionResult.errorCode);
    }

    @Test
    public void signInConnectsAndDeliversTheServiceAnswer() throws Exception {
        SignInService svc = new SignInService();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            new Intent("com.google.android.gms.signin.service.START").setPackage("com.google.android.gms"),
            new ComponentName("com.google.android.gms", "SignInService"), svc);
        AdRequestParams s = new AdRequestParams();
        // This package name differs from the app's own; buildExtras must pass it on under the
        // realClientPackageName key.
        s.packageName = "other.client";
        s.scopes = new HashSet();
        List<Object> events = new ArrayList<>();
        ConnectionCallbacks cb = new ConnectionCallbacks() {
            public void onConnected() { events.add("connected"); }
            public void onConnectionSuspended(int c) { events.add("suspended"); }
        };
        // The failure listener records "failed" plus its result, so the exact event list shows
        // that no failure was reported.
        SignInClientImpl c = new SignInClientImpl(app, Looper.getMainLooper(), s, new Bundle(), cb, r -> events.add("failed " + r));
        c.connect();
        // After one idle of the main looper, the only event is onConnected.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connected]", events.toString());
        SignInServiceProxy proxy = (SignInServiceProxy) c.getService();
        // The proxy's binder is the service object itself, so calls on it reach svc in-process.
        assertSame(svc, proxy.asBinder());
        assertEquals("other.client", c.buildExtras().getString("com.google.android.gms.signin.internal.realClientPackageName"));
        MeasurementContext callbacks = new MeasurementContext() {
            public void onSignInComplete(ResolveAccountResponse r) {
                events.add(r.statusCode);
            }
        };
        callbacks.handler = new Handler(Looper.getMainLooper());
        // The parcel from o0000o gets an int 0 and then the callbacks binder, and is sent with
        // o00OOoo and 12. After the main looper is idled, onSignInComplete has added status code 0
        // to the events.
        Parcel d = proxy.o0000o();
        d.writeInt(0);
        d.writeStrongBinder(callbacks);
        proxy.o00OOoo(d, 12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[connected, 0]", events.toString());
        c.disconnect();
        assertFalse(c.isConnected());
    }

    /**
     * An EncodingContext that records each written field as name#tag=value in write order and
     * returns itself, so writes can be chained.
     */
    static class Rec implements EncodingContext {
        final List<String> out = new ArrayList<>();
        public EncodingContext writeField(MetricsRegistry f, Object v) {
            out.add(f.name + "#" + f.tag() + "=" + v);
            return this;
        }
    }

    @Test
    public void metricsEncodersWriteTheirRecordsFields() throws Exception {
        TimeSpan window = new TimeSpan(10L, 20L);
        Descriptor m = new Descriptor(window, Arrays.asList(new NamedList("src", Arrays.asList(new TimedListener(3L, Listener.CACHE_FULL)))),
            new SpanHolder(new Range(5L, 100L)), "ns");
        Rec r = new Rec();
        ConfigHelper.INSTANCE.writeTo(m, r);
        // The descriptor's window is its first field, with tag 1, and appNamespace is its fourth,
        // with tag 4.
        assertEquals("window#1=" + window, r.out.get(0));
        assertEquals("appNamespace#4=ns", r.out.get(3));
        r = new Rec();
        ClickOverlay.INSTANCE.writeTo(window, r);
        assertEquals("[startMs#1=10, endMs#2=20]", r.out.toString());
        r = new Rec();
        AdEventAdapter.INSTANCE.writeTo(new TimedListener(3L, Listener.CACHE_FULL), r);
        // The output holds tags 1 and 3 only, in that order.
        assertEquals("[eventsDroppedCount#1=3, reason#3=CACHE_FULL]", r.out.toString());
        // The shared registry maps Descriptor to the same ConfigHelper instance used above.
        assertSame(ConfigHelper.INSTANCE, ComponentRegistry.registry.encoders.get(Descriptor.class));
        r = new Rec();
        PushMessage msg = new PushMessage(1L, "app", "tok", null, "t", "p", 0, 60, null, null, null);
        MessagingClientEventWriter.INSTANCE.writeTo(new MessageWrapper(msg), r);
        // The wrapper is written as a single field holding the whole message.
        assertEquals("[messagingClientEvent#1=" + msg + "]", r.out.toString());
    }
}
