/*
 * Lists three service commands: start the service, stop it, and measure delay.
 */
package app.tunnel2;

public enum AdCallable {
    START_SERVICE, STOP_SERVICE, MEASURE_DELAY;

    AdCallable () {
    }
}
