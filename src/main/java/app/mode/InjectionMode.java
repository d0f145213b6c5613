/*
 * Lists three injection modes, each with a lowercase name that toString returns instead of the
 * constant name.
 */
package app.mode;

public enum InjectionMode {

    NATIVE("native"),
    JAVASCRIPT("javascript"),
    NONE("none");

    public final String modeName;

    InjectionMode(String modeName) {
        this.modeName = modeName;
    }

    @Override
    public final String toString() {
        return modeName;
    }
}
