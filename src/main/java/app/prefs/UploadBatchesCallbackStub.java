/*
 * Receives upload batches for the mode-15 TriggerUriTask and stores the ObjectList in the shared
 * AtomicReference, waking every thread waiting on its monitor. OoooOo0 handles only code 2: it
 * reads an ObjectList through ObjectList.CREATOR and forwards it to onEvent. Any other code
 * returns false.
 */
package app.prefs;

import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.uffa2uff80uffc3uff9auff84uffb0uffa2uff97uff88 implements EventCallback {
    public final AtomicReference resultRef;
    public final MeasurementManager owner;

    public UploadBatchesCallbackStub(MeasurementManager owner, AtomicReference futureRef) {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
        this.resultRef = futureRef;
        this.owner = owner;
    }

    @Override
    public final void onEvent(ObjectList result) {
        synchronized (this.resultRef) {
            // result must be non-null, because its items list is read for this log before the
            // result is stored.
            this.owner.getLogger().info.log(result.items.size(), "[sgtm] Got upload batches from service. count");
            this.resultRef.set(result);
            this.resultRef.notifyAll();
        }
    }

    @Override
    public final boolean OoooOo0(int code, Parcel data, Parcel reply) {
        if (code == 2) {
            ObjectList result = (ObjectList) com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO00o(data, ObjectList.CREATOR);
            com.google.android.gms.internal.measurement.uffa2uff80uffc2uffc2uffa2uff9auffb7uffb6uffacuff84.OooO0Oo(data);
            this.onEvent(result);
            return true;
        }
        return false;
    }
}
