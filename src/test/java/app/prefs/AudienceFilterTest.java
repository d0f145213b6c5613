/*
 * Robolectric tests of measurement audience filters, the EES runtime cache and a binder dispatch
 * runnable, reusing MeasurementTest's service set-up through its start method. bundledAudiences
 * stores a config with one filter for audience 7, logs an event and bundles the raw events. It
 * then reads the first queued bundle back from the database, decompressing and parsing it to get
 * its audience list.
 */
package app.prefs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;

import com.google.android.gms.internal.measurement.ProtoMessage;
import com.google.android.gms.internal.measurement.uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2;
import com.google.android.gms.internal.measurement.uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2;
import com.google.android.gms.internal.measurement.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6;
import com.google.android.gms.internal.measurement.y;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Audience filters, the EES config cache and the binder runnables on the upload controller. */
@RunWith(RobolectricTestRunner.class)
public class AudienceFilterTest {
    static final String APP = MeasurementTest.APP;
    /** MeasurementTest's set-up of the service, without its tests. */
    final MeasurementTest m = new MeasurementTest();
    AppContext ac;

    @Before
    public void start() throws Exception {
        // m.start builds the service state, and its AppContext is kept for direct calls.
        m.start();
        ac = m.ac;
    }

    /** Stores a remote config for the app: audience 7 is "level_up" logged, and one EES program. */
    void configure() throws Exception {
        uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2 filter = new uffc2uffc2uff9auff80uff93uffb6uff84uff93uffa5uffc2();
        filter.set("audience_id", 7);
        filter.set("filter_id", 3);
        filter.set("event_name", "level_up");
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 config = new uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6();
        config.list("event_filters").add(filter);
        config.list("ees").add("program");
        // The config is serialized with OooO0OO and stored for APP through the consent store,
        // inside m.run.
        m.run(() -> ac.consentStore.store(config.OooO0OO(), APP, null, null));
    }

    /** Bundles the logged events and returns the audiences of the queued bundle. */
    List bundledAudiences(String event) throws Exception {
        configure();
        m.log(event, MeasurementTest.app("G111"));
        // processRawEvents turns the logged raw event into a queued bundle whose data column holds
        // compressed bytes.
        m.run(() -> ac.processRawEvents(0L, null));
        byte[][] blob = new byte[1][];
        m.run(() -> {
            try (Cursor cursor = ac.database.getDatabase().rawQuery("select data from queue", null)) {
                cursor.moveToFirst();
                blob[0] = cursor.getBlob(0);
            }
        });
        // When the bundle has no audiences field, the empty default list comes back, which the
        // non-matching test relies on.
        return (List) ProtoMessage.parse(ac.bundleUtils.decompress(blob[0])).get("audiences", new ArrayList<>());
    }

    @Test
    public void matchingEventPutsTheUserInTheAudience() throws Exception {
        List audiences = bundledAudiences("level_up");
        assertEquals(1, audiences.size());
        y result = (y) audiences.get(0);
        // Audience 7 comes from the config; the results array below is 1L << 3 = 8 for filter id
        // 3.
        assertEquals(7, result.get("audience_id", 0));
        // Bit 3 (the filter id) is set: evaluated, and true.
        assertArrayEquals(new long[]{8L}, (long[]) result.get("results", null));
    }

    @Test
    public void otherEventLeavesTheAudiencesEmpty() throws Exception {
        // level_down matches no filter, so the audience list comes back empty.
        assertTrue(bundledAudiences("level_down").isEmpty());
    }

    @Test
    public void configCacheMakesTheRuntimeFromTheStoredConfig() throws Exception {
        configure();
        Object[] runtime = new Object[2];
        m.run(() -> {
            // The cache is read inside m.run. APP has a stored config with one EES program;
            // other.app has none and gets null.
            runtime[0] = ac.consentStore.runtimeCache.get(APP);
            runtime[1] = ac.consentStore.runtimeCache.get("other.app");
        });
        assertEquals(List.of("program"), ((uff97uffc2uffc2uffc3uff80uffc3uffb0uff97uffc2) runtime[0]).programs);
        assertNull(runtime[1]);
    }

    @Test
    public void appLaunchThroughTheBinderRunnableLogsFirstOpen() throws Exception {
        // Code 1 on the runnable logs one _f raw event for the app, counted straight from
        // raw_events.
        m.run(new DispatchRunnable(new ServiceHolder(ac), MeasurementTest.app("G111"), 1));
        assertEquals(1, m.count("select count(*) from raw_events where app_id=? and name='_f'"));
    }
}
