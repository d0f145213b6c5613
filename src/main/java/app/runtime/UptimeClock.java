package app.runtime;

/** Time since boot, for event timestamps (the uptime Clock). */
public interface UptimeClock {
}
