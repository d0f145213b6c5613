package com.google.android.gms.internal.measurement;

import android.os.Bundle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.prefs.AppContext;
import app.prefs.AppContext2;
import app.prefs.CacheEntry;
import app.prefs.DispatchTask;
import app.prefs.EventRecord;
import app.prefs.Level;
import app.prefs.Measurement;
import app.prefs.MeasurementManager;
import app.prefs.UserPropertyValue;

/** The scion client behind MeasurementProxy: its calls run in order on the in-process measurement core. */
public final class uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf {
    public final AppContext2 core;
    // Ad units whose exposure has begun, with its elapsed-realtime start.
    public final Map exposures = new HashMap();

    public uffb6uffcfuffc2uffacuff93uff84uffc2uff93uffcf(AppContext2 core) {
        this.core = core;
    }

    // Queues one wrapped call on the measurement worker.
    public final void OooO0o(Runnable call) {
        core.worker.post(call);
    }

    // This app's stored user properties by name; the flag also returns internal ("_") ones.
    public final Map OooO0o0(String origin, String name, boolean includeInternal) {
        Map properties = new HashMap();
        for (Object item : AppContext.instance.database.fetchAsync(core.context.getPackageName(), origin, name)) {
            UserPropertyValue property = (UserPropertyValue) item;
            if (includeInternal || !property.name.startsWith("_")) {
                properties.put(property.name, property.value);
            }
        }
        return properties;
    }

    public final long OooO0O0() {
        return core.eventManager.generateTriggerToken();
    }

    // This app's conditional user properties, by origin and name prefix.
    public final List OooO0Oo(String origin, String name) {
        return AppContext.instance.database.fetch(core.context.getPackageName(), origin, name);
    }

    // The most user properties an app may set.
    public final int OooO00o(String origin) {
        return 25;
    }

    // A conditional user property from its public bundle keys goes to the service; a null value clears it.
    public final void sendConditionalProperty(Bundle params, Object value) {
        String origin = params.getString("origin");
        // Created now unless the caller gives the time.
        long created = params.getLong("creation_timestamp", System.currentTimeMillis());
        // Its events, each null without a name; the controller stamps them when they are logged.
        Measurement events = core.eventManager;
        EventRecord timedOut = events.storeEvent(params.getString("timed_out_event_name"), params.getBundle("timed_out_event_params"), origin, 0L, true);
        EventRecord triggered = events.storeEvent(params.getString("triggered_event_name"), params.getBundle("triggered_event_params"), origin, 0L, true);
        EventRecord expired = events.storeEvent(params.getString("expired_event_name"), params.getBundle("expired_event_params"), origin, 0L, true);
        CacheEntry entry = new CacheEntry(core.context.getPackageName(), origin, new Level(created, value, params.getString("name"), origin),
                created, false, params.getString("trigger_event_name"), timedOut, params.getLong("trigger_timeout"), triggered, params.getLong("time_to_live"), expired);
        MeasurementManager manager = core.getService();
        manager.enqueue(new DispatchTask(manager, manager.createEvent(true), false, entry, new CacheEntry(entry)));
    }
}
