package app.tasks3;

import app.tasks.Logger;
import app.tasks.AccountAccessorProxy;

import app.vpn.TunnelStarter;

import app.collection.ObserverIterator;
import app.collection.ObserverMap;

import android.animation.ValueAnimator;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.webkit.WebView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;
import androidx.work.CoroutineWorker;
import androidx.work.Worker;

import com.google.android.gms.internal.ads.Rm;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.tunnel.vpn.TunnelVpnService;

import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

import app.ads2.TextHolder;

import app.delay.DelayedTask;

import app.io.Closer;

import app.tunnel.AnimatorHolder;
import app.tunnel.TunnelBridge;

import app.service2.SessionInfo;
import app.service2.TunnelController;

import app.job.ContextHolder;

import app.tunnel3.SshTunnel;

import app.work.WorkResult;

import api.connect.ClientRecord;
import api.connect.ConnectSource;
import api.connect.DelayedInstallTask;

import app.ads.NativeAdWrapper;
import app.callback.CompletionHandler;
import core.api.ApiClient;
import app.db.InvalidationTracker;
import app.db.Observer;
import app.db.RoomDatabase;
import app.manager.TunnelManager;
import app.queue.QueuedTask;
import app.queue.RmLoader;
import app.util.ConnectResult;
import ads.banner.ScarAdWrapperBase;
import app.sqlite.DbHelper;
import app.timer.ForegroundTimer;
import app.web.WebViewTask;

/**
 * kind picks the action in run() and target is cast to the type that kind expects, so a mismatched
 * pair fails with ClassCastException.
 */
public final class TaskDispatcher implements Runnable {

    public final int kind;
    public final Object target;

    public TaskDispatcher(WebViewTask webViewTask) {
        this.kind = 4;
        this.target = webViewTask.webView;
    }

    public TaskDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * source is not stored; only the logger becomes the target.
     */
    public TaskDispatcher(ConnectSource source, Logger logger) {
        this.kind = 17;
        this.target = logger;
    }
    
    private final void refreshInvalidation() {
        InvalidationTracker invalidationTracker;
        RoomDatabase roomDatabase;
        Set set;
        invalidationTracker = (InvalidationTracker) this.target;
        roomDatabase = invalidationTracker.database;
        Lock lock = roomDatabase.rwLock.readLock();
        set = null;
        try {
            lock.lock();
            if (!invalidationTracker.isOpen()) {
                return;
            }
            // compareAndSet both tests and clears the flag, so when several runs race for one
            // request only one of them reads the log.
            if (!invalidationTracker.pending.compareAndSet(true, false)) {
                return;
            }
            // The pending flag is already cleared at this point, so a run that stops here for an
            // open transaction leaves nothing to repeat this request.
            if (((SQLiteDatabase) invalidationTracker.database.database.getHelper().db).inTransaction()) {
                return;
            }
            roomDatabase = invalidationTracker.database;
            // With roomDatabase.pending set, the read runs in its own transaction, which is always
            // ended even when reading throws.
            if (roomDatabase.pending) {
                DbHelper helper = roomDatabase.database.getHelper();
                helper.beginTransaction();
                try {
                    set = readInvalidatedIds();
                    helper.setTransactionSuccessful();
                } finally {
                    helper.endTransaction();
                }
            } else {
                set = readInvalidatedIds();
            }
        } catch (IllegalStateException | SQLiteException e9) {
            Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e9);
        } finally {
            // Releasing in finally also covers the three early returns above.
            lock.unlock();
        }
        // Observers are visited only after the read lock is released, and only when at least one
        // id came back.
        if (set != null && !set.isEmpty()) {
            ObserverMap observerMap = invalidationTracker.observers;
            synchronized (observerMap) {
                ObserverIterator iterator = (ObserverIterator) invalidationTracker.observers.iterator();
                while (iterator.hasNext()) {
                    ((Observer) ((Map.Entry) iterator.next()).getValue()).onInvalidated(set);
                }
            }
        }
    }

    /**
     * Collects column 0 of every row with invalidated = 1; repeated ids collapse in the set. The
     * cursor is closed even if reading fails, and callbacks are notified only when at least one id
     * was found.
     */
    public HashSet readInvalidatedIds() {
        InvalidationTracker invalidationTracker = (InvalidationTracker) this.target;
        HashSet hashSet = new HashSet();
        Cursor query = invalidationTracker.database.query(new TextHolder("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (query.moveToNext()) {
                hashSet.add(Integer.valueOf(query.getInt(0)));
            }
        } finally {
            query.close();
        }
        if (!hashSet.isEmpty()) {
            invalidationTracker.callbacks.notifyChanged();
        }
        return hashSet;
    }

    /**
     * Runs until nextDelay reports -1. A delay of 0 loops again at once, and waiting on the
     * tunnel's monitor lets a notify on it cut the wait short.
     */
    private final void pumpDelayedTasks() {
        SshTunnel tunnel;
        while (true) {
            long nextDelay = ((SshTunnel) this.target).nextDelay(System.nanoTime());
            if (nextDelay == -1) {
                return;
            }
            if (nextDelay > 0) {
                // The nanosecond delay is split for wait(ms, ns): 2,500,000 ns becomes 2 ms plus
                // 500,000 ns, so the remainder always fits in an int.
                long j2 = nextDelay / 1000000;
                long j3 = nextDelay - (1000000 * j2);
                tunnel = (SshTunnel) this.target;
                synchronized (tunnel) {
                    try {
                        ((SshTunnel) this.target).wait(j2, (int) j3);
                    } catch (InterruptedException e) {
                        // woken early: the next delay is checked again
                    }
                }
            }
        }
    }
    
    /**
     * started is cleared first, so it ends true only after start succeeded and the latch was
     * released.
     */
    private final void runTunnel() {
        TunnelStarter starter = (TunnelStarter) target;
		SessionInfo sessionInfo = (SessionInfo) starter.payload;

		String siteUrl = sessionInfo.name;
		String[] username = sessionInfo.hosts;
		boolean state = sessionInfo.compressed;
		String des = sessionInfo.label;
		boolean enabledd = sessionInfo.enabled;

		((AtomicBoolean) starter.started).set(false);
        try {
            try {
                boolean started;
                synchronized ((TunnelController) starter.controller) {
                    started = ((TunnelController) starter.controller).start(siteUrl, username, state, des, enabledd);
                }
                // A false result from start is handled like any other failure: logged, and the VPN
                // service is marked not running.
                if (!started) {
                    throw new Exception("application is not prepared or revoked");
                }
                Log.i("TunnelManager", "VPN service running");
                ((TunnelVpnService) starter.vpnService).setRunning(true);
                try {
                    ((CountDownLatch) starter.latch).await();
                } catch (InterruptedException e) {
                    // The interrupt status is restored, and started is still set to true
                    // afterwards.
                    Thread.currentThread().interrupt();
                }
                ((AtomicBoolean) starter.started).set(true);
            } catch (Exception e2) {
                Log.e("TunnelManager", "Start tunnel failed: " + e2.getMessage());
                ((TunnelVpnService) starter.vpnService).setRunning(false);
            }
        } finally {
            // with keepVpnRunning set only the tunnel is stopped, otherwise the VPN service goes down too
            if (((AtomicBoolean) starter.keepVpnRunning).get()) {
                // After either branch keepVpnRunning is reset to false, so it applies to one
                // shutdown only.
                Log.i("TunnelManager", "Stopping tunnel.");
                ((TunnelController) starter.controller).stopTunnel();
            } else {
                Log.i("TunnelManager", "Stopping VPN and tunnel.");
                ((TunnelController) starter.controller).stopAll();
                ((TunnelVpnService) starter.vpnService).stopForeground(true);
                ((TunnelVpnService) starter.vpnService).stopSelf();
            }
            ((AtomicBoolean) starter.keepVpnRunning).set(false);
        }
    }

    @Override  //  java.lang.Runnable
    public final void run() {

                switch (this.kind) {
            case 0:
                TimedWakeLock timedWakeLock = (TimedWakeLock) this.target;
                synchronized (timedWakeLock.lock) {
                    if (timedWakeLock.isHeld()) {
                        Log.e("WakeLock", String.valueOf(timedWakeLock.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        timedWakeLock.forceRelease();
                        if (timedWakeLock.isHeld()) {
                            // If the lock is still held after the forced release, the count is
                            // reset to 1 before releasing again.
                            timedWakeLock.refCount = 1;
                            timedWakeLock.forceRelease();
                        }
                    }
                }
                return;
            case 1:
                ((Closer) ((NativeAdWrapper) this.target).inner).close();
                return;
            case 2:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                int i = animatorHolder.state;
                ValueAnimator valueAnimator = animatorHolder.animator;
                // State 1 cancels the running animation first, state 2 goes on without cancelling,
                // and any other state does nothing.
                if (i != 1) {
                    if (i != 2) {
                        return;
                    }
                } else {
                    valueAnimator.cancel();
                }
                // Setting state 3 makes a repeated run a no-op.
                animatorHolder.state = 3;
                // The animation runs from its current value down to 0 over 500 ms;
                // getAnimatedValue must hold a Float.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 3:
                // The gap check is internal; re-assigning spans relayouts and fills the gaps.
                ((StaggeredGridLayoutManager) this.target).invalidateSpanAssignments();
                return;
            case 4:
                ((WebView) this.target).destroy();
                return;
            case 5:
                Rm rm = ((ForegroundTimer) this.target).source;
                QueuedTask rmLoader = new RmLoader(rm);
                DelayedTask delayedTask = (DelayedTask) rm.OooOOOo;
                rmLoader.lock = delayedTask;
                ((ArrayDeque) delayedTask.queue).add(rmLoader);
                // schedule() is called only when nothing is current, so a task that is already
                // running is not restarted.
                if (delayedTask.current == null) {
                    delayedTask.schedule();
                }
                return;
            case 6:
                EvnelioService evnelioService = (EvnelioService) ((AccountAccessorProxy) this.target).service;
                TunnelManager sshTunnel = evnelioService.tunnelManager;
                if (sshTunnel != null) {
                    sshTunnel.stop();
                }
                return;
            case 7:
                this.runTunnel();
                return;
            case 8:
                ((CompletionHandler) this.target).complete(null);
                return;
            case 9:
                refreshInvalidation();
                return;
            case 10:
                pumpDelayedTasks();
                return;
            case 11:
                // The job is cancelled only when the future already holds a FailureResult.
                if (((CoroutineWorker) this.target).getFuture$work_runtime_ktx_release().isCompletedExceptionally()) {
                    ((ContextHolder) ((CoroutineWorker) this.target).getJob$work_runtime_ktx_release()).cancel(null);
                }
                return;
            case 12:
                Worker worker = (Worker) this.target;
                try {
                    // Any Throwable from doWork, errors included, goes to the failure path instead
                    // of escaping run().
                    WorkResult result = worker.doWork();
                    worker.future.setResult(result);
                } catch (Throwable e) {
                    worker.future.setException(e);
                }
                return;
            case 13:
                ViewPager viewPager = (ViewPager) this.target;
                // End of a settle scroll: the next layout pass populates the pages again.
                viewPager.requestLayout();
                return;
            case 14:
                ((ClientRecord) this.target).retry();
                return;
            case 15:
                TunnelBridge tunnelBridge = (TunnelBridge) this.target;
                ApiClient client = ((ClientRecord) tunnelBridge.target).client;
                client.setPackageName(client.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 16:
                ((DelayedInstallTask) this.target).scheduler.submit(new ConnectResult(4));
                return;
            case 17:
                throw null;
            default:
                ((ScarAdWrapperBase) this.target).load(null);
                return;
        }
    }
}
