package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Service;
import android.app.job.JobScheduler;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;

import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.t;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;

/** The upload controller on its real SQLite store, driven on its worker as its service would. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementTest {
    static final String APP = "com.evnelio.http";

    /** The service the upload controller is attached to. */
    public static class Host extends Service {
        @Override
        public IBinder onBind(Intent intent) {
            return null;
        }
    }

    AppContext ac;
    HttpServer server;
    final AtomicInteger posts = new AtomicInteger();
    // The first upload's batch, as the server got it.
    volatile t uploaded;
    // When set, the server holds each upload's answer until it counts down.
    volatile java.util.concurrent.CountDownLatch held;

    @Before
    public void start() throws Exception {
        AppContext.instance = null;
        AppContext2.instance = null;
        ac = AppContext.getInstance(Robolectric.buildService(Host.class).get());
        run(() -> { });
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Runs the step on the measurement worker and waits for it. */
    void run(Runnable step) throws Exception {
        FutureTask<Void> task = new FutureTask<>(step, null);
        ac.getLogger().post(task);
        task.get(20, TimeUnit.SECONDS);
    }

    // The app's own version (the manifest's), which the controller checks its stored row against.
    static Event app(String consent) {
        return new Event(APP, "1:1:android:1", "1.3", 13, "store", 1, 0, null, true, false, null, 0, 0, false, false,
                null, null, 0, null, consent, "", null, false, 0, 0, "", 0, 0, null, null, 0, 0);
    }

    long count(String sql) {
        return ac.database.queryLong(sql, new String[]{APP});
    }

    void log(String name, Event app) throws Exception {
        run(() -> ac.applyDefaultEventParams(new EventRecord(name, new AdListener(new Bundle()), "app", System.currentTimeMillis()), app));
    }

    String instanceId() throws Exception {
        String[] id = new String[1];
        run(() -> id[0] = ac.database.getAppSyncState(APP).getAppInstanceId());
        return id[0];
    }

    /** A loopback measurement server: no remote config, and the given status for every upload. */
    void serve(int status) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = exchange.getRequestBody().readAllBytes();
            boolean upload = exchange.getRequestURI().getPath().equals("/a");
            if (upload) {
                if (uploaded == null) {
                    uploaded = (t) ProtoMessage.parse(new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes());
                }
                posts.incrementAndGet();
                try {
                    if (held != null) {
                        held.await();
                    }
                } catch (InterruptedException e) {
                    throw new java.io.IOException(e);
                }
            }
            exchange.sendResponseHeaders(upload ? status : 404, -1);
            exchange.close();
        });
        server.start();
        String host = "127.0.0.1:" + server.getAddress().getPort();
        System.setProperty("measurement.config_url_scheme", "http");
        System.setProperty("measurement.config_url_authority", host);
        System.setProperty("measurement.upload_url", "http://" + host + "/a");
    }

    /** Logs one event and runs an upload pass: the config fetch, then the upload, then its answer. */
    void upload() throws Exception {
        log("level_up", app("G111"));
        run(ac::activateFetchedConfig);
        for (int i = 0; i < 200 && posts.get() == 0; i++) {
            Thread.sleep(50);
        }
        // The network thread is still in the request: a step there queues behind it, and one on the worker then behind the answer.
        FutureTask<Void> request = new FutureTask<>(() -> { }, null);
        ac.getLogger().postNetwork(request);
        request.get(20, TimeUnit.SECONDS);
        run(() -> { });
    }

    @Test
    public void eventIsStoredWithItsDailyCount() throws Exception {
        log("level_up", app("G111"));
        log("level_up", app("G111"));
        assertEquals(2, count("select count(*) from raw_events where app_id=? and name='level_up'"));
        assertEquals(2, count("select daily_events_count from apps where app_id=?"));
        assertFalse(TextUtils.isEmpty(instanceId()));
    }

    @Test
    public void userPropertyIsSetThenCleared() throws Exception {
        Event app = app("G111");
        run(() -> ac.storeEvent(new Level(System.currentTimeMillis(), "gold", "tier", "app"), app));
        assertEquals(1, count("select count(*) from user_attributes where app_id=? and name='tier'"));
        // The client clears it by sending it without a value.
        ac.appContext.service.service.setConditionalUserProperty(new Level(System.currentTimeMillis(), null, "tier", "app"), app);
        run(() -> { });
        assertEquals(0, count("select count(*) from user_attributes where app_id=? and name='tier'"));
    }

    @Test
    public void deniedAnalyticsConsentStoresNoInstanceId() throws Exception {
        Event denied = app("G100");
        run(() -> ac.setStorageConsent(denied));
        // A DMA consent call keeps the stored consent.
        run(() -> ac.setDmaConsent(denied));
        assertFalse(ac.database.loadConsent(APP).isAnalyticsGranted());
        log("level_up", denied);
        // The event is still stored, but without analytics storage no app instance id is made.
        assertEquals(1, count("select count(*) from raw_events where app_id=?"));
        assertTrue(TextUtils.isEmpty(instanceId()));
    }

    @Test
    public void uploadReachesTheServerAndDeletesTheRows() throws Exception {
        serve(204);
        upload();
        assertEquals(1, posts.get());
        assertEquals(0, count("select count(*) from raw_events where app_id=?"));
        assertEquals(0, count("select count(*) from queue where app_id=?"));
    }

    @Test
    public void ownEventIsUploadedWithTheAppsGmpId() throws Exception {
        serve(204);
        // The controller logs its own events ("_err" and the like) with the ids of the app's stored row.
        run(() -> ac.addOrUpdate(app("G111")));
        run(() -> ac.scheduler.logEvent(APP, "_err", new Bundle()));
        upload();
        assertEquals("1:1:android:1", uploaded.OooOOOo(0).Oooo0oO());
    }

    @Test
    public void workerKeepsRunningWhileAnUploadWaitsForTheServer() throws Exception {
        held = new java.util.concurrent.CountDownLatch(1);
        serve(204);
        log("level_up", app("G111"));
        run(ac::activateFetchedConfig);
        for (int i = 0; i < 200 && posts.get() == 0; i++) {
            Thread.sleep(50);
        }
        try {
            // The server still holds the answer; the worker stores the next event within run's wait.
            log("level_up", app("G111"));
        } finally {
            held.countDown();
        }
    }

    @Test
    public void serverErrorSchedulesTheRetry() throws Exception {
        serve(503);
        upload();
        assertEquals(1, posts.get());
        assertEquals(1, count("select count(*) from queue where app_id=?"));
        assertTrue(ac.advertisingIdManager.backoff.getValue() > 0);
        // The next try waits past the upload interval (FeatureFlags.defaultUploadInterval).
        JobScheduler jobs = RuntimeEnvironment.getApplication().getSystemService(JobScheduler.class);
        assertTrue(jobs.getAllPendingJobs().get(0).getMinLatencyMillis() > 3600000L);
    }
}
