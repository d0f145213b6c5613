/*
 * Process-wide singleton that starts the ads service's settings manager once and hands the
 * resulting adapter status to every listener. initialize queues listeners under lock while a start
 * is in flight and launches the start only when none is running. onInitialized, passed as the
 * completion callback, stores a status snapshot, clears the in-flight flag and notifies the queued
 * listeners outside the lock. A failed start clears the flag so a later initialize can retry, and
 * getInitializationStatus returns the stored status or queries the manager live before completion.
 */
package core;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.internal.ClientApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ads.core.AdsLog;
import checks.Checks;
import config.RequestConfig;

/** Process-wide client of the ads service behind the MobileAds facade. */
public final class MobileAdsClient {
    private static MobileAdsClient instance;

    public final Object lock = new Object();
    public SettingsManager settingsManager;
    public RequestConfig requestConfiguration = new RequestConfig();
    private final List<OnInitializationCompleteListener> listeners = new ArrayList<>();
    /**
     * True from the start of a launch until onInitialized runs or the launch throws; while it is
     * set, further initialize calls only queue their listeners.
     */
    private boolean initializing;
    private InitializationStatus initializationStatus;

    private MobileAdsClient() {
    }

    public static synchronized MobileAdsClient getInstance() {
        if (instance == null) {
            instance = new MobileAdsClient();
        }
        return instance;
    }

    /** Caller holds lock. */
    public void ensureSettingsManager(Context context) {
        if (settingsManager == null) {
            settingsManager = ClientApi.newMobileAdsSettingManager(context.getApplicationContext());
        }
    }

    public void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus done;
        synchronized (lock) {
            done = initializationStatus;
            if (done == null) {
                if (listener != null) {
                    listeners.add(listener);
                }
                // A start is already running, so this listener is answered later by onInitialized
                // along with the others.
                if (initializing) {
                    return;
                }
                initializing = true;
                ensureSettingsManager(context);
                try {
                    settingsManager.initialize(this::onInitialized);
                } catch (RemoteException e) {
                    AdsLog.warn("MobileAdsSettingManager initialization failed", e);
                    // Clearing the flag lets the next initialize try again; listeners queued so
                    // far stay in the list until a later start completes.
                    initializing = false;
                }
                return;
            }
        }
        // Already initialized: the listener is answered at once.
        if (listener != null) {
            listener.onInitializationComplete(done);
        }
    }

    private void onInitialized() {
        InitializationStatus status;
        List<OnInitializationCompleteListener> waiting;
        synchronized (lock) {
            status = statusOf(settingsManager);
            initializationStatus = status;
            initializing = false;
            // Copied and cleared under lock so the listeners run without holding it; a listener
            // that calls initialize again finds the stored status and is answered at once.
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (OnInitializationCompleteListener l : waiting) {
            l.onInitializationComplete(status);
        }
    }

    private static InitializationStatus statusOf(SettingsManager manager) {
        Map<String, AdapterStatus> map;
        try {
            map = manager.getAdapterStatus();
        } catch (RemoteException e) {
            AdsLog.error("Unable to get Initialization status.", e);
            map = Collections.emptyMap();
        }
        // The returned status exposes a read-only view of the map; if the remote call failed, the
        // map is empty.
        Map<String, AdapterStatus> copy = Collections.unmodifiableMap(map);
        return () -> copy;
    }

    public InitializationStatus getInitializationStatus() {
        synchronized (lock) {
            Checks.checkState("MobileAds.initialize() must be called prior to getting initialization status.",
                    settingsManager != null);
            // Before completion nothing is cached, so each call asks the manager afresh.
            return initializationStatus != null ? initializationStatus : statusOf(settingsManager);
        }
    }
}
