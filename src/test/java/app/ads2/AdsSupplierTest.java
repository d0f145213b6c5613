/*
 * Robolectric tests of ad clients that run without Play services. They cover lite clients that
 * report failure asynchronously, a search ad view that builds its page URL and handles the page's
 * navigation, and a runnable that writes a key to a file. idleUntil sleeps and idles the main
 * looper until a condition holds, failing if it never does, and the codes listener records loads,
 * clicks and failure codes in the shared got list.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.webkit.WebViewClient;

import com.google.ads.mediation.admob.AdMobAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import ads.core.VersionInfoParcel;
import app.ads.client.AdCallbackAdapter;
import app.ads.client.AdListenerBase;
import app.ads.client.AdRequestParcel;
import app.ads.client.AdSize;
import app.ads.client.LiteAdsClient;
import app.ads.client.LiteEventAdapter;
import app.ads.client.LiteSettingsClient;
import app.ads.client.ResponseInfoParcel;
import app.ads.internal.SearchAdView;

@RunWith(RobolectricTestRunner.class)
public class AdsSupplierTest {
    final Context app = RuntimeEnvironment.getApplication();
    final List<Object> got = new ArrayList<>();

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, so about five seconds before the final assertion fails.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    // Records the failure code the lite clients report (IAdListener.onAdFailedToLoad(int)).
    final AdListenerBase codes = new AdListenerBase() {
        public void notifyAdLoaded() { got.add("loaded"); }
        public void notifyAdClicked() { got.add("clicked"); }
        public void notifyAdDismissed() { }
        public void notifyAdShown() { }
        public void notifyAdImpression() { }
        public void notifyAdOpened() { }
        public void notifyAdClosed() { }
        public void notifyRewarded(ResponseInfoParcel responseInfo) { }
        public void notifyCode(int n) { got.add(n); }
    };

    @Test
    public void liteClientsReportTheirFailureLaterOnTheMainThread() {
        AdCallbackAdapter loader = new AdCallbackAdapter();
        loader.setAdListener(codes);
        loader.createEventSink().loadAd(null);
        LiteAdsClient manager = new LiteAdsClient();
        manager.setListener(codes);
        manager.handleMissingPlayServices(null);
        LiteSettingsClient settings = new LiteSettingsClient();
        settings.setSettingsManager(statuses -> got.add(statuses));
        settings.reportInitFailure();
        new LiteEventAdapter().loadAd(null, code -> got.add("rewarded " + code));
        // Nothing is reported during the calls themselves; each result is posted to the main
        // looper.
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // After idling, the results appear in call order: code 1 from the loader and from the ads
        // client, an empty status list from the settings client, and code 1 from the rewarded
        // adapter.
        assertEquals(List.of(1, 1, List.of(), "rewarded 1"), got);
    }

    @Test
    public void searchAdViewLoadsItsPageWithQueryExtrasAndConsent() throws Exception {
        // The consent string stored here appears as tcString=tc1 in the page URL.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("IABTCF_TCString", "tc1").commit();
        SearchAdView view = new SearchAdView(app, new AdSize(), "pub-1", new VersionInfoParcel(241806000, 241806000, true, false));
        Bundle csa = new Bundle();
        csa.putString("csa_number", "2");
        csa.putString("csa_customDomain", "127.0.0.1:9");
        Bundle extras = new Bundle();
        // The search extras are found under the AdMob adapter's class name: csa_customDomain
        // becomes the page's host, and csa_number becomes its number parameter.
        extras.putBundle(AdMobAdapter.class.getName(), csa);
        // The request's query, vpn, is passed as a StringParcel, and the call returns true.
        assertTrue(view.handleMissingPlayServices(new AdRequestParcel(8, -1L, new Bundle(), -1, null, false, -1, false, null,
            new app.ads.client.StringParcel("vpn"), null, null, extras, new Bundle(), null, null, null, false, null, -1, null,
            null, -1, null, 0, 0L)));
        idleUntil(() -> shadowOf(view.webView).getLastLoadedUrl() != null);
        String url = shadowOf(view.webView).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://127.0.0.1:9/afs/ads/i/webview.html#query=vpn&pubId=pub-1&mappver="));
        // SDKVersion joins the two version numbers of the VersionInfoParcel and ends in .0.
        assertTrue(url, url.contains("&SDKVersion=afma-sdk-a-v241806000.241806000.0&number=2&tcString=tc1&ms="));
        // The page reports its ad, then the user follows the ad's link.
        view.setListener(codes);
        WebViewClient page = shadowOf(view.webView).getWebViewClient();
        // The page's own URL is left to the WebView, which returns false, while the gmsg and
        // outside links are taken over, which returns true.
        assertFalse(page.shouldOverrideUrlLoading(view.webView, url));
        assertTrue(page.shouldOverrideUrlLoading(view.webView, "gmsg://adResized?height=50"));
        // The adResized message sets the view's layout height to its height parameter, 50.
        assertEquals(50, view.webView.getLayoutParams().height);
        assertTrue(page.shouldOverrideUrlLoading(view.webView, "https://127.0.0.1:9/click"));
        assertEquals(List.of("loaded", "clicked"), got);
        Intent click = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The click opens an activity on the link, with an ms parameter appended.
        assertTrue(click.getDataString().startsWith("https://127.0.0.1:9/click?ms="));
        view.destroy();
        // destroy releases the WebView reference.
        assertNull(view.webView);
    }

    @Test
    public void storageRunnableWritesItsKeyToItsFile() throws Exception {
        // Run directly on the test thread; the file content is read back as UTF-8.
        new StorageRunnable(app, "ad_state", "k1").run();
        assertEquals("k1", new String(Files.readAllBytes(new File(app.getFilesDir(), "ad_state").toPath()), "UTF-8"));
    }
}
