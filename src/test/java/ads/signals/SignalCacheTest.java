/*
 * Robolectric tests of ad signal handling. One checks that a generated signal is published into
 * the bidding signals under its ad unit, persisted to shared preferences and evicted when a second
 * unit overflows the cache. The other checks the JSON that a custom-rendered click or impression
 * sends to the ads script.
 */
package ads.signals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.ScrollView;

import com.google.android.gms.internal.ads.Ga;
import com.google.android.gms.internal.ads.Lj;
import com.google.android.gms.internal.ads.jj;
import com.google.android.gms.internal.ads.zh;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignalCacheTest {
    /**
     * Wraps a raw signal string in a SignalResult, the form the listeners take.
     */
    static SignalResult signal(String s) {
        SignalResult r = new SignalResult();
        r.signal = s;
        return r;
    }

    @Test
    public void generatedSignalsAreCachedPersistedAndPublishedForBidding() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        CacheStore store = new CacheStore(c, 1);
        Lj bidding = new Lj();
        // Both listeners share one bidding object and one store and differ only in the unit name
        // supplier.
        zh a = (zh) new SignalCacheListenerFactory(() -> bidding, () -> store, () -> "unitA").OooO0oO();
        zh b = (zh) new SignalCacheListenerFactory(() -> bidding, () -> store, () -> "unitB").OooO0oO();
        a.OooO0OO(signal("sigA"));
        assertEquals("sigA", bidding.signals.getJSONObject("unitA").getString("signal"));
        // A failure report for unitA and a null result for unitB come between the two signals; the
        // later assertions check only the state left after sigB.
        a.OooO0O0("no query info");
        b.OooO0OO(null);
        b.OooO0OO(signal("sigB"));
        // maxSize 1: unitA is dropped and recorded
        assertEquals("unitA", store.evicted.get(0).first);
        assertFalse(bidding.signals.has("unitA"));
        // The preferences file holds one JSON object keyed by unit name. The empty default would
        // make the JSONObject constructor throw, so a missing save fails the test.
        JSONObject saved = new JSONObject(c.getSharedPreferences("ads_signal_cache", 0).getString("entries", ""));
        assertEquals("sigB", saved.getJSONObject("unitB").getString("signal"));
    }

    @Test
    public void customRenderedClickSendsTheViewSignalsToTheAdsScript() throws Exception {
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        ScrollView scroll = new ScrollView(act);
        View ad = new View(act);
        scroll.addView(ad);
        act.setContentView(scroll);
        AdSignalHelper h = new AdSignalHelper();
        h.context = act;
        h.viewData = new Ga();
        h.viewData.OooOOO = ad;
        h.viewData.OooOOOO = Collections.singletonMap("headline", ad);
        // clickSource and clickData differ, so the click_signal assertion shows which point is
        // reported: y is 20, from clickData.
        h.clickSource = new Point(0, 0);
        h.clickData = new Point(10, 20);
        JSONObject[] sent = new JSONObject[1];
        jj script = (name, payload) -> {
            sent[0] = payload;
            return null;
        };
        jj[] slot = new jj[1];
        String click = "google.afma.nativeAds.getPublisherCustomRenderedClickSignals";
        // Besides sending the payload, OooOOO records the script in the one-element slot array.
        new SignalPayloadBuilder(h, slot, click).OooOOO(script);
        assertSame(script, slot[0]);
        assertTrue(sent[0].getJSONObject("asset_view_signal").getJSONObject("headline").getBoolean("is_clickable"));
        // True because the ad view was added inside the ScrollView above.
        assertTrue(sent[0].getJSONObject("scroll_view_signal").getBoolean("contained_in_scroll_view"));
        assertFalse(sent[0].getJSONObject("lock_screen_signal").getBoolean("is_keyguard_locked"));
        assertTrue(sent[0].has("ad_view_signal"));
        assertEquals(20, sent[0].getJSONObject("click_signal").getInt("y"));
        new SignalPayloadBuilder(h, slot, "google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals").OooOOO(script);
        // The impression call overwrites sent[0] with a payload that has no click_signal.
        assertFalse(sent[0].has("click_signal"));
    }
}
