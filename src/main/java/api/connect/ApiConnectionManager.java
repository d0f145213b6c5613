/*
 * Routes connection work for API clients through one message handler, keeping a ClientRecord per
 * ConnectionKey in a concurrent map. Callers post numbered messages to the handler, and
 * handleMessage creates, connects, retries, times out or fails those records on the handler's
 * looper thread. Connection errors either raise a resolution notification through
 * GoogleApiActivity or post message 5, which fails every call queued on the matching record. Idle
 * timeouts are per-key message 12s spaced by timeoutMillis, which message 1 and the foreground
 * check in message 6 adjust. Telemetry entries from message 18 are logged at once or batched in
 * pendingTelemetry until message 17 flushes them.
 */
package api.connect;

import android.app.ActivityManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseIntArray;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Nr;
import com.google.android.gms.internal.ads.Rm;
import com.google.android.gms.internal.ads.sm;
import com.google.android.gms.internal.ads.vw;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.common.Preconditions;
import app.common.ConnectionSupervisor;
import app.util.ResumeCodes;
import core.api.ApiClient;

/**
 * Implements Handler.Callback so that every message handled below runs on the looper given to the
 * constructor, serialising access to the client records.
 */
public final class ApiConnectionManager implements Handler.Callback {

    /**
     * Status code 4 for calls that need a signed-in user.
     */
    public static final Status signedOutStatus = new Status(4, "The user must be signed in to make this API call.", null, null);
    /**
     * Status code 4 used by messages 4, 8 and 13 when a sign-in client's request id no longer
     * matches sessionCounter.
     */
    public static final Status signOutStatus = new Status(4, "Sign-out occurred while this API call was in progress.", null, null);
    /**
     * Lazily created singleton; getInstance reads and writes it only while holding instanceLock.
     */
    public static ApiConnectionManager instance;
    public static final Object instanceLock = new Object();
    public app.telemetry.TelemetryLogger telemetryLogger;
    /**
     * Maps each ConnectionKey to its ClientRecord; initial capacity 5, load factor 0.75 and
     * concurrency level 1.
     */
    public final ConcurrentHashMap clients;
    /**
     * Delay before the message 12 idle timeout for each key: 10000 ms at start, 300000 ms once
     * message 6 finds the app not backgrounded or message 1 receives false.
     */
    public long timeoutMillis;
    /**
     * While set, isVersionUnknown returns false; message 19 clears it.
     */
    public boolean paused;
    
    /**
     * Compared with PendingRequest.requestId so that sign-in clients reject calls made under an
     * earlier value.
     */
    public final AtomicInteger sessionCounter;
    public final Rm versionCodes;
    public final app.util.ConnectionConfig availability;
    /**
     * Telemetry batch being collected by message 18 and flushed by message 17; null when no batch
     * is open.
     */
    public app.common.ScopeListResponse pendingTelemetry;
    public final Context appContext;
    public final androidx.collection.ArraySet activeSet;
    /**
     * Keys of clients that require sign-in, added by getOrCreateClient so that message 10 can
     * remove and cancel them.
     */
    public final androidx.collection.ArraySet pendingKeys;
    public final AtomicInteger clientIdCounter;
    public final Nr handler;
    /**
     * Cleared when the platform reports the automotive feature.
     */
    public volatile boolean checkingEnabled;

    /**
     * Assigns every field before the final sendMessage, so message 6 can already see appContext
     * and timeoutMillis when it runs on the handler's looper.
     */
    public ApiConnectionManager(Context context, Looper looper) {
        app.util.ConnectionConfig availabilityInstance = app.util.ConnectionConfig.INSTANCE;
        this.timeoutMillis = 10000L;
        this.paused = false;
        this.clientIdCounter = new AtomicInteger(1);
        this.sessionCounter = new AtomicInteger(0);
        this.clients = new ConcurrentHashMap(5, 0.75f, 1);
        this.activeSet = new androidx.collection.ArraySet(0);
        this.pendingKeys = new androidx.collection.ArraySet(0);
        this.checkingEnabled = true;
        this.appContext = context;
        Nr nr = new Nr(looper, this, 2);
        Looper componentLooper = Looper.getMainLooper();
        this.handler = nr;
        this.availability = availabilityInstance;
        this.versionCodes = new Rm(22);
        PackageManager pm = context.getPackageManager();
        // The automotive flag is computed once and cached in PlatformState; it is true only when
        // needsAutomotiveCheck passes and the package manager reports the automotive hardware
        // feature.
        if (app.platform.PlatformState.automotive == null) {
            app.platform.PlatformState.automotive = Boolean.valueOf(
                app.platform.PlatformState.needsAutomotiveCheck() && pm.hasSystemFeature("android.hardware.type.automotive")
            );
        }
        if (app.platform.PlatformState.automotive.booleanValue()) {
            this.checkingEnabled = false;
        }
        // Message 6 registers foreground tracking and may raise timeoutMillis to 300000.
        nr.sendMessage(nr.obtainMessage(6));
    }

    /**
     * Builds a status 17 that names the API and carries the result's resolution, for example "API:
     * X is not available on this device. Connection failed with: " followed by the result's text.
     */
    public static Status unavailableStatus(ConnectionKey key, app.util.ConnectResult result) {
        return new Status(17,
                "API: " + key.instance.name
                + " is not available on this device. Connection failed with: "
                + result, result.resolution, result);
    }

    /**
     * Reuses the stored record or creates and stores a new one, then calls connect on it either
     * way. Sign-in clients are added to pendingKeys on every call; it is an ArraySet, so repeated
     * keys are kept once.
     */
    public final ClientRecord getOrCreateClient(core.api.ConnectRequest request) {
        ClientRecord existing = (ClientRecord) this.clients.get(request.key);
        if (existing == null) {
            existing = new ClientRecord(this, request);
            this.clients.put(request.key, existing);
        }
        if (existing.client.requiresSignIn()) {
            this.pendingKeys.add(request.key);
        }
        existing.connect();
        return existing;
    }

    /**
     * If startResolution shows no notification, posts message 5 with the key as arg1 so the record
     * with that sessionId fails its queued calls on the handler thread.
     */
    public final void handleError(app.util.ConnectResult result, int key) {
        if (!startResolution(result, key)) {
            this.handler.sendMessage(this.handler.obtainMessage(5, key, 0, result));
        }
    }

    /**
     * Returns true only after a notification is shown. It returns false when
     * HostUtils.isPlatformSupported is true or when no resolution PendingIntent can be found.
     */
    public final boolean startResolution(app.util.ConnectResult result, int id) {
        Context ctx = this.appContext;
        if (!app.holder.HostUtils.isPlatformSupported(ctx)) {
            PendingIntent resHolder;
            int c = result.errorCode;
            // The result's own resolution is used only for a nonzero error code; otherwise, for
            // example with errorCode 0, availability is asked for an intent for that code.
            if ((c != 0) && (result.resolution != null)) {
                resHolder = result.resolution;
            } else {
                resHolder = this.availability.getErrorResolutionIntent(c, ctx, null);
            }
            if (resHolder != null) {
                // GoogleApiActivity receives the resolution, the failing client id and
                // notify_manager=true as extras.
                Intent startIntent = new Intent(ctx, GoogleApiActivity.class);
                startIntent.putExtra("pending_intent", resHolder);
                startIntent.putExtra("failing_client_id", id);
                startIntent.putExtra("notify_manager", true);
                int mutable = PendingIntent.FLAG_UPDATE_CURRENT;
                int flags = app.common2.PendingIntentFlags.mutableFlag;
                int flags3 = mutable | flags;
                PendingIntent googlePendingIntent =
                    PendingIntent.getActivity(ctx, 0, startIntent, flags3);
                this.availability.showErrorNotification(ctx, c, googlePendingIntent);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false while paused, or when ServiceCallbacks holds options whose enabled flag is
     * false. Otherwise it returns true only when the lookup of 203400000 in versionCodes gives -1
     * (absent) or 0. Messages 17 and 18 use it to decide whether a batch with code 0 or below is
     * logged.
     */
    public final boolean isVersionUnknown() {
        if (this.paused) {
            return false;
        } else {
            Object options = ((app.common.ConnectionOptions)(app.common.ServiceCallbacks.getInstance()).target);
            if (options == null || ((app.common.ConnectionOptions) options).enabled) {
                int result = ((SparseIntArray)this.versionCodes.OooOOOO).get(203400000, -1);
                if (result != -1 && result != 0) {
                    return false;
                }
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean handleMessage(Message msg) {
        // Each case returns true once handled; an unrecognised what is logged as a warning and
        // returns false.
        int what = msg.what;
        switch (what) {
            case 2:
                Object ob = msg.obj;
                throw new ClassCastException();
            case 3:
                // Reconnects every stored record, clearing clientRef before each connect.
                Iterator it = this.clients.values().iterator();
                while (it.hasNext()) {
                    ClientRecord record = (ClientRecord) it.next();
                    Preconditions.checkNotNull(record.manager.handler);
                    record.clientRef = null;
                    record.connect();
                }
                return true;
            case 4:
            case 8:
            case 13:
                // Creates the record if missing. For sign-in clients the request id must equal
                // sessionCounter: a request made with id 0 after the counter has moved to 1 fails
                // with signOutStatus and the client is cancelled. Other requests are enqueued.
                PendingRequest target = (PendingRequest) msg.obj;
                ClientRecord client = (ClientRecord) this.clients.get(target.request.key);
                if (client == null) {
                    client = getOrCreateClient(target.request);
                }
                if (client.client.requiresSignIn()) {
                    if (this.sessionCounter.get() != target.requestId) {
                        target.callback.onFailure(signOutStatus);
                        client.cancel();
                    } else {
                        client.enqueue(target.callback);
                    }
                } else {
                    client.enqueue(target.callback);
                }
                return true;
            case 5:
                // arg1 carries the id passed to handleError and is matched against each record's
                // sessionId by a linear scan that stops at the first match.
                int sessionId = msg.arg1;
                app.util.ConnectResult err = (app.util.ConnectResult) msg.obj;
                Iterator it2 = this.clients.values().iterator();
                ClientRecord record2 = null;
                while (true) {
                    if (!it2.hasNext()) break;
                    ClientRecord next = (ClientRecord) it2.next();
                    if (next.sessionId == sessionId) {
                        record2 = next;
                        break;
                    }
                }
                if (record2 != null) {
                    int errCode = err.errorCode;
                    // Error code 13 gets a cancellation message naming the error; any other code
                    // gets unavailableStatus; both use status code 17.
                    if (errCode == 13) {
                        this.availability.getClass();
                        AtomicBoolean cancelled = app.util.AtomicFlags.canceled;
                        StringBuilder sb = new StringBuilder("Error resolution was canceled by the user, original error message: ")
                            .append(app.util.ConnectResult.errorName(errCode)).append(": ");
                        sb.append(err.detail);
                        record2.failAll(new Status(17, sb.toString(), null, null));
                    } else {
                        Status status = unavailableStatus(record2.key, err);
                        record2.failAll(status);
                    }
                } else {
                    // The new Exception supplies a stack trace to Log.wtf when no record has that
                    // id.
                    Exception e = new Exception();
                    String notFound = "Could not find API instance " + sessionId + " while trying to fail enqueued calls.";
                    Log.wtf("GoogleApiManager", notFound, e);
                }
                return true;
            case 6:
                // Runs only when the application context is an Application, since
                // ForegroundTracker is initialised from it.
                if ((this.appContext.getApplicationContext()) instanceof Application) {
                    Application application = (Application) this.appContext.getApplicationContext();
                    ForegroundTracker.init(application);
                    ForegroundTracker tracker = ForegroundTracker.instance;
                    ScrollMessenger listener = new ScrollMessenger(this);
                    tracker.addListener(listener);
                    AtomicBoolean fg = tracker.foreground;
                    boolean alreadyRead = fg.get();
                    AtomicBoolean bg = tracker.background;
                    boolean inBackground;
                    // The foreground flag marks that the process state has already been read; once
                    // it is set, the stored background flag is used as is.
                    if (!alreadyRead) {
                        Boolean cached = app.platform.PlatformState.isolated;
                        if (cached == null) {
                            // From API 28 Process.isIsolated is called directly; earlier it is
                            // found by reflection, a reflection failure counts as not isolated,
                            // and a null result throws IllegalStateException. The result is cached
                            // in PlatformState.
                            if (Build.VERSION.SDK_INT >= 28) {
                                cached = Boolean.valueOf(android.os.Process.isIsolated());
                            } else {
                                try {
                                    Object res = android.os.Process.class.getDeclaredMethod("isIsolated", new Class[0]).invoke(null, new Object[0]);
                                    if (res != null) {
                                        cached = (Boolean) res;
                                    } else {
                                        String detail = app.holder.HostUtils.formatArgs(new Object[0]);
                                        throw new IllegalStateException(detail);
                                    }
                                } catch (ReflectiveOperationException reflectiveOperationException) {
                                    cached = Boolean.valueOf(false);
                                }
                            }
                            app.platform.PlatformState.isolated = cached;
                        }
                        // Isolated processes are treated as backgrounded.
                        if (cached.booleanValue()) {
                            inBackground = true;
                        } else {
                            ActivityManager.RunningAppProcessInfo pi = new ActivityManager.RunningAppProcessInfo();
                            ActivityManager.getMyMemoryState(pi);
                            // getAndSet(true) makes only the first read set the background flag;
                            // an importance above 100 ranks below IMPORTANCE_FOREGROUND, so the
                            // process counts as backgrounded.
                            if ((!fg.getAndSet(true)) && pi.importance > 100) {
                                bg.set(true);
                            }
                            inBackground = bg.get();
                        }
                    } else {
                        inBackground = bg.get();
                    }
                    // The long idle timeout applies unless the app is in the background.
                    if (!inBackground) {
                        // A backgrounded or isolated process keeps the 10000 ms timeout.
                        this.timeoutMillis = 300000L;
                    }
                }
                return true;
            case 7:
                // Same lookup-or-create and connect as getOrCreateClient, without a queued call.
                getOrCreateClient((core.api.ConnectRequest) msg.obj);
                return true;
            case 9:
                // Reconnects only if the record is still resuming; otherwise the message has no
                // effect.
                if (this.clients.containsKey(msg.obj)) {
                    ClientRecord recordB = (ClientRecord) this.clients.get(msg.obj);
                    Preconditions.checkNotNull(recordB.manager.handler);
                    if (recordB.resuming) {
                        recordB.connect();
                    }
                }
                return true;
            case 10:
                Iterator pending = this.pendingKeys.iterator();
                while (pending.hasNext()) {
                    Object key = pending.next();
                    ClientRecord record3 = (ClientRecord) this.clients.remove(
                        (ConnectionKey) key
                    );
                    if (record3 != null) {
                        record3.cancel();
                    }
                }
                this.pendingKeys.clear();
                return true;
            case 11:
                // Resume timeout: removes the record's pending 11 and 9 messages, clears resuming,
                // then checks availability with ResumeCodes.code. A check result of 18 fails
                // queued calls with status 21; any other result fails them with status 22.
                if (this.clients.containsKey(msg.obj)) {
                    ClientRecord client2 = (ClientRecord) this.clients.get(msg.obj);
                    ApiConnectionManager manager = client2.manager;
                    Preconditions.checkNotNull(manager.handler);
                    if (client2.resuming) {
                        if (client2.resuming) {
                            manager = client2.manager;
                            manager.handler.removeMessages(11, client2.key);
                            client2.manager.handler.removeMessages(9, client2.key);
                            client2.resuming = false;
                        }
                        int resumeCode = ResumeCodes.code;
                        Status resumeStatus;
                        int checkResult = client2.manager.availability.checkAvailability(
                                client2.manager.appContext, resumeCode);
                        if (checkResult == 18) {
                            resumeStatus = new Status(21, "Connection timed out waiting for Google Play services update to complete.", null, null);
                        } else {
                            resumeStatus = new Status(22, "API failed to connect while resuming due to an unknown error.", null, null);
                        }
                        client2.failAll(resumeStatus);
                        // The timeout reason text is passed to the client's setPackageName.
                        client2.client.setPackageName("Timing out connection while resuming.");
                    }
                }
                return true;
            case 12:
                if (this.clients.containsKey(msg.obj)) {
                    ClientRecord recordC = (ClientRecord) this.clients.get(msg.obj);
                    Preconditions.checkNotNull(recordC.manager.handler);
                    ApiClient client3 = recordC.client;
                    // The idle timeout acts only on a connected client with no features. With no
                    // pending results the timeout reason is passed to the client; otherwise the
                    // work is retried.
                    if (client3.isConnected() && recordC.features.isEmpty()) {
                        vw results = recordC.pendingResults;
                        if (results.OooO00o.isEmpty() && results.OooO0O0.isEmpty()) {
                            client3.setPackageName("Timing out service connection.");
                        } else {
                            recordC.retry();
                        }
                    }
                }
                return true;
            case 14:
                Object dup = msg.obj;
                throw new ClassCastException();
            case 15:
                // Acts only while the FeatureKey is still in the record's pendingRequests and the
                // record is not resuming: a client that is not connecting gets connect, a
                // connecting one gets reconnect.
                FeatureKey fkA = (FeatureKey) msg.obj;
                if (this.clients.containsKey(fkA.key)) {
                    ClientRecord retryRecord = (ClientRecord) this.clients.get(fkA.key);
                    if (retryRecord.pendingRequests.contains(fkA)) {
                        if (!retryRecord.resuming) {
                            if (!retryRecord.client.isConnecting()) {
                                retryRecord.connect();
                            } else {
                                retryRecord.reconnect();
                            }
                        }
                    }
                }
                return true;
            case 16:
                // Acts only if the FeatureKey was in pendingRequests, and cancels its scheduled 15
                // and 16 messages.
                FeatureKey featureKey = (FeatureKey) msg.obj;
                if (this.clients.containsKey(featureKey.key)) {
                    ClientRecord clientE = (ClientRecord) this.clients.get(featureKey.key);
                    if (clientE.pendingRequests.remove(featureKey)) {
                        ApiConnectionManager oManagerE = clientE.manager;
                        oManagerE.handler.removeMessages(15, featureKey);
                        oManagerE.handler.removeMessages(16, featureKey);
                        LinkedList queueE = clientE.queue;
                        // Matching operations are collected first and removed in a second pass, so
                        // the queue is not changed while its iterator is in use.
                        ArrayList matched = new ArrayList(queueE.size());
                        Iterator qiter = queueE.iterator();
                        while (true) {
                            if (!qiter.hasNext()) break;
                            Object nextItem = qiter.next();
                            if (!(nextItem instanceof RemoteOperation)) continue;
                            RemoteOperation onlyFull = (RemoteOperation) nextItem;
                            // An operation matches when any entry returned by createResults equals
                            // the feature; other queue items are skipped.
                            app.util.NamedVersion[] avail = onlyFull.createResults(clientE);
                            if (avail != null) {
                                int alen = avail.length;
                                for (int idx = 0; idx < alen; idx++) {
                                    if (Preconditions.areEqual(avail[idx], featureKey.feature)) {
                                        if (idx >= 0) {
                                            matched.add(onlyFull);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                        int matchLen = matched.size();
                        for (int idxE = 0; idxE < matchLen; idxE++) {
                            RemoteOperation pickProto = (RemoteOperation) matched.get(idxE);
                            queueE.remove(pickProto);
                            // Each matched operation is taken off the queue and failed with
                            // MissingFeatureException for that feature.
                            pickProto.onError(new core.api.MissingFeatureException(featureKey.feature));
                        }
                    }
                }
                return true;
            case 17:
                // Flushes the open batch: it is logged only when its code is above 0 or
                // isVersionUnknown returns true, but it is cleared in every case. The logger is
                // created on first use.
                if (this.pendingTelemetry != null) {
                    if (this.pendingTelemetry.code > 0 || isVersionUnknown()) {
                        if (this.telemetryLogger == null) {
                            sm tClock = app.telemetry.TelemetryLogger.clock;
                            app.common.AccountIdentifier AN2 = app.common.AccountIdentifier.EMPTY;
                            core.api.MainLooperHolder fallbackContext = core.api.MainLooperHolder.INSTANCE;
                            this.telemetryLogger = new app.telemetry.TelemetryLogger(this.appContext, tClock, AN2, fallbackContext);
                        }
                        this.telemetryLogger.log(this.pendingTelemetry);
                    }
                    this.pendingTelemetry = null;
                }
                return true;
            case 18:
                AdFetchTask taskEntry = (AdFetchTask) msg.obj;
                long delayMillis = taskEntry.delay;
                app.common.FeatureInfo fiEntry = taskEntry.feature;
                int timeoutCode = taskEntry.code;
                // Without a delay the entry is logged at once, otherwise it is batched.
                if (delayMillis == 0) {
                    List flist = Arrays.asList(fiEntry);
                    app.common.ScopeListResponse immediate = new app.common.ScopeListResponse(timeoutCode, flist);
                    if (this.telemetryLogger == null) {
                        this.telemetryLogger = new app.telemetry.TelemetryLogger(this.appContext, app.telemetry.TelemetryLogger.clock, app.common.AccountIdentifier.EMPTY, core.api.MainLooperHolder.INSTANCE);
                    }
                    this.telemetryLogger.log(immediate);
                } else {

                    // An open batch is flushed early when the new entry's code differs or the
                    // batch already holds maxCount entries; its scheduled message 17 is removed
                    // first. For example, a code 5 batch of 3 with maxCount 3 is flushed, and the
                    // new code 5 entry starts a fresh batch.
                    if (this.pendingTelemetry != null) {
                        List pendingList = (List) this.pendingTelemetry.scopes;
                        if (this.pendingTelemetry.code != timeoutCode ||
                                (pendingList != null && pendingList.size() >= taskEntry.maxCount)) {
                            this.handler.removeMessages(17);
                            if (this.pendingTelemetry != null) {
                                if (this.pendingTelemetry.code > 0 || isVersionUnknown()) {
                                    if (this.telemetryLogger == null) {
                                        sm tClock2 = app.telemetry.TelemetryLogger.clock;
                                        app.common.AccountIdentifier AN3 = app.common.AccountIdentifier.EMPTY;
                                        core.api.MainLooperHolder fallbackContext2 = core.api.MainLooperHolder.INSTANCE;
                                        this.telemetryLogger = new app.telemetry.TelemetryLogger(this.appContext, tClock2, AN3, fallbackContext2);
                                    }
                                    this.telemetryLogger.log(this.pendingTelemetry);
                                }
                                this.pendingTelemetry = null;
                            }
                        } else {
                            // Appending keeps the batch's first scheduled flush; no new message 17
                            // is sent.
                            List listX = (List) this.pendingTelemetry.scopes;
                            if (listX == null) {
                                listX = new ArrayList();
                                this.pendingTelemetry.scopes = listX;
                            }
                            listX.add(fiEntry);
                        }
                    }
                    // A fresh batch of one entry schedules its own flush after the entry's delay.
                    if (this.pendingTelemetry == null) {
                        List singleton = new ArrayList();
                        singleton.add(fiEntry);
                        this.pendingTelemetry = new app.common.ScopeListResponse(timeoutCode, singleton);
                        this.handler.sendMessageDelayed(this.handler.obtainMessage(17), taskEntry.delay);
                    }
                }
                return true;
            case 19:
                this.paused = false;
                return true;
            case 1:
                // true sets the 10000 ms timeout and false sets 300000 ms. All pending message 12s
                // are then removed and one is rescheduled per stored key with the new delay.
                boolean tFlag = ((Boolean) msg.obj).booleanValue();
                if (tFlag) {
                    this.timeoutMillis = 10000;
                } else {
                    long dvalue2 = 300000;
                    this.timeoutMillis = dvalue2;
                }
                this.handler.removeMessages(12);
                Iterator kvIterator = this.clients.keySet().iterator();
                while (kvIterator.hasNext()) {
                    Object mbKey = kvIterator.next();
                    Nr oHzHandler2 = this.handler;
                    ConnectionKey squelched = (ConnectionKey) mbKey;
                    Message oHzMsg2 = oHzHandler2.obtainMessage(12, squelched);
                    oHzHandler2.sendMessageDelayed(oHzMsg2, (long) this.timeoutMillis);
                }
                return true;
            default:
                Log.w("GoogleApiManager", "Unknown message id: " + what);
                return false;
            }
        }

    /**
     * Creates the singleton on first call from the caller's application context and
     * ConnectionSupervisor's handler thread looper; later calls return it and ignore their
     * context.
     */
    public static ApiConnectionManager getInstance(Context ctx) {
        ApiConnectionManager oHzMgr = null;
        synchronized (instanceLock) {
            if (instance == null) {
                Looper oHzLooper2 = ConnectionSupervisor.getHandlerThread().getLooper();
                Context oHzCtx = ctx.getApplicationContext();
                Object obj2 = app.util.ConnectionConfig.LOCK;
                instance = new ApiConnectionManager(oHzCtx, oHzLooper2);
            }
            oHzMgr = instance;
            return oHzMgr;
        }
    }
    
}
