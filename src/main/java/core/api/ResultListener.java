/*
 * Callback that receives one ConnectResult per onResult call.
 */
package core.api;

import app.util.ConnectResult;

public interface ResultListener {
    void onResult(ConnectResult result);
}
