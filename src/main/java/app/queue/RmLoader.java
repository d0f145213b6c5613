package app.queue;

import com.google.android.gms.internal.ads.Rm;

/** Queued load of an Rm's owner. */
public final class RmLoader extends QueuedTask {
    public final Rm rm;

    public RmLoader(Rm rm) {
        this.rm = rm;
    }

    @Override
    public void execute() {
    }
}
