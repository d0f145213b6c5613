package measurement;

import android.app.AlarmManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PersistableBundle;
import android.os.SystemClock;
import android.os.UserHandle;
import android.text.TextUtils;
import android.util.Log;
import com.google.android.gms.internal.ads.iE;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class MeasurementService implements AppServices {
    public ConfigStore database;
    public UploadScheduler helper;
    public NetworkReceiver networkReceiver;
    public EventStore eventStore;
    public PreferenceStore requestFactory;
    public boolean initialized;
    public long batchStartTime;
    public boolean active;
    public int pendingCount;
    public boolean busy;
    public boolean processing;
    public FileLock fileLock;
    public FileChannel fileChannel;
    public ArrayList activeProperties;
    public ArrayList pendingEvents;
    public UploadTask callback;
    public final AtomicBoolean running = new AtomicBoolean(false);
    public final AppContext2 appContext;
    public final ServiceRegistry registry;
    public final EventStore bundleUtils;
    public final EventStore connectivity;
    public final ServiceConfig serviceConfig;
    public final HashMap deniedConsent;
    public final HashMap propertyCache;
    public final HashMap settingsCache;

    /**
     * Works out when the next upload should run and either schedules it through JobScheduler (API
     * 24+) or AlarmManager, or cancels any pending upload and returns. Every early return
     * unschedules, so a stale job never outlives a decision not to upload.
     */
    public final void scheduleRetry() {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        if (this.batchStartTime > 0) {
            getSettings().getClass();
            // 3600000 ms is one hour of suspension from batchStartTime. If the batch started 20
            // minutes ago, 2,400,000 ms remain, and upload stays off until then.
            long jAbs = 3600000 - Math.abs(SystemClock.elapsedRealtime() - this.batchStartTime);
            if (jAbs > 0) {
                getExecutor().initialized.logValue(Long.valueOf(jAbs), "Upload has been suspended. Will update scheduling later in approximately ms");
                getNetworkReceiver().unregister();
                UploadScheduler uploadScheduler = this.helper;
                requireInitialized(uploadScheduler);
                uploadScheduler.unschedule();
                return;
            }
            this.batchStartTime = 0L;
        }
        if (!this.appContext.isEnabled() || !hasData()) {
            getExecutor().initialized.log("Nothing to upload or uploading impossible");
            getNetworkReceiver().unregister();
            UploadScheduler uploadScheduler2 = this.helper;
            requireInitialized(uploadScheduler2);
            uploadScheduler2.unschedule();
            return;
        }
        getSettings().getClass();
        long jCurrentTimeMillis = System.currentTimeMillis();
        getAnalytics();
        long jMax = Math.max(0L, ((Long) FeatureFlags.uploadInterval.get(null)).longValue());
        ConfigStore configStore = this.database;
        requireInitialized(configStore);
        boolean z = true;
        // Realtime mode is on if any raw event or queued bundle carries the realtime flag.
        if (configStore.queryLong("select count(1) > 0 from raw_events where realtime = 1", null) == 0) {
            ConfigStore configStore2 = this.database;
            requireInitialized(configStore2);
            if (configStore2.queryLong("select count(1) > 0 from queue where has_realtime = 1", null) == 0) {
                z = false;
            }
        }
        long interval;
        if (z) {
            String debugApp = getAnalytics().getSystemProperty("debug.firebase.analytics.app");
            // An empty value or ".none." for the debug property means no debug app is set.
            if (TextUtils.isEmpty(debugApp) || ".none.".equals(debugApp)) {
                getAnalytics();
                interval = Math.max(0L, ((Long) FeatureFlags.realtimeUploadInterval.get(null)).longValue());
            } else {
                getAnalytics();
                interval = Math.max(0L, ((Long) FeatureFlags.debugUploadInterval.get(null)).longValue());
            }
        } else {
            getAnalytics();
            interval = Math.max(0L, ((Long) FeatureFlags.defaultUploadInterval.get(null)).longValue());
        }
        long lastAttempt = this.requestFactory.lastUploadAttempt.get();
        long lastFailure = this.requestFactory.lastFailedUpload.get();
        ConfigStore configStore3 = this.database;
        requireInitialized(configStore3);
        long lastBundleEnd = configStore3.queryLongOrDefault("select max(bundle_end_timestamp) from queue", null, 0L);
        ConfigStore configStore4 = this.database;
        requireInitialized(configStore4);
        long lastEventTime = Math.max(lastBundleEnd, configStore4.queryLongOrDefault("select max(timestamp) from raw_events", null, 0L));
        long j2;
        if (lastEventTime != 0) {
            // Math.abs mirrors stored times that lie in the future (wall clock moved back) to the
            // same distance in the past. For example, a last attempt 5000 ms ahead of now is
            // treated as 5000 ms ago.
            long jAbs2 = Math.abs(lastEventTime - jCurrentTimeMillis);
            long jAbs3 = jCurrentTimeMillis - Math.abs(lastAttempt - jCurrentTimeMillis);
            long jAbs4 = jCurrentTimeMillis - Math.abs(lastFailure - jCurrentTimeMillis);
            long jMax2 = Math.max(jAbs3, jAbs4);
            EventStore eventStore = this.bundleUtils;
            long j = jCurrentTimeMillis - jAbs2;
            j2 = jMax + j;
            // For realtime data, the base is the earlier of the last event and the latest attempt
            // or failure, plus the realtime or debug interval, instead of event time plus
            // uploadInterval.
            if (z && jMax2 > 0) {
                j2 = Math.min(j, jMax2) + interval;
            }
            requireInitialized(eventStore);
            // If the latest attempt or failure is outside the interval, the next upload is
            // measured from that attempt.
            if (!eventStore.isWithinInterval(jMax2, interval)) {
                j2 = jMax2 + interval;
            }
            // Backoff applies only when the last failure is at or after the derived event time.
            // Each round adds retryTime * 2^i; with retryTime 1000 the offsets grow by 1000, 2000,
            // 4000 ms until j2 passes the failure time.
            if (jAbs4 != 0 && jAbs4 >= j) {
                // exponential backoff after a failed upload; no upload once the retries run out
                int i = 0;
                while (true) {
                    getAnalytics();
                    // The cap of 20 keeps the shift at most 1L << 19, so the step cannot overflow
                    // from the shift alone. A negative maxRetries clamps to 0, which sets j2 to 0
                    // straight away.
                    if (i >= Math.min(20, Math.max(0, ((Integer) FeatureFlags.maxRetries.get(null)).intValue()))) {
                        j2 = 0;
                        break;
                    }
                    getAnalytics();
                    j2 += Math.max(0L, ((Long) FeatureFlags.retryTime.get(null)).longValue()) * (1L << i);
                    if (j2 > jAbs4) {
                        break;
                    }
                    i++;
                }
            }
        } else {
            j2 = 0;
        }
        // A zero time means no upload is due, or the retries are used up.
        if (j2 == 0) {
            getExecutor().initialized.log("Next upload time is 0");
            getNetworkReceiver().unregister();
            UploadScheduler uploadScheduler3 = this.helper;
            requireInitialized(uploadScheduler3);
            uploadScheduler3.unschedule();
            return;
        }
        EventStore eventStore2 = this.connectivity;
        requireInitialized(eventStore2);
        if (!eventStore2.isNetworkConnected()) {
            getExecutor().initialized.log("No network");
            NetworkReceiver networkReceiver = getNetworkReceiver();
            MeasurementService measurementService = networkReceiver.service;
            measurementService.checkInitialized();
            measurementService.getConfigCache().ensureAccess();
            // The registered flag keeps the receiver from being registered twice while the network
            // stays down.
            if (!networkReceiver.registered) {
                measurementService.appContext.context.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
                EventStore eventStore3 = measurementService.connectivity;
                requireInitialized(eventStore3);
                networkReceiver.connected = Boolean.valueOf(eventStore3.isNetworkConnected());
                ServiceLogger logger = measurementService.getExecutor();
                Boolean boolValueOf = networkReceiver.connected;
                logger.initialized.logValue(boolValueOf, "Registering connectivity change receiver. Network connected");
                networkReceiver.registered = true;
            }
            UploadScheduler uploadScheduler4 = this.helper;
            requireInitialized(uploadScheduler4);
            uploadScheduler4.unschedule();
            return;
        }
        long lastUpload = this.requestFactory.lastUploadTime.get();
        getAnalytics();
        long jMax3 = Math.max(0L, ((Long) FeatureFlags.minimumUploadDelay.get(null)).longValue());
        EventStore eventStore4 = this.bundleUtils;
        requireInitialized(eventStore4);
        // Keeps at least minimumUploadDelay after the last successful upload. With lastUpload at
        // 1,000,000 and a delay of 60,000, nothing runs before 1,060,000.
        if (!eventStore4.isWithinInterval(lastUpload, jMax3)) {
            j2 = Math.max(j2, lastUpload + jMax3);
        }
        getNetworkReceiver().unregister();
        getSettings().getClass();
        // The delay is converted from an absolute wall-clock time. A non-positive delay means the
        // upload is overdue, so it gets initialUploadDelay and the attempt time is recorded. The
        // next pass then measures from this moment.
        long jCurrentTimeMillis2 = j2 - System.currentTimeMillis();
        if (jCurrentTimeMillis2 <= 0) {
            getAnalytics();
            jCurrentTimeMillis2 = Math.max(0L, ((Long) FeatureFlags.initialUploadDelay.get(null)).longValue());
            LongPreference longPreference = this.requestFactory.lastUploadAttempt;
            getSettings().getClass();
            longPreference.set(System.currentTimeMillis());
        }
        getExecutor().initialized.logValue(Long.valueOf(jCurrentTimeMillis2), "Upload scheduled in approximately ms");
        UploadScheduler uploadScheduler5 = this.helper;
        requireInitialized(uploadScheduler5);
        uploadScheduler5.verifyInitialized();
        AppContext2 appContext2 = (AppContext2) uploadScheduler5.host;
        Context context = appContext2.context;
        if (!ManifestChecks.isReceiverEnabled(context)) {
            uploadScheduler5.getLogger().warning.log("Receiver not registered/enabled");
        }
        if (!ManifestChecks.isServiceEnabled(context)) {
            uploadScheduler5.getLogger().warning.log("Service not registered/enabled");
        }
        // Clears any earlier job or alarm first, so at most one upload stays pending.
        uploadScheduler5.unschedule();
        uploadScheduler5.getLogger().initialized.logValue(Long.valueOf(jCurrentTimeMillis2), "Scheduling upload, millis");
        appContext2.logger.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime() + jCurrentTimeMillis2;
        // For short delays an extra alarm task is set, but only when none is already pending.
        if (jCurrentTimeMillis2 < Math.max(0L, ((Long) FeatureFlags.alarmThreshold.get(null)).longValue()) && uploadScheduler5.getAlarmTask().scheduledTime == 0) {
            uploadScheduler5.getAlarmTask().schedule(jCurrentTimeMillis2);
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Context context2 = appContext2.context;
            ComponentName componentName = new ComponentName(context2, "com.google.android.gms.measurement.AppMeasurementJobService");
            int jobId = uploadScheduler5.getJobId();
            PersistableBundle persistableBundle = new PersistableBundle();
            persistableBundle.putString("action", "com.google.android.gms.measurement.UPLOAD");
            // The deadline is twice the latency. A 60000 ms delay may run between 60 s and 120 s
            // from now.
            JobInfo jobInfoBuild = new JobInfo.Builder(jobId, componentName).setMinimumLatency(jCurrentTimeMillis2).setOverrideDeadline(jCurrentTimeMillis2 << 1).setExtras(persistableBundle).build();
            JobScheduler jobScheduler = (JobScheduler) context2.getSystemService("jobscheduler");
            Method method = com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7.OooO0O0;
            // Tries to schedule on behalf of the package via the reflected method. The user id
            // stays 0 when the myUserId lookup is absent or fails. A reflection error falls back
            // to a plain schedule call.
            if (method != null && iE.OooO00o(context2) == 0) {
                com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7 compat = new com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7(jobScheduler);
                int iIntValue = 0;
                Method method2 = com.google.android.gms.internal.measurement.uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7.OooO0OO;
                if (method2 != null) {
                    try {
                        Integer num = (Integer) method2.invoke(UserHandle.class, new Object[0]);
                        if (num != null) {
                            iIntValue = num.intValue();
                        }
                    } catch (IllegalAccessException | InvocationTargetException e) {
                        if (Log.isLoggable("JobSchedulerCompat", 6)) {
                            Log.e("JobSchedulerCompat", "myUserId invocation illegal", e);
                        }
                    }
                }
                JobScheduler scheduler = compat.OooO00o;
                try {
                    Integer num2 = (Integer) method.invoke(scheduler, jobInfoBuild, "com.google.android.gms", Integer.valueOf(iIntValue), "UploadAlarm");
                } catch (IllegalAccessException | InvocationTargetException e2) {
                    Log.e("UploadAlarm", "error calling scheduleAsPackage", e2);
                    scheduler.schedule(jobInfoBuild);
                }
            } else {
                jobScheduler.schedule(jobInfoBuild);
            }
        } else {
            AlarmManager alarmManager = uploadScheduler5.alarmManager;
            if (alarmManager != null) {
                // Type 2 is ELAPSED_REALTIME_WAKEUP, which matches the elapsedRealtime-based
                // trigger. The repeat interval is never shorter than the delay.
                alarmManager.setInexactRepeating(2, jElapsedRealtime, Math.max(((Long) FeatureFlags.alarmRepeatInterval.get(null)).longValue(), jCurrentTimeMillis2), uploadScheduler5.getUploadIntent());
            }
        }
    }

    /**
     * Returns the consent defaults for a key. It checks the in-memory map first and then the
     * store. A key missing from both gets DEFAULT, and that value is cached and written back, so
     * the next lookup finds it.
     */
    public final ConsentDefaults loadValue(String str) {
        com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(this);
        ConsentDefaults consentDefaults = (ConsentDefaults) this.deniedConsent.get(str);
        if (consentDefaults == null) {
            ConfigStore configStore = this.database;
            requireInitialized(configStore);
            consentDefaults = configStore.loadConsent(str);
            if (consentDefaults == null) {
                consentDefaults = ConsentDefaults.DEFAULT;
            }
            getConfigCache().ensureAccess();
            checkInitialized();
            this.deniedConsent.put(str, consentDefaults);
            ConfigStore configStore2 = this.database;
            requireInitialized(configStore2);
            configStore2.saveConsent(str, consentDefaults);
        }
        return consentDefaults;
    }
}
