// Stand-in for the Mobile Ads service (the ads module's ClientApi and its settings manager): no
// network and no mediation adapters; initialization completes on the main looper with the SDK READY.
package com.google.android.gms.ads.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.internal.ads.n9;
import com.google.android.gms.internal.ads.tk;

import java.util.Collections;
import java.util.Map;

import core.SettingsManager;
import app.ads.ObjectWrapper;
import app.ads.client.AdSize;
import app.ads.internal.SearchAdView;
import ads.core.VersionInfoParcel;

public final class ClientApi implements SettingsManager {
    private volatile boolean initialized;

    private ClientApi() {
    }

    public static SettingsManager newMobileAdsSettingManager(Context context) {
        return new ClientApi();
    }

    @Override
    public void initialize(Runnable onComplete) {
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            onComplete.run();
        });
    }

    @Override
    public Map<String, AdapterStatus> getAdapterStatus() {
        AdapterStatus.State state = initialized ? AdapterStatus.State.READY : AdapterStatus.State.NOT_READY;
        AdapterStatus status = new AdapterStatus() {
            @Override
            public State getInitializationState() {
                return state;
            }

            @Override
            public String getDescription() {
                return "";
            }

            @Override
            public int getLatency() {
                return 0;
            }
        };
        return Collections.singletonMap("com.google.android.gms.ads.MobileAds", status);
    }

    @Override
    public void disableMediationAdapterInitialization() {
    }

    @Override
    public String getVersionString() {
        return "afma-sdk-a-v241806000.241806000.0";
    }

    @Override
    public void openAdInspector(tk listener) {
    }

    @Override
    public void openDebugMenu(String adUnitId, ObjectWrapper context) {
    }

    @Override
    public void setAppMuted(boolean muted) {
    }

    @Override
    public void setAppVolume(float volume) {
    }

    @Override
    public void setPlugin(String plugin) {
    }

    @Override
    public void registerRtbAdapter(String className) {
    }

    @Override
    public void setPublisherFirstPartyIdEnabled(boolean enabled) {
    }

    // The in-process client of the SDK's service calls (AdServiceCall.clientApi).
    public static ClientApi create() {
        return new ClientApi();
    }

    // Search ads are built in process by the SDK's own view; with no network there are no offline
    // pings: null sends the SDK on to the remote module, then to its local fallback.
    public Object createSearchAdManager(ObjectWrapper context, AdSize adSize, String query, int version) {
        return new SearchAdView((Context) ObjectWrapper.unwrap(context), adSize, query,
                new VersionInfoParcel(241806000, version, true, false));
    }

    public Object createOfflineUtils(ObjectWrapper context, n9 adapterCreator, int version) {
        return null;
    }
}
