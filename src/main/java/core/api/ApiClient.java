/*
 * Contract for a service client: connecting and disconnecting, connection state, API version,
 * service descriptor, available features, scopes and whether sign-in is needed. BaseClient
 * implements the scope methods.
 */
package core.api;

import java.util.Set;

import app.common.AccountAccessor;
import app.common.ListenerUnregistrar;
import app.tunnel.TunnelBridge;
import app.util.NamedVersion;

public interface ApiClient {
    void connect();

    void connectWithAccessor(AccountAccessor accessor, Set set);

    void disconnect();

    int getApiVersion();

    NamedVersion[] getAvailableFeatures();

    Set getScopes();

    String getServiceDescriptor();

    boolean isConnected();

    boolean isConnecting();

    void setClientListener(TunnelBridge tunnelBridge);

    void setPackageName(String packageName);

    void setRequiredFeature(ListenerUnregistrar unregistrar);

    boolean requiresSignIn();
}
