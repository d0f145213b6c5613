// Stand-in for Play services measurement's AppMeasurementJobService: the scheduled upload job runs an upload pass of the controller.
package com.google.android.gms.measurement;

import android.app.job.JobParameters;
import android.app.job.JobService;

import app.prefs.AppContext;

public final class AppMeasurementJobService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        if (!"com.google.android.gms.measurement.UPLOAD".equals(params.getExtras().getString("action"))) {
            return false;
        }
        AppContext controller = AppContext.getInstance(this);
        // The pass runs on the controller's worker; the job ends once it has run.
        controller.getLogger().post(() -> {
            controller.activateFetchedConfig();
            jobFinished(params, false);
        });
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
