package app.prefs;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84;

// The measurement service's binder side: its calls run on the upload controller it holds.
public final class ServiceHolder extends com.google.android.gms.internal.measurement.uffa2uff80uffc3uff9auff84uffb0uffa2uff97uff88 {
    public final AppContext measurementService;

    public ServiceHolder(AppContext measurementService) {
        super("com.google.android.gms.measurement.internal.IMeasurementService");
        this.measurementService = measurementService;
    }

    // The calls the client sends (MeasurementManager.sendToService), read in MeasurementServiceProxy's order.
    @Override
    public final boolean OoooOo0(int code, Parcel data, Parcel reply) {
        Runnable call;
        if (code == 1) {
            EventRecord event = (EventRecord) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, EventRecord.CREATOR);
            Event app = (Event) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, Event.CREATOR);
            call = () -> measurementService.applyDefaultEventParams(event, app);
        } else if (code == 2) {
            Level property = (Level) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, Level.CREATOR);
            Event app = (Event) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, Event.CREATOR);
            // A user property sent without a value is a delete.
            call = () -> {
                if (property.getValue() == null) {
                    measurementService.setUserProperty(property.name, app);
                } else {
                    measurementService.storeEvent(property, app);
                }
            };
        } else if (code == 12) {
            CacheEntry entry = (CacheEntry) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, CacheEntry.CREATOR);
            Event app = (Event) uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, Event.CREATOR);
            // A conditional property sent without a value is a clear.
            call = () -> {
                if (entry.level.getValue() == null) {
                    measurementService.clearConditionalUserProperty(entry, app);
                } else {
                    measurementService.setConditionalProperty(entry, app);
                }
            };
        } else {
            return false;
        }
        uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0Oo(data);
        // Binder calls arrive off the worker; the controller's work runs on it.
        measurementService.getLogger().post(call);
        reply.writeNoException();
        return true;
    }
}
