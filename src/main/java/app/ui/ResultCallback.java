/*
 * Single-method callback through which an AdResponse is handed to the implementer.
 */
package app.ui;

import app.results.AdResponse;

public interface ResultCallback {
    void deliver(AdResponse response);
}
