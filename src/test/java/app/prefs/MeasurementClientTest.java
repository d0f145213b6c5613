package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Looper;

import app.measurement.MeasurementProxy;

import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.n;
import com.google.android.gms.internal.measurement.uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

/** The measurement client of this process: its calls, screens and upload job reach the controller's store. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementClientTest {
    AppContext ac;
    HttpServer server;

    @Before
    public void start() throws Exception {
        AppContext.instance = null;
        AppContext2.instance = null;
        // The app's AdMob id identifies it to the service, as createEvent reads it from the manifest.
        Bundle meta = new Bundle();
        meta.putString("com.google.android.gms.ads.APPLICATION_ID", "ca-app-pub-1~1");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(MeasurementTest.APP).applicationInfo.metaData = meta;
        ac = AppContext.getInstance(Robolectric.buildService(MeasurementTest.Host.class).get());
        drain();
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Lets each hop of the client's path (client, dispatch, binder, controller) run on the worker. */
    void drain() throws Exception {
        for (int i = 0; i < 4; i++) {
            FutureTask<Void> task = new FutureTask<>(() -> { }, null);
            ac.getLogger().post(task);
            task.get(20, TimeUnit.SECONDS);
        }
    }

    long count(String name) {
        return ac.database.queryLong("select count(*) from raw_events where app_id=? and name=?", new String[]{MeasurementTest.APP, name});
    }

    /** The "_et" of the stored "_e", 0 while there is none. */
    long engagement() throws Exception {
        try (Cursor c = ac.database.getDatabase().rawQuery("select data from raw_events where app_id=? and name='_e'", new String[]{MeasurementTest.APP})) {
            return c.moveToFirst() ? (Long) BundleHelper.getParamValue((n) ProtoMessage.parse(c.getBlob(0)), "_et") : 0L;
        }
    }

    void logThroughClient() throws Exception {
        new MeasurementProxy(new uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf(ac.appContext)).logEvent("app", "level_up", new Bundle());
        drain();
    }

    @Test
    public void eventLoggedThroughTheClientIsStored() throws Exception {
        logThroughClient();
        assertEquals(1, count("level_up"));
    }

    @Test
    public void activityResumeAndPauseLogScreenViewAndEngagement() throws Exception {
        ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
        drain();
        assertEquals(1, count("_vs"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        activity.pause();
        drain();
        // The screen's 5 s (and the host's few ms of lifecycle) are logged as it leaves, before the
        // app goes to the background.
        assertEquals(5000.0, engagement(), 100.0);
        // The app goes to the background once no resume follows within 2 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        drain();
        assertEquals(1, count("_e"));
    }

}
