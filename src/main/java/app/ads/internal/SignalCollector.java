/*
 * Forwards each call of the k3 interface to one of two delegate objects, held in localSignals and
 * remoteSignals and built once by run(). The constructor reads feature flags to choose mode 1 or
 * 2, then runs run() either on an executor or inline. run() builds the delegates, drops to mode 1
 * on failure, and finally opens initLatch. Methods that return strings wait on that latch first.
 * Event calls that find no delegate yet are queued and replayed by flushQueuedEvents before the
 * next forwarded call.
 */
package app.ads.internal;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.gms.internal.ads.Dr;
import com.google.android.gms.internal.ads.W3;
import com.google.android.gms.internal.ads.a4;
import com.google.android.gms.internal.ads.d6;
import com.google.android.gms.internal.ads.fa;
import com.google.android.gms.internal.ads.fr;
import com.google.android.gms.internal.ads.g6;
import com.google.android.gms.internal.ads.i3;
import com.google.android.gms.internal.ads.k3;
import com.google.android.gms.internal.ads.l3;
import com.google.android.gms.internal.ads.uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2;
import com.google.android.gms.internal.ads.vc;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import ads.core.AdSizeUtils;
import ads.core.AdsLog;
import ads.core.VersionInfoParcel;

import app.ads.client.AdSizeConstants;
import app.ads.client.CustomTabsConfig;

import app.ads2.IntentLauncher;

import app.ads.NativeAdWrapper;

/**
 * Implements Runnable so that run() serves as the one-time initializer, and k3 so that each k3
 * method can be passed on to the active delegate.
 */
public final class SignalCollector implements Runnable, k3 {

    /**
     * context and adConfig are set to null in run()'s finally block, so they can be read only
     * during initialization; appContext and originalConfig keep the same references afterwards.
     */
    public Context context;
    public VersionInfoParcel adConfig;
    public final Context appContext;
    public final VersionInfoParcel originalConfig;

    /**
     * Holds Object[] entries: length 1 for a MotionEvent, length 3 for three Integers. Being a
     * Vector, each add locks the vector, and flushQueuedEvents locks on the same object.
     */
    public final Vector queuedEvents = new Vector();
    /**
     * Both references stay null until run() or initLocalSignals sets them; getActiveSignals reads
     * them from any thread.
     */
    public final AtomicReference localSignals = new AtomicReference();
    public final AtomicReference remoteSignals = new AtomicReference();
    /**
     * Count of one, released only in run()'s finally block, so waiters in awaitInit are freed even
     * when initialization throws.
     */
    public final CountDownLatch initLatch = new CountDownLatch(1);

    /**
     * Cached pool shared with the factory built below and used by run() for the fa worker.
     */
    public final ExecutorService executor;
    public final boolean signalsEnabled;
    public final fr collectorFactory;

    /**
     * When usePcam is true and pcamCheckPassed is false, both run() and getActiveSignals treat the
     * mode as 1, whatever signalMode holds.
     */
    public final boolean usePcam;
    public boolean pcamCheckPassed;
    /**
     * When true, run() checks the remote delegate right after creating it and falls back to mode 1
     * if it reports false.
     */
    public final boolean retryOnFailure;

    /**
     * Starts as 1 or 2 from a flag; run() may lower it to 1, after which getActiveSignals returns
     * the local delegate.
     */
    public int signalMode;

    public SignalCollector(Context context, VersionInfoParcel adConfig) {
        this.context = context;
        this.appContext = context;

        this.adConfig = adConfig;
        this.originalConfig = adConfig;

        this.executor = Executors.newCachedThreadPool();
        this.signalsEnabled = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o000o0oO);
        this.collectorFactory = fr.OooO00o(context, executor, signalsEnabled);

        this.usePcam = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o000o0Oo);
        this.retryOnFailure = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o000o0oo);

        if (((Boolean) CustomTabsConfig.instance.flags.getValue(g6.o000o0o)).booleanValue())
            this.signalMode = 2;
        else
            this.signalMode = 1;

        // With flag g6.o00O0o set, the pcam check is deferred to the start of run() instead of
        // running here.
        if (!((Boolean) CustomTabsConfig.instance.flags.getValue(g6.o00O0o)).booleanValue())
            this.pcamCheckPassed = isPcamReady();

        // With this flag set, initialization is always handed to vc.OooO00o, even off the main
        // thread, and the looper check below is skipped.
        if (((Boolean) CustomTabsConfig.instance.flags.getValue(g6.o00O0Ooo)).booleanValue()) {
            vc.OooO00o.execute(this);
            return;
        }
        // Off the main thread run() executes inline, so the latch is already open when the
        // constructor returns.
        AdSizeUtils utils = AdSizeConstants.UTILS.INSTANCE;
        // Initialization is moved off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper())
            vc.OooO00o.execute(this);
        else
            run();
    }

    // Checks that the cached pcam.jar and pcbc files exist and reports the outcome code.
    public final boolean isPcamReady() {
        Context context = this.context;
        NativeAdWrapper adAccessor = new NativeAdWrapper(this, 10);
        W3 defaults = uffb0uff93uffa3uffc3uffa3uffaeuffcfuff9auffc2uffc2.OooOoO(context, collectorFactory);
        d6 debugKey = g6.o000o0o0;
        CustomTabsConfig.Flags flags = CustomTabsConfig.instance.flags;
        boolean debug = ((Boolean) flags.getValue(debugKey)).booleanValue();
        Dr pcam = new Dr(context, defaults, adAccessor, debug);
        // Each outcome code below is reported with this start time.
        long start = System.currentTimeMillis();
        // Locks on a static Dr object, so checks from separate instances do not overlap.
        synchronized (Dr.OooOOoo){
            // Each failing step reports its own code and returns false: 4025 for no metadata, 4026
            // for a missing pcam.jar, 4027 for a missing pcbc; success reports 5019.
            a4 metadata = pcam.OooO0oO(1);
            if (metadata == null){
                pcam.OooO0o(4025, start);
                return false;
            }
            File resolvedFolder = pcam.OooO0Oo(metadata.Oooo00o());
            File pcamJar = new File(resolvedFolder, "pcam.jar");
            if (!pcamJar.exists()){
                pcam.OooO0o(4026, start);
                return false;
            }
            File buffer = new File(resolvedFolder, "pcbc");
            if (!buffer.exists()){
                pcam.OooO0o(4027, start);
                return false;
            }
            pcam.OooO0o(5019, start);
            return true;
        }
    }

    /**
     * Does not wait on the latch or queue anything; before a delegate exists the view is simply
     * dropped.
     */
    @Override
    public final void OooO00o(View view) {
        k3 active = getActiveSignals();
        if (active != null)
            active.OooO00o(view);
    }

    @Override
    public final void OooO0O0(StackTraceElement[] stackTraceElements) {
        if (awaitInit()) {
            k3 active = getActiveSignals();
            if (active != null)
                active.OooO0O0(stackTraceElements);
        }
    }

    /**
     * Returns an empty string if interrupted or if no delegate exists. Queued events are replayed
     * first, so the delegate sees them before building its string, and the application context is
     * preferred when one exists.
     */
    @Override
    public final String OooO0OO(Context context) {
        String result = "";
        if (awaitInit()) {
            k3 active = getActiveSignals();
            if (active != null) {
                flushQueuedEvents();
                Context appCtx = context.getApplicationContext();
                if (appCtx != null)
                    context = appCtx;
                result = active.OooO0OO(context);
            }
        }
        return result;
    }

    /**
     * Before initialization, a call such as (1, 10, 20) is stored as {1, 10, 20} and later
     * replayed through OooO0Oo; flushing before forwarding keeps queued events ahead of newer
     * ones.
     */
    @Override
    public final void OooO0Oo(int urlType, int x, int y) {
        k3 active = getActiveSignals();
        if (active != null) {
            flushQueuedEvents();
            active.OooO0Oo(urlType, x, y);
        } else {
            queuedEvents.add(new Object[]{
                    Integer.valueOf(urlType),
                    Integer.valueOf(x),
                    Integer.valueOf(y)
            });
        }
    }

    @Override
    public final void OooO0o(MotionEvent motionEvent) {
        k3 active = getActiveSignals();
        if (active != null) {
            flushQueuedEvents();
            active.OooO0o(motionEvent);
        } else {
            queuedEvents.add(new Object[]{motionEvent});
        }
    }

    /**
     * When flag g6.o0OOoOo is set the view is tracked with code 4 before the delegate is asked;
     * the result stays empty if no delegate exists.
     */
    @Override
    public final String OooO0o0(Context ctx, String clickUrl, View view, Activity activity) {
        String result = "";
        if (awaitInit()) {
            k3 active = getActiveSignals();
            Boolean trackView = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o0OOoOo);
            if (trackView.booleanValue()) {
                IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
                IntentLauncher.track(view, 4);
            }
            if (active != null) {
                flushQueuedEvents();
                Context appCtx = ctx.getApplicationContext();
                if (appCtx != null)
                    ctx = appCtx;
                result = active.OooO0o0(ctx, clickUrl, view, activity);
            }
        }
        return result;
    }

    @Override
    public final String OooO0oO(Context appContext, View view, Activity activity) {
        String result = "";
        // Flag g6.o0OOoOo0 only decides whether to wait for initialization; unlike OooO0o0,
        // neither branch replays queued events, and both track the view with code 2.
        Boolean trackDialog = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o0OOoOo0);
        if (trackDialog.booleanValue()) {
            if (awaitInit()) {
                k3 active = getActiveSignals();
                Boolean trackView = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o0OOoOo);
                if (trackView.booleanValue()) {
                    IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
                    IntentLauncher.track(view, 2);
                }
                if (active != null)
                    result = active.OooO0oO(appContext, view, activity);
            }
        } else {
            k3 active = getActiveSignals();
            Boolean trackView = (Boolean) CustomTabsConfig.instance.flags.getValue(g6.o0OOoOo);
            if (trackView.booleanValue()) {
                IntentLauncher launcher = AdServices.INSTANCE.requestConfig;
                IntentLauncher.track(view, 2);
            }
            if (active != null)
                result = active.OooO0oO(appContext, view, activity);
        }
        return result;
    }

    /**
     * Same as OooO0o0 with no Activity.
     */
    @Override
    public final String OooO0oo(Context context, String parameter, View view) {
        return OooO0o0(context, parameter, view, null);
    }

    /**
     * Blocks until run() has opened the latch; returns false only when the thread is interrupted,
     * which callers treat as no delegate.
     */
    public final boolean awaitInit() {
        try {
            initLatch.await();
            return true;
        } catch (InterruptedException err) {
            AdsLog.warn("Interrupted during GADSignals creation.", err);
            return false;
        }
    }

    // Mode 2 selects the remote signals, any other mode the local ones; an unpassed pcam check forces mode 1.
    public final k3 getActiveSignals() {
        // Recomputed on each call, so a later change to signalMode or pcamCheckPassed takes effect
        // at once.
        int effectiveMode;
        if (usePcam && !pcamCheckPassed)
            effectiveMode = 1;
        else
            effectiveMode = signalMode;

        // Example: usePcam true, pcamCheckPassed false and signalMode 2 give effectiveMode 1, so
        // localSignals is read.
        boolean modeIsRemote = effectiveMode == 2;
        return (k3) (modeIsRemote ? remoteSignals : localSignals).get();
    }

    // Replays events queued before the signals were ready.
    public final void flushQueuedEvents() {
        Vector pending = queuedEvents;
        k3 active = getActiveSignals();
        // Holding the vector's lock blocks concurrent adds during replay. With no delegate nothing
        // is replayed or cleared.
        synchronized (pending) {
            if (!pending.isEmpty() && active != null) {
                Iterator it = pending.iterator();
                while (it.hasNext()) {
                    Object[] args = (Object[]) it.next();
                    int argCount = args.length;
                    if (argCount == 1) {
                        active.OooO0o((MotionEvent) args[0]);
                    } else if (argCount == 3) {
                        Integer a0 = (Integer) args[0];
                        Integer a1 = (Integer) args[1];
                        Integer a2 = (Integer) args[2];
                        active.OooO0Oo(a0, a1, a2);
                    }
                }
                // Cleared after replay so no event is delivered twice; entries of any other length
                // are discarded here too.
                pending.clear();
            }
        }
    }

    @Override
    public final void run() {
        // try/finally makes sure the latch opens even if a step below throws.
        try {
            if (((Boolean) CustomTabsConfig.instance.flags.getValue(g6.o00O0o)).booleanValue())
                pcamCheckPassed = isPcamReady();

            boolean primaryFlag = adConfig.primaryFlag;
            Object noRemoteFlag = CustomTabsConfig.instance.flags.getValue(g6.o00000oO);
            // Example: primaryFlag true with flag g6.o00000oO false gives true; any other
            // combination gives false.
            boolean forceRemote = primaryFlag && !((Boolean) noRemoteFlag).booleanValue();

            int effectiveMode;
            if (usePcam && !pcamCheckPassed)
                effectiveMode = 1;
            else
                effectiveMode = signalMode;

            // Mode 1 builds the local delegate; if signalMode is still 2 (the pcam check forced
            // mode 1), an fa worker is also submitted to the executor.
            if (effectiveMode == 1) {
                initLocalSignals(forceRemote);
                if (signalMode == 2) {
                    ExecutorService executor = this.executor;
                    Runnable worker = new fa(this, forceRemote, 3);
                    executor.execute(worker);
                }
            } else {
                long start = System.currentTimeMillis();
                try {
                    String vn = adConfig.versionName;
                    Context ctx = context;
                    Context appCtx = ctx.getApplicationContext();
                    if (appCtx != null)
                        ctx = appCtx;
                    // The remote delegate is stored before the availability check; a fallback only
                    // lowers signalMode, so remoteSignals stays set but unused.
                    i3 remote = i3.OooO(ctx, vn, forceRemote, signalsEnabled);
                    remoteSignals.set(remote);
                    if (retryOnFailure) {
                        boolean available = false;
                        // The field is read under the remote object's own lock.
                        synchronized (remote) {
                            available = remote.OooOooO;
                        }
                        if (!available) {
                            signalMode = 1;
                            initLocalSignals(forceRemote);
                        }
                    }
                } catch (NullPointerException err) {
                    signalMode = 1;
                    initLocalSignals(forceRemote);
                    long elapsed = System.currentTimeMillis() - start;
                    collectorFactory.OooO0Oo(2031, elapsed, err);
                }
            }
        } finally {
            // Opens the latch, then drops context and adConfig; initLocalSignals reads both, so it
            // works only before this point.
            initLatch.countDown();
            context = null;
            adConfig = null;
        }
    }

    /**
     * Prefers the application context, calls l3.OooOo00 with the same arguments before
     * constructing, then publishes the instance for getActiveSignals.
     */
    public final void initLocalSignals(boolean forceRemote) {
        String vn = adConfig.versionName;
        Context ctx = context;
        Context appCtx = ctx.getApplicationContext();
        if (appCtx != null)
            ctx = appCtx;

        l3.OooOo00(ctx, forceRemote);
        l3 localSignalsInstance = new l3(ctx, vn, forceRemote);
        localSignals.set(localSignalsInstance);
    }
}
