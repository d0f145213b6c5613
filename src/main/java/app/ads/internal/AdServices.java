package app.ads.internal;

import android.os.Build;

import com.google.android.gms.internal.ads.L4;
import com.google.android.gms.internal.ads.Sb;
import com.google.android.gms.internal.ads.Um;
import com.google.android.gms.internal.ads.Vb;
import com.google.android.gms.internal.ads.Zc;
import com.google.android.gms.internal.ads.i6;
import com.google.android.gms.internal.ads.jr;
import com.google.android.gms.internal.ads.oc;
import com.google.android.gms.internal.ads.th;
import com.google.android.gms.internal.ads.uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6;
import com.google.android.gms.internal.measurement.V;

import app.slot.AdSlotState;

import app.ads2.ConfigStore;
import app.ads2.ScaleState;
import app.ads2.IntentLauncher;
import app.ads2.BaseAdView;
import app.ads2.ContextHelper;
import app.ads2.AccountAccessorProxy;
import app.ads2.OverlayHelperApi30;
import app.overlay.AdOverlayHelper;
import app.tunnel2.CacheSource;
import app.response.AdResponse;

/**
 * Holds one instance of each ad service. Every field is final and set once in the constructor, so
 * none can be swapped afterwards.
 */
public final class AdServices {
    /**
     * Created eagerly when the class loads, so the SDK level check below runs on first access to
     * AdServices.
     */
    public static final AdServices INSTANCE = new AdServices();

    public final IntentLauncher requestConfig;
    public final AdOverlayHelper primaryQueue;
    public final AdOverlayHelper secondaryQueue;
    public final AdOverlayHelper tertiaryQueue;

    public final i6 taskScheduler;
    public final V tokenStore;
    public final oc eventLogger;
    public final ScaleState displaySettings;
    public final L4 loadMonitor;
    public final app.ads2.ScaleState defaultDisplayConfig;
    public final uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 timingRecord;
    public final i6 idleGate;
    public final ConfigStore clockSource;
    public final Um throttle;
    public final i6 retryPolicy;
    public final Sb pendingRequests;
    public final AdResponse networkMonitor;
    public final AdSlotState adSlotState;
    public final AdOverlayHelper bannerQueue;
    public final jr eventDispatcher;
    public final CacheSource batchBuffer;
    public final i6 frameTracker;
    public final th viewabilityChecker;
    public final Vb mediaCache;
    public final Zc sessionStore;
    public final i6 connectionPool;

    public AdServices() {
        AdOverlayHelper primary = new AdOverlayHelper(25);
        AdOverlayHelper secondary = new AdOverlayHelper(28);
        IntentLauncher rConfig = new IntentLauncher();
        i6 scheduler = new i6(24);
        // The checks run from the highest level down and the first match wins, so reordering them
        // would let an older helper shadow a newer one. Below 24 the base AdOverlayHelper is used,
        // and every variant gets the same argument 29.
        int sdkInt = Build.VERSION.SDK_INT;
        // Pick the platform-specific helper for the running SDK level
        AdOverlayHelper tertiary = sdkInt >= 30 ? new OverlayHelperApi30(29)
                : sdkInt >= 28 ? new AccountAccessorProxy(29)
                : sdkInt >= 26 ? new ContextHelper(29)
                : sdkInt >= 24 ? new BaseAdView(29)
                : new AdOverlayHelper(29);

        V tokens = new V(1);
        oc logger = new oc();
        ScaleState display = new ScaleState();
        // Starts disabled at a scale of 1.0, so nothing is scaled until these are changed.
        display.enabled = false;
        display.scale = 1.0f;
        L4 monitor = new L4(0);
        // This is the shared ScaleState.INSTANCE, not a new object like displaySettings, so
        // changes made through it reach every holder of that instance.
        app.ads2.ScaleState defaultDisplay = app.ads2.ScaleState.INSTANCE;
        uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6 timing = new uffc3uffa9uff93uff80uffc3uffb7uffb6uffc2uffb7uffb6(7, false);
        timing.OooOOOO = 0L;
        i6 idle = new i6(0);
        ConfigStore clock = new ConfigStore();
        Um um = new Um(18);
        i6 retry = new i6(17);
        Sb pending = new Sb(4);
        AdSlotState slotState = new AdSlotState();
        // The slot starts empty: no ad, request, listener or callback, and not loaded.
        slotState.currentAd = null;
        slotState.loaded = false;
        slotState.request = null;
        slotState.listener = null;
        slotState.callback = null;
        AdResponse response = new AdResponse();
        AdOverlayHelper banner = new AdOverlayHelper(26);
        i6 frames = new i6(9);
        CacheSource buffer = new CacheSource(8);
        th viewability = new th(18);
        Vb media = new Vb();
        jr dispatcher = new jr();
        Zc session = new Zc();
        i6 pool = new i6(19);

        // All objects are built before any field is assigned, and each final field receives
        // exactly one value.
        primaryQueue = primary;
        secondaryQueue = secondary;
        requestConfig = rConfig;
        taskScheduler = scheduler;
        tertiaryQueue = tertiary;
        tokenStore = tokens;
        eventLogger = logger;
        displaySettings = display;
        loadMonitor = monitor;
        defaultDisplayConfig = defaultDisplay;
        timingRecord = timing;
        idleGate = idle;
        clockSource = clock;
        throttle = um;
        retryPolicy = retry;
        pendingRequests = pending;
        networkMonitor = response;
        adSlotState = slotState;
        bannerQueue = banner;
        frameTracker = frames;
        batchBuffer = buffer;
        viewabilityChecker = viewability;
        mediaCache = media;
        eventDispatcher = dispatcher;
        sessionStore = session;
        connectionPool = pool;
    }
}
