/*
 * Abstract base that joins the ApiClient interface with Android's ServiceConnection callbacks and
 * adds no members.
 */
package api.connect;

import android.content.ServiceConnection;

import core.api.ApiClient;

public abstract class AbstractServiceConnection
        implements ApiClient, ServiceConnection {
}
