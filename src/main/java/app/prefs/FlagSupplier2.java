/*
 * Supplies one untyped flag value; callers must cast the Object.
 */
package app.prefs;

public interface FlagSupplier2 {
    Object getFlag();
}
