/*
 * Wraps a call to the measurement service so an executor can run it and return its result. The
 * holder's service is checked for initialization first, then loadTriggerUris is called with the
 * stored Bundle and Event. The mode is kept, but every value of it leads to the same calls.
 */
package app.prefs;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int mode;

    public final Event event;
    public final Bundle params;
    public final ServiceHolder service;

    @Override
    public Object call() {
        // Case 0 and the default branch run the same steps, so a new mode only changes behaviour
        // if a case is added for it.
        switch (mode) {
            case 0:
                ServiceHolder s = this.service;
                s.measurementService.checkInitialized();
                AppContext ms = s.measurementService;
                Event newEventParams = this.event;
                Bundle paramBundle = this.params;
                // loadTriggerUris takes the params before the event, the reverse of the constructor's
                // order.
                return ms.loadTriggerUris(paramBundle, newEventParams);
            default:
                ServiceHolder s1 = this.service;
                s1.measurementService.checkInitialized();
                AppContext ms1 = s1.measurementService;
                Event newEventParams1 = this.event;
                Bundle paramBundle1 = this.params;
                return ms1.loadTriggerUris(paramBundle1, newEventParams1);
        }
    }

    /**
     * The service, event and params are only stored here; nothing runs until call().
     */
    public BundleCallable(ServiceHolder serviceHolder, Event newEventParams, Bundle paramBundle, int i) {
        this.mode = i;
        this.event = newEventParams;
        this.params = paramBundle;
        this.service = serviceHolder;
    }

}
