package app.tunnel2;

/** Commands sent to V2Service and V2Proxy under the "COMMAND" extra. */
public enum ServiceAction {
    START_SERVICE,
    STOP_SERVICE,
    MEASURE_DELAY
}
