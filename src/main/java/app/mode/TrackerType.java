/*
 * Eight constants, declared in a fixed order that ordinal() reflects.
 */
package app.mode;

// OMID impression type.
public enum TrackerType {
    DEFINED_BY_JAVASCRIPT, UNSPECIFIED, LOADED, BEGIN_TO_RENDER, ONE_PIXEL, VIEWABLE, AUDIBLE, OTHER
}
