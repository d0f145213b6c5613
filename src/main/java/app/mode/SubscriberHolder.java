/*
 * Wraps one ExposureListener reference in a holder whose field is set once at construction.
 */
package app.mode;

public final class SubscriberHolder {

    public final ExposureListener subscriber;

    public SubscriberHolder(ExposureListener subscriber) {
        this.subscriber = subscriber;
    }
}
