/*
 * A BaseTask subclass that carries only the message passed to its constructor.
 */
package app.web;

public final class JsError extends BaseTask {

    public JsError(String message) {
        super(message);
    }
}
