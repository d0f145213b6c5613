package util;

/** Same helpers as app.util.MessageFormatter. */
public final class MessageFormatter extends app.util.MessageFormatter {
}
