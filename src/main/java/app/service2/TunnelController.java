package app.service2;

/**
 * The tunnel core a VPN session drives: start it for a session, stop the tunnel, or stop all.
 */
public interface TunnelController {
    boolean start(String name, String[] hosts, boolean compressed, String label, boolean enabled);

    void stopTunnel();

    void stopAll();
}
