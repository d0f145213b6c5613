/*
 * Callback LogUtil invokes on each state change; LogUtil passes a null intent.
 */
package logging;

import android.content.Intent;

public interface StateListener {
    void updateState(String state, String message, int resId, ConnectionStatus status, Intent intent);
}
