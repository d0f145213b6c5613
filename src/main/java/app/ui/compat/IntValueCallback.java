/*
 * Receives two kinds of integer change, a primary one and a secondary one.
 */
package app.ui.compat;

public interface IntValueCallback {
    void onPrimaryChanged(int value);

    void onSecondaryChanged(int value);
}
