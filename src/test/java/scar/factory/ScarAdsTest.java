/*
 * Runs the ad code through ScarAdFactory, a signal generator, click-through helpers, a JavaScript
 * bridge in a WebView and an app-state tracker. Ad events are read back as log lines under the
 * "UnityAds" tag. logs() returns and clears them, so each assertion sees only the lines since its
 * previous call. errs collects what the error callbacks receive. The static block points the
 * config URLs at 127.0.0.1.
 */
package scar.factory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.dr;
import com.unity3d.scar.adapter.common.DispatchGroup;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import adloader.ScarAdLoader;
import ads.banner.ScarAdWrapperBase;
import ads.core.AuthError;
import ads.core.VersionInfoParcel;
import ads.listener2.ActivityListener;
import ads.listener2.AdFormat;
import ads.listener2.AdRequestConfig;
import app.ads.scar.ScarSignalGenerator;
import app.mode.ExposureListener;
import app.overlay.AdOverlayHelper;
import app.timer.ForegroundTimer;
import app.tunnel2.CacheSource;
import app.ui2.AdLoadListener;
import app.web.BaseTask;
import launcher.OverlayCallback;
import launcher.OverlayIntentData;
import omid.tracking.AppStateTracker;
import omid.tracking.ExposureTimer;
import omid.tracking.JsBridge;
import omid.tracking.ListenerRegistry;

@RunWith(RobolectricTestRunner.class)
public class ScarAdsTest {
    static {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    /**
     * An instance field, so each test starts with an empty list; tests check its size and its
     * first entry.
     */
    final List<Object> errs = new ArrayList<>();

    /**
     * Clearing ShadowLog after reading makes each call return only lines logged since the previous
     * call; the first call in a test just discards older lines.
     */
    static List<String> logs() {
        List<String> l = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("UnityAds")) {
            l.add(i.msg);
        }
        ShadowLog.clear();
        return l;
    }

    /**
     * Idles the main looper twice in a row before the caller checks results.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rewardedAndInterstitialEventsReachUnitysHandlersInBothVariants() {
        // v is passed to ScarAdFactory as its second argument; both values 0 and 1 must give the
        // same event sequences.
        for (int v = 0; v < 2; v++) {
            logs();
            Activity a = Robolectric.buildActivity(Activity.class).setup().get();
            ScarAdFactory f = new ScarAdFactory(e -> errs.add(e), v);
            // OooO00o is called with the rewarded handler, OooO0O0 with the interstitial one and
            // OooO0OO with the banner one.
            f.OooO00o(a, new AdRequestConfig("unit", "markup", "placeR", "q", null), new ScarRewardedAdHandler());
            idle();
            // A loaded ad's wrapper is cached under its placement id, here placeR.
            ScarAdWrapperBase w = (ScarAdWrapperBase) f.cache.get("placeR");
            ((ActivityListener) w).onActivityReady(a);
            ((ScarAdLoader) w.adHandler).click();
            ((ScarAdLoader) w.adHandler).dismiss();
            // The six lines must arrive in exactly this order; any reordering of events fails the
            // comparison.
            assertEquals(Arrays.asList("SCAR rewarded loaded", "SCAR rewarded opened", "SCAR rewarded impression",
                "SCAR rewarded rewarded", "SCAR rewarded clicked", "SCAR rewarded closed"), logs());
            f.OooO0O0(a, new AdRequestConfig("unit", "markup", "placeI", "q", null), new ScarInterstitialAdHandler());
            idle();
            w = (ScarAdWrapperBase) f.cache.get("placeI");
            ((ActivityListener) w).onActivityReady(a);
            ((ScarAdLoader) w.adHandler).dismiss();
            assertEquals(Arrays.asList("SCAR interstitial loaded", "SCAR interstitial opened", "SCAR interstitial impression",
                "SCAR interstitial closed"), logs());
        }
    }

    @Test
    public void failedLoadAndShowWithoutAdReportTheirErrors() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ScarAdFactory f = new ScarAdFactory(e -> errs.add(e), 0);
        logs();
        // A null markup makes the load fail, so nothing is cached for placeX.
        f.OooO0O0(a, new AdRequestConfig("unit", null, "placeX", "q", null), new ScarInterstitialAdHandler());
        idle();
        assertNull(f.cache.get("placeX"));
        // get(0) expects at least one logged line; an empty list would throw before the assertion.
        String failed = logs().get(0);
        // The failure line must start with this prefix and mention the missing ad config; the line
        // itself is the assertion message.
        assertTrue(failed, failed.startsWith("SCAR interstitial failed to load: 3") && failed.contains("No ad config."));
        // A wrapper built directly, with nothing loaded, reports through its error callback when
        // asked to show.
        new scar.wrapper.ScarAdWrapper(a, new AdRequestConfig("u", "m", "p", "q", null), null, e -> errs.add(e), 0).onActivityReady(a);
        // errs was empty at the start of this test, so exactly this one error was reported.
        assertEquals(1, errs.size());
        // The message names the placement, p.
        assertEquals("Cannot show ad that is not loaded for placement p",
            ((com.unity3d.scar.adapter.common.uff82uffb7uff80uffb6uff9auffc3uffc2uff93uffb0) errs.get(0)).message);
    }

    @Test
    public void bannerLoadsIntoTheBannerView() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        ScarAdFactory f = new ScarAdFactory(e -> errs.add(e), 0);
        // The banner view's 320 by 50 size matches the width and height passed to the factory.
        BannerView bv = new BannerView(a, "Banner_Android", new UnityBannerSize(320, 50));
        logs();
        f.OooO0OO(a, bv, new AdRequestConfig("unit", "markup", "placeB", "q", null), 320, 50, new ScarBannerAdHandler());
        idle();
        assertEquals(Arrays.asList("SCAR banner loaded", "SCAR banner impression"), logs());
        // The loaded ad is added as the banner view's only child.
        assertEquals(1, bv.getChildCount());
    }

    @Test
    public void variantOneBannerLoadsAndReportsItsEvents() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        // Variant 1 also reports the click, with "clicked" before "opened".
        ScarAdFactory f = new ScarAdFactory(e -> errs.add(e), 1);
        BannerView bv = new BannerView(a, "Banner_Android", new UnityBannerSize(320, 50));
        logs();
        f.OooO0OO(a, bv, new AdRequestConfig("unit", "markup", "placeB", "q", null), 320, 50, new ScarBannerAdHandler());
        idle();
        // The click on the ad view adds the last two expected lines.
        bv.getChildAt(0).performClick();
        assertEquals(Arrays.asList("SCAR banner loaded", "SCAR banner impression", "SCAR banner clicked", "SCAR banner opened"), logs());
    }

    @Test
    public void signalGeneratorReturnsOneSignalPerFormat() {
        ScarSignalGenerator g = new ScarSignalGenerator();
        // requestBuilder is set before any signal is generated, and every generateSignal call
        // below uses it.
        g.requestBuilder = new CacheSource(new AuthError("4.9.2", 4));
        DispatchGroup group = new DispatchGroup();
        AdLoadListener result = new AdLoadListener();
        boolean[] done = {false};
        // Each format enters the group once before its request, so notify fires only after all
        // three calls have left the group.
        for (AdFormat fmt : new AdFormat[] {AdFormat.REWARDED, AdFormat.INTERSTITIAL, AdFormat.BANNER}) {
            group.enter();
            g.generateSignal(RuntimeEnvironment.getApplication(), fmt, group, result);
        }
        group.notify(() -> done[0] = true);
        idle();
        assertTrue(done[0]);
        // One signal per format, three in all.
        assertEquals(3, result.signals.size());
        // Signals are Base64 with flags 0; the decoded JSON names its format.
        assertTrue(new String(Base64.decode((String) result.signals.get("gmaScarBiddingBannerSignal"), 0)).contains("\"format\":\"BANNER\""));
        assertTrue(new String(Base64.decode((String) result.signals.get("gmaScarBiddingRewardedSignal"), 0)).contains("\"format\":\"REWARDED\""));
    }

    @Test
    public void clickThroughOpensViewIntentOrAdActivity() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        OverlayIntentData d = new OverlayIntentData();
        d.url = "https://example.com/landing";
        boolean[] launched = {false};
        d.callback = new OverlayCallback() {
            public void onResultCode(int c) { }
            public void onLaunchResult(boolean l) { launched[0] = l; }
        };
        // handleOpenGmsg returns true and reports success through onLaunchResult when it starts a
        // view intent for the URL.
        assertTrue(AdOverlayHelper.handleOpenGmsg(a, d, null, d.callback));
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertTrue(launched[0]);
        AdOverlayInfoParcel p = new AdOverlayInfoParcel();
        p.OooOo = 1;
        p.OooOoO = new VersionInfoParcel(1, 1, true, false);
        // Started from the application context, so the intent is read from the application's
        // shadow.
        AdOverlayHelper.openAdOverlay(RuntimeEnvironment.getApplication(), p, true);
        Intent j = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.google.android.gms.ads.AdActivity", j.getComponent().getClassName());
    }

    @Test
    public void omidBridgeEvaluatesItsCallsInTheWebView() {
        WebView w = new WebView(RuntimeEnvironment.getApplication());
        // The call is guarded by a check that window.omidBridge is defined. String arguments are
        // quoted, 3 and null appear as they are, and the last argument is inserted raw as JSON.
        JsBridge.instance.callBridge(w, "publishImpressionEvent", "sess", 3, null, "{\"a\":1}");
        assertEquals("if(window.omidBridge!==undefined){omidBridge.publishImpressionEvent(\"sess\",3,null,{\"a\":1})}",
            shadowOf(w).getLastEvaluatedJavascript());
        BaseTask t = new BaseTask("sess");
        t.bridge = new dr(w);
        ExposureListener l = new ExposureListener();
        l.task = t;
        // Registered in the shared registry and removed at the end, so other tests do not see this
        // listener.
        ListenerRegistry.instance.activeListeners.add(l);
        // With notifyEnabled set, onStateChanged pushes the exposure time to each registered
        // listener's task bridge.
        ExposureTimer.instance.notifyEnabled = true;
        ExposureTimer.instance.onStateChanged(true);
        // The evaluated script carries lastExposure as milliseconds inside setLastActivity.
        assertTrue(shadowOf(w).getLastEvaluatedJavascript().contains("omidBridge.setLastActivity(" + ExposureTimer.instance.lastExposure.getTime() + ")"));
        ListenerRegistry.instance.activeListeners.remove(l);
    }

    @Test
    public void appStateTrackerStartsAndStopsTheForegroundTimer() {
        // Reset first, so the check below proves onStateChanged(true) created the handler.
        ForegroundTimer.handler = null;
        AppStateTracker.getInstance().onStateChanged(true);
        assertTrue(ForegroundTimer.handler != null);
        // A false state clears the handler back to null.
        AppStateTracker.getInstance().onStateChanged(false);
        assertNull(ForegroundTimer.handler);
    }
}
