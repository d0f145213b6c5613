/*
 * Applies one stored Event to the holder's measurement service when run, choosing the action by
 * mode. Each branch checks that the service is initialized before using it. Mode 0 sets DMA
 * consent, mode 1 processes the event, and any other mode makes two static calls, one on the
 * service and one on the payload's package name, then sets storage consent and then DMA consent.
 */
package app.prefs;

import com.google.android.gms.internal.measurement.uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3;
import app.common.uff9auffb6uff84uffaeuffc2uffb7uff80uffa3uff82uffc2;

public final class DispatchRunnable implements Runnable {
    public final int mode;

	/**
	 * Unlike mode, service and payload are not final, and the no-arg constructor leaves them null,
	 * so both must be set before run().
	 */
	public ServiceHolder service;
	public Event payload; 
	
	@Override
	public void run() {
	    switch (mode) {
            case 0:
                ServiceHolder s = service;
                s.measurementService.checkInitialized();
                s.measurementService.setDmaConsent(payload);
                break;
            case 1:
                ServiceHolder s1 = service;
                s1.measurementService.checkInitialized();
                s1.measurementService.processEvent(payload);
                break;
            default:
                ServiceHolder s2 = service;
                s2.measurementService.checkInitialized();
                AppContext ms = s2.measurementService;
                uffc3uff84uffa5uffc2uffa5uff9cuff9cuffc2uffc2uffc3.OooOo00(ms);
                Event p = payload;
                uff9auffb6uff84uffaeuffc2uffb7uff80uffa3uff82uffc2.OooO0o0(p.packageName);
                // Storage consent is set before DMA consent, both from the same payload.
                ms.setStorageConsent(p);
                ms.setDmaConsent(p);
                break;
        }
	}

	/**
	 * Mode 0 means run() will set DMA consent.
	 */
	public DispatchRunnable() {
		this.mode = 0;
	}

	public DispatchRunnable(ServiceHolder serviceHolder, Event payload, int i) {
		this.mode = i;
        this.payload = payload;
        this.service = serviceHolder;
	}
}
