/*
 * Declares handlers for a delivered Intent, a job start, and a job stop given by an int.
 */
package app.prefs;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    void onIntent(Intent intent);

    void onStartJob(JobParameters jobParameters);

    boolean onStopJob(int i);
}
