/*
 * Receives trigger URI lists for requestTriggerUris and stores them in the shared AtomicReference,
 * waking every thread waiting on it. OoooOo0 handles only code 2: it reads a typed list of
 * TimedMessage from the parcel and passes it to onEventsReceived. Any other code returns false.
 */
package app.prefs;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.uffa2uff80uffc3uff9auff84uffb0uffa2uff97uff88 implements IMeasurementCallback {
    public final AtomicReference resultRef;

    public TriggerUrisCallbackStub(AtomicReference listRef) {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
        this.resultRef = listRef;
    }

    @Override
    public final void onEventsReceived(List eventList) {
        // Setting the list and calling notifyAll under the holder's own lock means a woken waiter
        // sees the list.
        synchronized (this.resultRef) {
            this.resultRef.set(eventList);
            this.resultRef.notifyAll();
        }
    }

    @Override
    public final boolean OoooOo0(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            ArrayList events = data.createTypedArrayList(TimedMessage.CREATOR);
            com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0Oo(data);
            this.onEventsReceived(events);
            return true;
        }
        return false;
    }
}
