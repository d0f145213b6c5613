/*
 * Builds and holds one instance of each measurement component for the process. create makes the
 * core once, using double-checked locking on a volatile field. The constructor builds each
 * component with the core and initializes it before storing it. Getters other than
 * getNameFormatter pass through checkComponent, which throws for a missing or uninitialized
 * component. isReady compares how many BaseSessionState components finished initializing with how
 * many were constructed.
 */
package app.prefs;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import appset.internal.FlagValueProvider;
import component.ComponentBase;
import config.Settings;
import java.util.concurrent.atomic.AtomicInteger;

// Shared core of measurement: the context, the clock and the components every part reaches.
public final class AppContext2 {
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built core.
     */
    public static volatile AppContext2 instance;
    public final Context context;
    public final Settings settings = new Settings() {
    };
    public final MeasurementContext config;
    public final ServiceLogger logger;
    public final AppConfigRef worker;
    public final Measurement eventManager;
    public final NameMapper nameFormatter;
    public final DeviceInfo deviceInfo;
    public final VersionInfo versionInfo;
    public FlagValueProvider scheduler;
    // Client-side parts, set by the client when it runs in this process.
    public EventSink eventSink;
    public ScreenTracker screenTracker;
    public ActivityTracker activityTracker;
    public TimedTask timedTask;
    public TimedTask pendingTask;
    public MeasurementManager service;
    /**
     * Raised by each BaseSessionState constructor; readyCount is raised by each initialize that
     * succeeds.
     */
    public int refCount;
    public final AtomicInteger readyCount = new AtomicInteger();

    /**
     * Order matters: a component that reads another field of this core while it initializes sees
     * null for any component created after it.
     */
    private AppContext2(Context context) {
        this.context = context;
        this.config = new MeasurementContext(this);
        ServiceLogger logger = new ServiceLogger(this);
        logger.initialize();
        this.logger = logger;
        AppConfigRef worker = new AppConfigRef(this);
        worker.initialize();
        this.worker = worker;
        Measurement eventManager = new Measurement(this);
        eventManager.initialize();
        this.eventManager = eventManager;
        this.nameFormatter = new NameMapper(this);
        DeviceInfo deviceInfo = new DeviceInfo(this);
        deviceInfo.initialize();
        this.deviceInfo = deviceInfo;
        VersionInfo versionInfo = new VersionInfo(this);
        versionInfo.initialize();
        this.versionInfo = versionInfo;
        MeasurementManager service = new MeasurementManager(this);
        service.initialize();
        this.service = service;
        // The client's parts: this process logs its own events, screens and engagement.
        EventSink eventSink = new EventSink(this);
        eventSink.initialize();
        this.eventSink = eventSink;
        ScreenTracker screenTracker = new ScreenTracker(this);
        screenTracker.initialize();
        this.screenTracker = screenTracker;
        ((Application) context).registerActivityLifecycleCallbacks(screenTracker);
        ActivityTracker activityTracker = new ActivityTracker(this);
        activityTracker.initialize();
        this.activityTracker = activityTracker;
        TimedTask timedTask = new TimedTask(this);
        timedTask.initialize();
        this.timedTask = timedTask;
        TimedTask pendingTask = new TimedTask(this);
        pendingTask.initialize();
        this.pendingTask = pendingTask;
    }

    // One core per process; later callers get the first one.
    public static AppContext2 create(Context context, Bundle params, Long startTime) {
        if (instance == null) {
            synchronized (AppContext2.class) {
                if (instance == null) {
                    // The application context is preferred, so the core outlives whichever
                    // component first asked for it.
                    instance = new AppContext2(context.getApplicationContext() != null ? context.getApplicationContext() : context);
                }
            }
        }
        return instance;
    }

    public static void checkComponent(ComponentBase component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
        // Components of any other type pass as soon as they are non-null.
        if (component instanceof RewardItemParcel && !((RewardItemParcel) component).initialized
                || component instanceof BaseSessionState && !((BaseSessionState) component).initialized) {
            throw new IllegalStateException("Component not initialized: " + component.getClass());
        }
    }

    public final ComponentBase getComponent() {
        checkComponent(this.worker);
        return this.worker;
    }

    /**
     * Unlike the other getters, this returns the field without calling checkComponent.
     */
    public final NameMapper getNameFormatter() {
        return this.nameFormatter;
    }

    public final DeviceInfo getDeviceInfo() {
        checkComponent(this.deviceInfo);
        return this.deviceInfo;
    }

    public final VersionInfo getVersionInfo() {
        checkComponent(this.versionInfo);
        return this.versionInfo;
    }

    public final MeasurementManager getService() {
        checkComponent(this.service);
        return this.service;
    }

    // This app has no switch that turns measurement off.
    public final boolean isEnabled() {
        return true;
    }

    public final boolean isReady() {
        // For example, three components constructed and two initialized gives 2 != 3, so false; a
        // component whose doInitialize returned true keeps this false.
        return this.readyCount.get() == this.refCount;
    }

    public final boolean isTestEnvironment() {
        return false;
    }
}
