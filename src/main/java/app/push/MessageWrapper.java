/*
 * Wraps one PushMessage reference in a holder whose field is set once at construction.
 */
package app.push;

public final class MessageWrapper {

    public final PushMessage message;

    public MessageWrapper(PushMessage message) {
        this.message = message;
    }
}
