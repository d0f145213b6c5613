/*
 * Shows search ads in a WebView. The constructor fills part of a shared AdRequestParams
 * (application context, ad unit ID, an empty sorted parameter map, and a package-plus-version
 * string) and sets up a JavaScript-enabled WebView at zero height. handleMissingPlayServices adds
 * the request's size and publisher extras to the same params and starts an AdFetchTask, and
 * getBaseUrl and getAdUrl build the page address from those params. destroy cancels both tasks and
 * nulls webView, after which setHeight does nothing and handleMissingPlayServices fails its
 * non-null check. Many interface methods throw IllegalStateException or return fixed values.
 */
package app.ads.internal;

import app.ui.compat.AdRequestParams;
import app.ui.compat.TouchListener;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.internal.ads.F4;
import com.google.android.gms.internal.ads.Tq;
import com.google.android.gms.internal.ads.jb;
import com.google.android.gms.internal.ads.m3;
import com.google.android.gms.internal.ads.o6;
import com.google.android.gms.internal.ads.v6;
import com.google.android.gms.internal.ads.vc;
import com.evnelio.vpn.AdFetchTask;

import java.util.Map;
import java.util.TreeMap;

import ads.core.AdsLog;
import ads.core.VersionInfoParcel;
import app.ads.client.AdEventListener;
import app.ads.client.AdLoadCallback;
import app.ads.client.AdRequestParcel;
import app.ads.client.AdSize;
import app.event.AppEventCallback;
import app.ads.client.AppEventListener;
import app.ads.client.BaseAdView;
import app.ads.client.BaseComponent;
import app.ads.client.FlagsParcel;
import app.ads.client.MediationListener;
import app.ads.client.PaidEventListener;
import app.ads.client.ParcelableInt;
import app.ads.client.ResponseInfo;
import app.ads.client.VideoController;
import app.common.Preconditions;
import app.executor.ExecutableFuture;
import app.holder.CacheProvider;
import app.update.BaseListener;
import app.ads.AdFrame;
import app.ads.ObjectWrapper;
import app.util.MessageFormatter;

/** The provider of Google search ads. */
public final class SearchAdView extends BaseAdView {
    public final Context context;
    public final VersionInfoParcel adConfig;
    public final AdSize adSize;
    /**
     * Created in the constructor and cancelled in destroy.
     */
    public final ExecutableFuture pendingTask;
    /**
     * Stays null until handleMissingPlayServices starts a fetch, which is why destroy checks it
     * before cancelling.
     */
    public AsyncTask fetchTask;
    /**
     * Set to null by destroy, so code that runs later must handle a null view.
     */
    public WebView webView;

    /**
     * Filled in two stages: the constructor sets context, ad unit and version, and each request
     * adds size, host and extra parameters.
     */
    public final AdRequestParams requestParams;
    public AdEventListener adListener;
    /**
     * When set, adds an "ms" value to the ad URL; otherwise that parameter is left out.
     */
    public m3 mediationLoader;

    public SearchAdView(Context context, AdSize adSize, String adUnitId, VersionInfoParcel versionInfo) {
        this.context = context;
        this.adConfig = versionInfo;
        this.adSize = adSize;
        this.webView = new WebView(context);
        // Binds a TaskCallable to this view and keeps the resulting future so destroy can cancel
        // it.
        this.pendingTask = vc.OooO00o.OooO0O0(new TaskCallable(this, 0));
        AdRequestParams params = new AdRequestParams();
        params.applicationContext = context.getApplicationContext();
        params.adUnitId = adUnitId;
        // A TreeMap means getAdUrl appends these parameters in key order, so the same inputs
        // always give the same URL.
        params.parameters = new TreeMap<String, String>();
        String packageName = context.getPackageName();
        try {
            // Appends the installed versionName, so a package "app.demo" at version "3.4" is
            // reported as "app.demo-3.4".
            packageName = String.valueOf(packageName).concat("-" + CacheProvider.getCache(context).getPackageInfo(0, context.getPackageName()).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            AdsLog.error("Unable to get package version name for reporting", e);
            // If the package lookup fails, the suffix is "-missing", giving "app.demo-missing".
            packageName = String.valueOf(packageName).concat("-missing");
        }
        params.appVersion = packageName;
        this.requestParams = params;
        // Must follow the WebView's creation, because setHeight returns early when webView is
        // null; -1 is MATCH_PARENT, so the view starts full width and zero height.
        setHeight(0);
        this.webView.setVerticalScrollBarEnabled(false);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.setWebViewClient(new Tq(this, 1));
        this.webView.setOnTouchListener(new TouchListener(this, 1));
    }

    /**
     * Like many overrides in this class, it throws on any call, so callers fail at once instead of
     * getting a silent no-op.
     */
    @Override
    public void show() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public AdFrame getAdValue() {
        // Fails when called off the main thread; otherwise it wraps the current WebView for the
        // caller.
        Preconditions.checkMainThread("getAdFrame must be called on the main UI thread.");
        return new ObjectWrapper(webView);
    }

    @Override
    public String getRequestId() {
        return null;
    }

    @Override
    public String getAdUnitId() {
        throw new IllegalStateException("getAdUnitId not implemented");
    }

    @Override
    public AdEventListener getAdSettings() {
        throw new IllegalStateException("getIAdListener not implemented");
    }

    @Override
    public AppEventListener getAdError() {
        throw new IllegalStateException("getIAppEventListener not implemented");
    }

    @Override
    public AdSize getResponseInfo() {
        // Returns the size fixed at construction.
        return adSize;
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public boolean isLoaded() {
        return false;
    }

    @Override
    public String getMediationAdapterClassName() {
        return null;
    }

    @Override
    public void clearCache() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void reset() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void destroy() {
        Preconditions.checkMainThread("destroy must be called on the main UI thread.");
        // The fetch task only exists once an ad has been requested
        if (this.fetchTask != null) {
            this.fetchTask.cancel(true);
        }
        // Passes false, whereas fetchTask is cancelled with true, which for an AsyncTask may
        // interrupt its background thread.
        this.pendingTask.cancel(false);
        this.webView.destroy();
        // Nulling the view marks it torn down: setHeight then returns early, and
        // handleMissingPlayServices fails its non-null check.
        this.webView = null;
    }

    public String getBaseUrl() {
        String host = (String) this.requestParams.host;
        return MessageFormatter.buildUrl(
            "https://", true == TextUtils.isEmpty(host) ? "www.google.com" : host,
            (String) v6.OooO0Oo.OooOo00());
    }

    /** The page to load: the base URL, then the request's parameters and click signals after "#". */
    public String getAdUrl() {
        Uri.Builder builder = new Uri.Builder();
        // With size "shoes", publisher "pub", version "app.demo-3.4" and one parameter channel=a,
        // the encoded result is "query=shoes&pubId=pub&mappver=app.demo-3.4&channel=a".
        builder.appendQueryParameter("query", (String) requestParams.sizeString);
        builder.appendQueryParameter("pubId", (String) requestParams.adUnitId);
        builder.appendQueryParameter("mappver", (String) requestParams.appVersion);
        for (Map.Entry<String, String> e : ((TreeMap<String, String>) requestParams.parameters).entrySet()) {
            builder.appendQueryParameter(e.getKey(), e.getValue());
        }
        if (mediationLoader != null) {
            builder.appendQueryParameter("ms", mediationLoader.signals.OooO0OO(context));
        }
        // The parameters go after "#" as a URL fragment, so they reach the page itself but are not
        // sent in the HTTP request.
        return getBaseUrl() + "#" + builder.build().getEncodedQuery();
    }

    @Override
    public void preload() {
        throw new IllegalStateException("Unused method");
    }

    public void setHeight(int heightInPixels) {
        if (webView == null) {
            return;
        }
        // Width -1 is MATCH_PARENT; only the height changes between calls.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, heightInPixels);
        webView.setLayoutParams(layoutParams);
    }

    @Override
    public void dismiss() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setMuted(boolean enabled) {
    }

    @Override
    public void setDebugMode(boolean autoPlay) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void onAdClicked() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setAdMetadataListener(o6 videoOpts) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setVideoController(jb adOpts) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setAdStateCallback(F4 listener) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setAppEventListener(AdFrame adFrame) {
    }

    @Override
    public void setListener(AdEventListener adListener) {
        // Of the setters here, only this one keeps its argument; the others either ignore it or
        // throw.
        this.adListener = adListener;
    }

    @Override
    public void setAdOptions(AppEventListener appEventListener) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setOmidConfig(AdSize adSize) {
        // Throws whatever argument is passed; the size can only be given to the constructor.
        throw new IllegalStateException("AdSize must be set before initialization");
    }

    @Override
    public void setUserConsent(BaseComponent component) {
    }

    @Override
    public void setRequestConfiguration(MediationListener mediationListener) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setContentUrl(AppEventCallback callback) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void onAdImpression() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void release() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setAdInspectorListener(FlagsParcel flags) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setPaidEventListener(PaidEventListener paidEventListener) {
    }

    /**
     * Always false, like isEnabled and isLoaded; nothing in this class changes these answers.
     */
    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public ResponseInfo getAdInfo() {
        return null;
    }

    @Override
    public VideoController getAdapterStatus() {
        return null;
    }

    @Override
    public Bundle getExtras() {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public void setCallback(ParcelableInt listener) {
        throw new IllegalStateException("Unused method");
    }

    @Override
    public boolean handleMissingPlayServices(AdRequestParcel request) {
        Preconditions.checkNotNull(webView, "This Search Ad has already been torn down");
        AdRequestParams params = this.requestParams;
        // This size value is later sent as the "query" parameter in getAdUrl.
        params.sizeString = request.adSize.value;
        Bundle args = request.publisherExtras;
        // Only extras stored under the AdMobAdapter class name are read; without them the host and
        // parameter map are left as they are.
        Bundle bundle =
            args != null ? args.getBundle(AdMobAdapter.class.getName()) : null;
        if (bundle != null) {
            // The extras key whose name matches this value sets the host that getBaseUrl uses.
            String str = (String) v6.OooO0OO.OooOo00();
            // A key such as "csa_channel" is stored as "channel" once its four-character prefix is
            // removed; other keys are ignored, and "SDKVersion" is added afterwards.
            for (String key : bundle.keySet()) {
                if (str.equals(key)) {
                    params.host = (String) bundle.getString(key);
                } else if (key.startsWith("csa_")) {
                    ((TreeMap) params.parameters).put(key.substring(4), bundle.getString(key));
                }
            }
            ((TreeMap) params.parameters).put("SDKVersion", adConfig.versionName);
            // When this flag is on, fetched extras are added last and stringified with toString,
            // so they replace any earlier entry with the same key.
            if (((Boolean) v6.OooO00o.OooOo00()).booleanValue()) {
                String flagValue = (String) v6.OooO0O0.OooOo00();
                BaseBundle bundle2 = BaseListener.fetchExtras((Context) params.applicationContext, flagValue);
                for (String key : bundle2.keySet()) {
                    ((TreeMap) params.parameters).put(key, bundle2.get(key).toString());
                }
            }
        }
        // Runs the fetch with no arguments and keeps the task so destroy can cancel it.
        fetchTask = new AdFetchTask(this, 1).execute(new Void[0]);
        // Returns true whenever the precondition passes, whatever the extras contain.
        return true;
    }

    @Override
    public void onAdLoadFailed(AdRequestParcel request, AdLoadCallback callback) {
    }

    @Override
    public void pause() {
        // Only checks the calling thread; the WebView itself is not paused.
        Preconditions.checkMainThread("pause must be called on the main UI thread.");
    }

    @Override
    public void resume() {
        Preconditions.checkMainThread("resume must be called on the main UI thread.");
    }

}
