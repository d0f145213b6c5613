/*
 * Checked exception carrying only a message, which is passed straight to Exception's constructor.
 */
package appset.client;

public final class AppSetException extends Exception {
    public AppSetException(String errorMessage) {
        super(errorMessage);
    }
}
