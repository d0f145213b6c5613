/*
 * A single runnable whose meaning depends on kind: kind 0 delivers an upload result to a callback,
 * and every other kind finishes a wakeful service request. The untyped fields are filled by
 * whoever creates it and are cast by kind inside run.
 */
package app.prefs;

import android.app.Service;
import android.content.Intent;

import app.state.FirebaseStateHolder;

import java.io.IOException;

public final class WakefulRunnable implements Runnable {
    public int startId;
    public Object extra;
    public final int kind;
    public Cloneable payload;
    public Object owner;

    public WakefulRunnable(int i) {
        this.kind = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            // Passes startId as the status code, extra as the error and payload as the body to the
            // owner's listener.
            case 0:
                ((UploadCallback) ((CallbackHolder) this.owner).listener).onComplete(this.startId, (IOException) this.extra, (byte[]) this.payload);
                return;
            // The owner holds a service that is cast to JobCallbacks; extra must be a
            // ServiceLogger and payload an Intent.
            default:
                FirebaseStateHolder holder = (FirebaseStateHolder) this.owner;
                JobCallbacks callbacks = (JobCallbacks) (Service) holder.target;
                int id = this.startId;
                // Logging and the final intent handoff happen only when onStopJob accepts this
                // start id; otherwise nothing runs.
                if (callbacks.onStopJob(id)) {
                    ((ServiceLogger) this.extra).info.log(id, "Local AppMeasurementService processed last upload request. StartId");
                    holder.getServiceHelper().debug.log("Completed wakeful intent.");
                    ((JobCallbacks) (Service) holder.target).onIntent((Intent) this.payload);
                    return;
                }
                return;
        }
    }
}
