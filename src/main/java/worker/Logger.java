package worker;

public final class Logger {
    // Log tags are capped at 23 characters.
    public static String tagOf(String tag) {
        String prefixed = "WM-" + tag;
        return prefixed.length() > 23 ? prefixed.substring(0, 23) : prefixed;
    }
}
