package scheduling;

import java.util.Set;

/** Per-priority delay, maximum delay and wait conditions of the upload scheduler. */
public final class RetryPolicy {
    public final long delta;
    public final long maxAllowedDelay;
    public final Set flags;

    public RetryPolicy(long delta, long maxAllowedDelay, Set flags) {
        this.delta = delta;
        this.maxAllowedDelay = maxAllowedDelay;
        this.flags = flags;
    }
}
