/*
 * Looks up two methods by reflection once, when the class loads, and keeps the scheduler it is
 * given.
 */
package com.google.android.gms.internal.measurement;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.os.UserHandle;

import java.lang.reflect.Method;

/** JobScheduler compat: the hidden scheduleAsPackage and UserHandle.myUserId, when present. */
public final class uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7 {
    /**
     * Null when JobScheduler lacks this four-argument method or the lookup is refused, so callers
     * must check before invoking it.
     */
    public static final Method OooO0O0 = find(JobScheduler.class, "scheduleAsPackage", JobInfo.class, String.class, int.class, String.class);
    public static final Method OooO0OO = find(UserHandle.class, "myUserId");
    public final JobScheduler OooO00o;

    public uffa3uff97uff80uff93uffc2uffc2uffb6uff93uff97uffb7(JobScheduler scheduler) {
        this.OooO00o = scheduler;
    }

    /**
     * getDeclaredMethod finds only methods declared on owner itself, not inherited ones, and the
     * lookup exceptions become null.
     */
    private static Method find(Class<?> owner, String name, Class<?>... parameters) {
        try {
            return owner.getDeclaredMethod(name, parameters);
        } catch (NoSuchMethodException | SecurityException e) {
            return null;
        }
    }
}
