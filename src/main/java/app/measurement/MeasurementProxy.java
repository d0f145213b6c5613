/*
 * Adapts a client object to the AdLoadRequest interface, forwarding every call to the single
 * client held in a final field. Methods that return lists, maps or numbers call a client method
 * directly and return its value. The write-style methods each wrap their arguments in a new task
 * object and hand it to the client's OooO0o, returning nothing. The four screen and identifier
 * getters instead create a fresh result holder, submit a task that carries it, then read the
 * holder and convert what comes back to a String.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf;
import com.google.android.gms.internal.measurement.uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf;
import com.google.android.gms.internal.measurement.uffc2uff80uffc2uff93uffb0uffb0uff9cuffa2uffa9uffa2;
import com.google.android.gms.internal.measurement.uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3;
import com.google.android.gms.internal.measurement.uffc2uff84uffa5uffc3uff88uff84uff93uffacuff97;
import com.google.android.gms.internal.measurement.uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf;

import java.util.List;
import java.util.Map;

import app.prefs.AdLoadRequest;

public final class MeasurementProxy implements AdLoadRequest {
    /**
     * Set once by the constructor and used by every method; it is also passed into each task
     * object, so the tasks act on the same client the proxy wraps.
     */
    public final uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf client;

    public MeasurementProxy(uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf service) {
        this.client = service;
    }

    @Override
    public final Map getUserProperties(String packageName, String name, boolean flag) {
        // Returned directly from the client, unlike the String getters below, which go through a
        // result holder and a submitted task.
        return this.client.OooO0o0(packageName, name, flag);
    }

    @Override
    public final void setConditionalUserProperty(String packageName, String eventName, Bundle bundle) {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        // The last constructor argument selects the operation: this task type is built with 1 here
        // and with 0 in logEvent, so both calls carry the same package, event name and bundle and
        // differ only in that number.
        measurementServiceClient.OooO0o(new uffc2uff80uffc2uff93uffb0uffb0uff9cuffa2uffa9uffa2(measurementServiceClient, packageName, eventName, bundle, 1));
    }

    @Override
    public final long generateEventId() {
        return this.client.OooO0O0();
    }

    @Override
    public final String getAppInstanceId() {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        // Each call makes its own holder, so results from separate calls are not mixed; the task
        // built next receives it, and selector 4 tells this lookup apart from the screen-name (2),
        // screen-class (1) and GMP id (0) lookups that share the same task type.
        uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf futureData = new uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf();
        measurementServiceClient.OooO0o(new uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf(measurementServiceClient, futureData, 4));
        // The result is read from the holder through o0OoOo0 with the value 500, and the static
        // o0000o converts it to String before the cast.
        return (String) uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf.o0000o(futureData.o0OoOo0(500L), String.class);
    }

    @Override
    public final String getGmpAppId() {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf futureData = new uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf();
        measurementServiceClient.OooO0o(new uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf(measurementServiceClient, futureData, 0));
        // Follows the same pattern as getAppInstanceId, but passes 50 rather than 500 to o0OoOo0,
        // the only getter here that uses a different value.
        return (String) uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf.o0000o(futureData.o0OoOo0(50L), String.class);
    }

    @Override
    public final void logEvent(String packageName, String eventName, Bundle bundle) {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        measurementServiceClient.OooO0o(new uffc2uff80uffc2uff93uffb0uffb0uff9cuffa2uffa9uffa2(measurementServiceClient, packageName, eventName, bundle, 0));
    }

    @Override
    public final List getConditionalUserProperties(String packageName, String name) {
        return this.client.OooO0Oo(packageName, name);
    }

    @Override
    public final String getCurrentScreenName() {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf futureData = new uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf();
        measurementServiceClient.OooO0o(new uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf(measurementServiceClient, futureData, 2));
        return (String) uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf.o0000o(futureData.o0OoOo0(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf futureData = new uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf();
        measurementServiceClient.OooO0o(new uffc2uffa2uff80uffc2uffc2uff82uff9auffa2uffcfuffcf(measurementServiceClient, futureData, 1));
        return (String) uffa3uffcfuffc2uffa2uff82uffa2uffa2uffc3uffb6uffcf.o0000o(futureData.o0OoOo0(500L), String.class);
    }

    @Override
    public final int getMaxUserProperties(String packageName) {
        // Like the other argument-taking lookups, this returns the client's value unchanged with
        // no task or holder involved.
        return this.client.OooO00o(packageName);
    }

    @Override
    public final void beginAdUnitExposure(String appName) {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        // Exposure begin and end build the same task type with the app name, using 0 here and 1 in
        // endAdUnitExposure; neither returns a value.
        measurementServiceClient.OooO0o(new uffc2uff84uffa5uffc3uff88uff84uff93uffacuff97(measurementServiceClient, appName, 0));
    }

    @Override
    public final void endAdUnitExposure(String appName) {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        measurementServiceClient.OooO0o(new uffc2uff84uffa5uffc3uff88uff84uff93uffacuff97(measurementServiceClient, appName, 1));
    }

    @Override
    public final void clearConditionalUserProperty(Bundle bundle) {
        uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf measurementServiceClient = this.client;
        // Only the bundle is passed, with no package or event name, and the task is built with
        // selector 0.
        measurementServiceClient.OooO0o(new uffc2uff82uffc2uffa2uffc2uffa2uff80uffc2uff84uffc3(measurementServiceClient, bundle, 0));
    }
}
