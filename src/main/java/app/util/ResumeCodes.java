package app.util;

/**
 * Play services version the client library asks for.
 */
public final class ResumeCodes {
    public static final int code = 12451000;

    private ResumeCodes() {
    }
}
