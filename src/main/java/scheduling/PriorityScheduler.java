package scheduling;

import java.util.Map;

import app.overlay.AdOverlayHelper;

/** Upload scheduler configuration: a clock and one RetryPolicy per priority. */
public final class PriorityScheduler {
    public final AdOverlayHelper clock;
    public final Map policies;

    public PriorityScheduler(AdOverlayHelper clock, Map policies) {
        this.clock = clock;
        this.policies = policies;
    }
}
