package app.function;

/** Maps two strings to a result string, or null. */
public interface StringTransformer {
    String transform(String first, String second);
}
