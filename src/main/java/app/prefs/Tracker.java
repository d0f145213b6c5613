/*
 * Declares an empty final class with no members or behavior.
 */
package app.prefs;

public final class Tracker {
}
