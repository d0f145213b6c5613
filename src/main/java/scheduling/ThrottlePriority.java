package scheduling;

/** Conditions a scheduled upload waits for. */
public enum ThrottlePriority {
    NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING
}
