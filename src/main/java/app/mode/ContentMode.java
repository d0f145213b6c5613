/*
 * Lists three content modes, each with a lowercase name that toString returns instead of the
 * constant name.
 */
package app.mode;

public enum ContentMode {

    HTML("html"),
    NATIVE("native"),
    JAVASCRIPT("javascript");

    public final String modeName;

    ContentMode(String modeName) {
        this.modeName = modeName;
    }

    @Override
    public final String toString() {
        return modeName;
    }
}
