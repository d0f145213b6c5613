package client;

/**
 * The connection callbacks of one API client in the manager: the client, its key and, for
 * sign-in clients, the account accessor and scopes to connect with.
 */
public final class ClientRequest {
    public final Object manager;
    public final Object client;
    public final Object key;
    public Object accessor;
    public Object scopes;
    public boolean useAccount;

    public ClientRequest(Object manager, Object client, Object key) {
        this.manager = manager;
        this.client = client;
        this.key = key;
    }
}
