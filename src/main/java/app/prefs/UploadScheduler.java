/*
 * Cancels scheduled upload work in two places: an AlarmManager broadcast alarm and, on API 24 and
 * later, a JobScheduler job. The job is identified by an ID cached from the package name.
 * doInitialize clears any leftovers at start-up. unschedule repeats the same work after
 * initialization and also cancels a lazily created ListenerTask.
 */
package app.prefs;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

public final class UploadScheduler extends InitializableComponent {
    public Integer JobIDCache;
    /**
     * This initializer runs after the superclass constructor, so service is already set.
     * getSystemService can return null, which is why every use checks for it.
     */
    public final AlarmManager alarmManager = (AlarmManager) this.service.context.getSystemService("alarm");
    public ListenerTask uploadJob;

    public UploadScheduler(AppContext appContext) {
        super(appContext);
    }

    @Override
    public final boolean doInitialize() {
        // Any alarm or job left from earlier is cancelled here. The method returns false.
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            alarmManager.cancel(getUploadIntent());
        }
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) this.service.context.getSystemService("jobscheduler");
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
        return false;
    }

    public final int getJobId() {
        if (this.JobIDCache == null) {
            // The ID is the String hashCode of "measurement" followed by the package name. It is
            // computed once and then reused, and it can be negative.
            this.JobIDCache = Integer.valueOf(("measurement" + this.service.context.getPackageName()).hashCode());
        }
        return this.JobIDCache.intValue();
    }

    public final void unschedule() {
        // This throws IllegalStateException unless initialize has run.
        checkInitialized();
        getLogger().debug.log("Unscheduling upload");
        AlarmManager alarmManager = this.alarmManager;
        if (alarmManager != null) {
            alarmManager.cancel(getUploadIntent());
        }
        // getUploadHelper creates the task if none exists yet, so cancelling always has an object
        // to act on.
        getUploadHelper().cancel();
        if (Build.VERSION.SDK_INT >= 24) {
            JobScheduler jobScheduler = (JobScheduler) this.service.context.getSystemService("jobscheduler");
            if (jobScheduler != null) {
                jobScheduler.cancel(getJobId());
            }
        }
    }

    public final PendingIntent getUploadIntent() {
        Context context = this.service.context;
        // The intent is rebuilt each call with the same request code 0, class name and action.
        // That makes it match any alarm set with an equal intent, which is what
        // AlarmManager.cancel needs.
        return PendingIntent.getBroadcast(context, 0, new Intent().setClassName(context,
                "com.google.android.gms.measurement.AppMeasurementReceiver").setAction
                ("com.google.android.gms.measurement.UPLOAD"), com.google.android.gms.internal.measurement.uffa3uffa9uffc3uffb7uff93uffc2uffc2uffc2uffb7uffa9.OooO00o);
    }

    public final ListenerTask getUploadHelper() {
        if (this.uploadJob == null) {
            // The task is created once on first use from host.appContext with the argument 1, and
            // the same instance is reused after that.
            this.uploadJob = new ListenerTask(this, this.host.appContext, 1);
        }
        return this.uploadJob;
    }
}
