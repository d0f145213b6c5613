package errors;

/**
 * Play Core's InstallException: an update call failed with the store's error code (-9: the update
 * service is not available).
 */
public final class UpdateException extends Exception {
    public final int errorCode;

    public UpdateException(int errorCode) {
        super("Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }
}
