/*
 * Starts rewarded, interstitial and banner ad loads, picking one of two wrapper families by the
 * variant fixed at construction. Each entry point builds a wrapper from the context, request
 * config, the shared sdkAd object and config, then attaches a format-specific listener that holds
 * the caller's handler. It then hands the wrapper to AdFetchTask.execute inside a ScriptRunnable
 * or TaskDispatcher. sdkAd must be set before any load, and it is cast to CacheSource when variant
 * is 0 and to TunnelBridge otherwise, so an object of the other type throws ClassCastException.
 */
package scar.factory;

import app.runner.ScriptRunnable;

import android.content.Context;

import com.google.android.gms.ads.AdView;
import com.unity3d.scar.adapter.common.uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a;
import com.unity3d.scar.adapter.common.uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;
import com.unity3d.services.banners.BannerView;

import java.util.concurrent.ConcurrentHashMap;

import app.update.BaseListener;

import app.tunnel.TunnelBridge;

import ads.banner.ScarBannerListener;
import ads.banner.ScarInterstitialAdapter;
import ads.banner.InterstitialLoadBridge;
import ads.banner.ScarRewardedAdapter;

import app.tunnel2.CacheSource;
import ads.listener2.ActivityListener;
import ads.listener2.AdRequestConfig;

import app.tasks3.TaskDispatcher;

import scar.wrapper.ScarAdWrapper;
import scar.wrapper.ScarBannerAdListener;
import scar.wrapper.ScarBannerWrapper;
import scar.wrapper.ScarInterstitialAdWrapper;
import scar.wrapper.ScarRewardedAdWrapper;

import app.tasks.AdFetchTask;

public final class ScarAdFactory implements uff80uffa2uff97uffc2uffc2uffc2uff97uffc2uff9a {

    public BaseListener listener;
    public ActivityListener activityListener;
    /**
     * Assigned from outside after construction and read by every load method; a null value passes
     * either cast and is handed on to the wrapper constructor.
     */
    public Object sdkAd;
    // 0 selects the scar.wrapper implementations, any other value the ads.banner ones
    public final int variant;
    /**
     * Created empty here; as a ConcurrentHashMap it allows access from several threads but rejects
     * null keys and values.
     */
    public final ConcurrentHashMap cache;
    /**
     * Passed unchanged into every wrapper built below; the scar.wrapper classes read adUnitId from
     * it when loading.
     */
    public final uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 config;

    public ScarAdFactory(uffb0uff80uffa5uffacuff9cuff80uff97uffcfuffa2 config, int variant) {
        this.variant = variant;
        this.cache = new ConcurrentHashMap();
        this.config = config;
    }

    /**
     * Rewarded load: the trailing 1 given to ScarAdWrapper makes its loadAd and onActivityReady
     * take the rewarded branch, which casts listener to ScarRewardedAdWrapper, so the listener set
     * below must be that class.
     */
    @Override
    public final void OooO00o(Context context, AdRequestConfig taskDispatcher,
            ScarRewardedAdHandler delayedAdLoad) {
        switch (this.variant) {
            case 0: {
                ScarAdWrapper tunnelBridge =
                        new ScarAdWrapper(
                                context,
                                taskDispatcher,
                                (CacheSource) this.sdkAd,
                                this.config,
                                1);
                // Assigned before execute because ScarAdWrapper.loadAd casts this listener and
                // reads its loadCallback; running the task first would meet a null listener.
                tunnelBridge.listener = new ScarRewardedAdWrapper(delayedAdLoad, tunnelBridge);
                AdFetchTask.execute(
                        new ScriptRunnable(this, tunnelBridge, taskDispatcher, 24, false));
                return;
            }
            default: {
                ScarInterstitialAdapter adWrapper =
                        new ScarInterstitialAdapter(
                                context,
                                taskDispatcher,
                                (TunnelBridge) this.sdkAd,
                                this.config,
                                1);
                adWrapper.listener = new ScarRewardedAdapter(delayedAdLoad, adWrapper);
                AdFetchTask.execute(
                        new ScriptRunnable(this, adWrapper, taskDispatcher, 26, false));
                return;
            }
        }
    }

    /**
     * Interstitial load: the trailing 0 selects ScarAdWrapper's interstitial branch, which loads
     * through ScarAdLoader with the callback of the ScarInterstitialAdWrapper set below.
     */
    @Override
    public final void OooO0O0(Context activity,
            AdRequestConfig taskDispatchers,
            ScarInterstitialAdHandler delayedAdLoad) {
        switch (this.variant) {
            case 0: {
                ScarAdWrapper tunnelBridge =
                        new ScarAdWrapper(
                                activity,
                                taskDispatchers,
                                (CacheSource) this.sdkAd,
                                this.config,
                                0);
                tunnelBridge.listener = new ScarInterstitialAdWrapper(delayedAdLoad, tunnelBridge);
                AdFetchTask.execute(
                        new ScriptRunnable(this, tunnelBridge, taskDispatchers, 23, false));
                return;
            }
            default: {
                ScarInterstitialAdapter adWrapper =
                        new ScarInterstitialAdapter(
                                activity,
                                taskDispatchers,
                                (TunnelBridge) this.sdkAd,
                                this.config,
                                0);
                adWrapper.listener = new InterstitialLoadBridge(delayedAdLoad, adWrapper);
                AdFetchTask.execute(
                        new ScriptRunnable(this, adWrapper, taskDispatchers, 25, false));
                return;
            }
        }
    }

    /**
     * Banner load: the view, size and a new AdView go into wrapper fields that loadAd needs, and
     * if bannerView is null the wrapper's loadAd does nothing.
     */
    @Override
    public final void OooO0OO(
            Context context,
            BannerView bannerView,
            AdRequestConfig taskDispatchers,
            int width,
            int height,
            ScarBannerAdHandler delayedAdLoad) {
        switch (this.variant) {
            case 0: {
                ScarBannerWrapper tunnelBridge =
                        new ScarBannerWrapper(
                                context,
                                taskDispatchers,
                                (CacheSource) this.sdkAd,
                                this.config,
                                1);
                tunnelBridge.bannerView = bannerView;
                tunnelBridge.width = width;
                tunnelBridge.height = height;
                // A new AdView on each call, because loadAd adds it as a child of bannerView and
                // an Android view can have only one parent.
                tunnelBridge.adView = new AdView(context);
                tunnelBridge.listener = new ScarBannerAdListener(delayedAdLoad, tunnelBridge);
                // Kind 18 is the dispatcher's banner load; 8 is another task there.
                AdFetchTask.execute(new TaskDispatcher(tunnelBridge, 18));
                return;
            }
            default: {
                ads.banner.ScarBannerWrapper bannerWrapper =
                        new ads.banner.ScarBannerWrapper(
                                context,
                                taskDispatchers,
                                (TunnelBridge) this.sdkAd,
                                this.config,
                                0);
                bannerWrapper.bannerView = bannerView;
                bannerWrapper.width = width;
                bannerWrapper.height = height;
                bannerWrapper.adView = new AdView(context);
                bannerWrapper.listener = new ScarBannerListener(delayedAdLoad, bannerWrapper);
                // The second wrapper family uses the same task kind as variant 0.
                AdFetchTask.execute(new TaskDispatcher(bannerWrapper, 18));
                return;
            }
        }
    }
}
