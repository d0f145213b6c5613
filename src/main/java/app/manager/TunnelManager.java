package app.manager;

/** What the service needs of a running tunnel: a way to stop it. */
public interface TunnelManager {
    void stop();
}
