package app.util;

/**
 * String joining used when building reports; util.MessageFormatter and format.MessageFormatter
 * extend it.
 */
public class MessageFormatter {

    protected MessageFormatter() {
    }

    public static String concat(String first, String second) {
        return first.concat(second);
    }

    public static String buildUrl(String scheme, String host, String path) {
        return scheme + host + path;
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
