package app.prefs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import app.measurement.MeasurementProxy;

import com.google.android.gms.internal.measurement.uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Conditional user properties set through the client: stored inactive, triggered by their event, or timed out. */
@RunWith(RobolectricTestRunner.class)
public class ConditionalPropertyTest {
    /** MeasurementClientTest's set-up of the controller and the app's manifest id, without its tests. */
    final MeasurementClientTest c = new MeasurementClientTest();

    long count(String where) {
        return c.ac.database.queryLong("select count(*) from " + where, new String[]{MeasurementTest.APP});
    }

    /** The public bundle keys of a conditional property waiting 5 s for "level_up" from its creation. */
    static Bundle property(String name, long created) {
        Bundle b = new Bundle();
        b.putString("origin", "app");
        b.putString("name", name);
        b.putString("value", "gold");
        b.putLong("creation_timestamp", created);
        b.putString("trigger_event_name", "level_up");
        b.putLong("trigger_timeout", 5000L);
        b.putLong("time_to_live", 3600000L);
        return b;
    }

    @Test
    public void triggerEventActivatesThePropertyAndDropsTheTimedOutOne() throws Exception {
        c.start();
        MeasurementProxy client = new MeasurementProxy(new uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf(c.ac.appContext));
        long now = System.currentTimeMillis();
        Bundle tier = property("tier", 0L);
        // Without a creation time the client stamps its own.
        tier.remove("creation_timestamp");
        tier.putString("triggered_event_name", "tier_reached");
        client.setConditionalUserProperty("app", "tier", tier);
        // Created 10 s ago: its 5 s trigger window has passed when the event comes.
        client.setConditionalUserProperty("app", "rank", property("rank", now - 10000L));
        c.drain();
        assertEquals(2, count("conditional_properties where app_id=? and active=0"));
        assertEquals(0, count("user_attributes where app_id=? and name='tier'"));
        client.logEvent("app", "level_up", new Bundle());
        c.drain();
        assertEquals(1, count("conditional_properties where app_id=? and active=1 and name='tier'"));
        assertEquals(1, count("user_attributes where app_id=? and name='tier'"));
        assertEquals(1, count("raw_events where app_id=? and name='tier_reached'"));
        assertEquals(0, count("conditional_properties where app_id=? and name='rank'"));
    }
}
