// Stand-in for libv2ray's V2RayPoint (a running V2Ray core). It routes nothing through the config's
// outbounds: it opens the socks inbound's port on 127.0.0.1 as a plain SOCKS5 (no auth, CONNECT)
// server that connects straight to the target, and calls the support set back as the core does.
package libv2ray;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.json.JSONArray;
import org.json.JSONObject;

public final class V2RayPoint {
    private final V2RayVPNServiceSupportsSet supportSet;
    private String config;
    private volatile ServerSocket server;

    V2RayPoint(V2RayVPNServiceSupportsSet supportSet) {
        this.supportSet = supportSet;
    }

    public void setConfigureFileContent(String config) {
        this.config = config;
    }

    public boolean getIsRunning() {
        return server != null;
    }

    public void runLoop(boolean preferIPv6) throws Exception {
        JSONArray inbounds = new JSONObject(config).getJSONArray("inbounds");
        int port = -1;
        for (int i = 0; i < inbounds.length(); i++) {
            if ("socks".equals(inbounds.getJSONObject(i).optString("protocol"))) {
                port = inbounds.getJSONObject(i).getInt("port");
            }
        }
        if (port < 0) {
            throw new Exception("no socks inbound");
        }
        if (supportSet != null) {
            supportSet.prepare();
            supportSet.setup("");
        }
        final ServerSocket socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        server = socket;
        Thread accept = new Thread(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    new Thread(() -> serve(client)).start();
                } catch (Exception e) {
                    return;
                }
            }
        }, "v2ray-socks");
        accept.setDaemon(true);
        accept.start();
        if (supportSet != null) {
            supportSet.onEmitStatus(0, "Running");
        }
    }

    public void stopLoop() throws Exception {
        ServerSocket socket = server;
        server = null;
        if (socket != null) {
            socket.close();
            if (supportSet != null) {
                supportSet.shutdown();
                supportSet.onEmitStatus(0, "Closed");
            }
        }
    }

    /** Time in ms to open a TCP connection to the first outbound server. */
    public long measureDelay() throws Exception {
        JSONObject settings = new JSONObject(config).getJSONArray("outbounds").getJSONObject(0).getJSONObject("settings");
        JSONArray servers = settings.has("vnext") ? settings.getJSONArray("vnext") : settings.getJSONArray("servers");
        long start = System.currentTimeMillis();
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(servers.getJSONObject(0).getString("address"), servers.getJSONObject(0).getInt("port")), 5000);
        }
        return System.currentTimeMillis() - start;
    }

    public static void serve(Socket client) {
        try (Socket c = client) {
            InputStream in = c.getInputStream();
            OutputStream out = c.getOutputStream();
            // Greeting: VER, NMETHODS, METHODS; answer "no authentication".
            in.read();
            in.readNBytes(in.read());
            // No authentication is chosen whatever the inbound's settings say, where V2Ray asks
            // for a password when its auth setting requires one.
            out.write(new byte[]{5, 0});
            // The command byte is not checked, so each request is handled as CONNECT, while
            // V2Ray's socks inbound also serves UDP ASSOCIATE when its udp setting is on.
            byte[] head = in.readNBytes(4);
            String host;
            if (head[3] == 1) {
                host = InetAddress.getByAddress(in.readNBytes(4)).getHostAddress();
            } else if (head[3] == 4) {
                host = InetAddress.getByAddress(in.readNBytes(16)).getHostAddress();
            } else {
                host = new String(in.readNBytes(in.read()), "US-ASCII");
            }
            byte[] p = in.readNBytes(2);
            int port = ((p[0] & 0xff) << 8) | (p[1] & 0xff);
            Socket remote;
            try {
                remote = new Socket(host, port);
            } catch (Exception e) {
                out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                return;
            }
            try (Socket r = remote) {
                out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
                Thread up = new Thread(() -> {
                    try {
                        in.transferTo(r.getOutputStream());
                        r.shutdownOutput();
                    } catch (Exception ignored) {
                    }
                });
                up.start();
                r.getInputStream().transferTo(out);
            }
        } catch (Exception ignored) {
        }
    }
}
