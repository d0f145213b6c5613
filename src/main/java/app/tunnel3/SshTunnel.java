package app.tunnel3;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.manager.TunnelManager;
import app.service2.SessionInfo;
import app.settings.AppPrefs;
import app.tunnel2.NetworkChangeCallback;
import app.tunnel2.ServiceStarter;
import app.tunnel2.V2RayManager;
import app.prefs.V2rayLauncher;
import app.vpn.TunnelStarter;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.NetSpeedNotification;
import com.evnelio.sshservice.tunnel.vpn.TunnelVpnService;
import com.evnelio.vpn.ConnectionStatusTask;

import com.trilead.ssh2.Connection;
import com.trilead.ssh2.ConnectionMonitor;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import logging.LogUtil;

/**
 * The SSH tunnel: logs in over the transport of the tunnel type (1 direct, 2 HTTP proxy with
 * payload, 3 TLS with SNI, 4 TLS with payload), serves SOCKS on sshPortaLocal, starts the VPN
 * device on it, and reconnects until stopped.
 */
public final class SshTunnel implements TunnelManager, Runnable, ConnectionMonitor {
    public final Handler handler;
    public final EvnelioService service;
    public final Context context;
    public final AppPrefs prefs;
    public final ConnectivityManager connectivityManager;
    public Runnable watchdog;
    public volatile Connection connection;
    public SocksForwarder forwarder;
    public PingThread pinger;
    public volatile long latency = -1;
    public volatile boolean running;
    public volatile boolean finished;
    public volatile boolean stopRequested;
    public volatile boolean connecting;
    public volatile boolean starting;
    public boolean reconnectPending;
    public volatile CountDownLatch stopLatch;
    public TunnelStarter networkMonitor;
    public ConnectivityManager.NetworkCallback networkCallback;
    public boolean networkCallbackRegistered;
    public TunnelVpnReceiver vpnReceiver;
    // Tunnel type 6: the running tunnel, for the UdpTunnel built while it runs
    public static TunnelCallbacks taskHolder;
    public UdpTunnel udpClient;
    public volatile boolean udpConnected;

    public SshTunnel(Handler handler, EvnelioService service) {
        this.handler = handler;
        this.service = service;
        this.context = service;
        this.prefs = new AppPrefs(service);
        this.connectivityManager = (ConnectivityManager) service.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public final boolean isRunning() {
        return running;
    }

    @Override
    public final void run() {
        running = true;
        starting = true;
        try {
            while (!finished) {
                CountDownLatch latch = new CountDownLatch(1);
                stopLatch = latch;
                if (finished) {
                    break;
                }
                try {
                    connect();
                    starting = false;
                    latch.await();
                } catch (InterruptedException e) {
                    break;
                } catch (Exception e) {
                    LogUtil.logError(null, e);
                    if (starting) {
                        // The first login failed (wrong password, unreachable server): the service stops
                        finished = true;
                        stopTunnel();
                    }
                }
                closeConnection();
                if (finished) {
                    break;
                }
                LogUtil.updateState("CONECTANDO", "Reconectando");
                Thread.sleep(3000);
            }
        } catch (InterruptedException e) {
            // stopTunnel interrupts this thread
        } finally {
            teardown();
            running = false;
        }
    }

    /** Logs in, then serves SOCKS and starts the VPN device on it. */
    public final synchronized void connect() throws Exception {
        int type = prefs.configStore.getInt("tunnelType", 1);
        if (type == 7 && V2RayManager.getInstance().isRunning()) {
            // InternetChecker's call once the V2Ray core runs: the tunnel is up, it said so
            return;
        }
        connecting = true;
        LogUtil.updateState("CONECTANDO", "Conectando");
        if (type == 6) {
            // UDP: the transport logs in; onTunnelConnected starts the VPN when it reports connected
            taskHolder = new TunnelCallbacks(this);
            udpClient = new UdpTunnel(context);
            udpClient.start();
            connecting = false;
            return;
        }
        if (type == 7) {
            // V2Ray: the core's service carries the traffic; InternetChecker reports it connected
            V2rayLauncher.sContext = context;
            V2rayLauncher.sConfig = new TunnelCallbacks(this);
            V2rayLauncher.startV2ray(context, prefs.getSetting("ConfigV2ray"));
            connecting = false;
            return;
        }
        String host = prefs.getSetting("sshServer");
        int port = Integer.parseInt(prefs.getSetting("sshPort"));
        Connection conn;
        if (type == 1) {
            conn = new Connection(host, port);
        } else if (type == 5) {
            // SlowDNS: the SSH session rides on the DNS transport's local port, once it is up
            for (int i = 0; i < 20 && !isPortOpen(TunnelWatcher.LOCAL_PORT); i++) {
                Thread.sleep(500);
            }
            conn = new Connection("127.0.0.1", TunnelWatcher.LOCAL_PORT);
        } else {
            conn = new Connection("127.0.0.1", startRelay(type, host, port));
        }
        conn.addConnectionMonitor(this);
        conn.connect(null, 10000, 20000);
        if (!conn.authenticateWithPassword(prefs.getSetting("sshSSL"), prefs.getSetting("sslPAY"))) {
            conn.close();
            LogUtil.logError("<font color='red'><strong>Usuario o contraseña incorrectos</strong></font>");
            connecting = false;
            throw new IOException("authentication failed");
        }
        connection = conn;
        latency = -1;
        int localPort = Integer.parseInt(prefs.getSetting("sshPortaLocal"));
        forwarder = new SocksForwarder(conn, localPort);
        forwarder.start();
        int interval = Integer.parseInt(prefs.prefs.getString("pingerSSH", "3"));
        pinger = new PingThread(this, interval);
        pinger.start();
        new Thread(new LatencyReporter(this, 0)).start();
        startVpn(localPort);
        connecting = false;
        LogUtil.updateState("tunnelType", "SSH Connection Established");
    }

    private static boolean isPortOpen(int port) {
        try (Socket socket = new Socket("127.0.0.1", port)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Opens the tunnel type's transport and serves it on a loopback port for the SSH client,
     * since this trilead build takes no socket of its own.
     */
    private int startRelay(final int type, String host, int port) throws Exception {
        final Socket upstream = openTransport(type, host, port);
        final ServerSocket relay = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                Socket local = relay.accept();
                relay.close();
                SocksForwarder.pipe(local.getInputStream(), upstream.getOutputStream(), upstream);
                SocksForwarder.pipe(upstream.getInputStream(), local.getOutputStream(), local);
            } catch (IOException e) {
                LogUtil.logError(null, e);
            }
        }).start();
        return relay.getLocalPort();
    }

    private Socket openTransport(int type, String host, int port) throws Exception {
        if (type == 2) {
            Socket socket = new Socket();
            try {
                socket.connect(new InetSocketAddress(prefs.getSetting("proxyRemoto"),
                        Integer.parseInt(prefs.getSetting("proxyRemotoPorta"))), 10000);
                sendPayload(socket.getOutputStream(), host, port);
            } catch (Exception e) {
                socket.close();
                throw e;
            }
            return socket;
        }
        Socket raw = new Socket();
        try {
            raw.connect(new InetSocketAddress(host, port), 10000);
            String sni = prefs.getSetting("sslSNI");
            SSLSocket tls = (SSLSocket) new TlsSocketFactory().createSocket(raw, sni.isEmpty() ? host : sni, port, true);
            if (!sni.isEmpty()) {
                SSLParameters params = tls.getSSLParameters();
                params.setServerNames(Collections.singletonList(new SNIHostName(sni)));
                tls.setSSLParameters(params);
            }
            tls.startHandshake();
            LogUtil.log("SSL: " + tls.getSession().getProtocol());
            if (type == 4) {
                sendPayload(tls.getOutputStream(), host, port);
            }
            return tls;
        } catch (Exception e) {
            raw.close();
            throw e;
        }
    }

    /** Sends proxyPayload with its placeholders filled. The SSH client skips reply lines before its banner. */
    private void sendPayload(OutputStream out, String host, int port) throws IOException {
        String payload = prefs.getSetting("proxyPayload");
        if (payload.isEmpty()) {
            payload = "CONNECT [host_port] HTTP/1.1[crlf]Host: [host_port][crlf][crlf]";
        }
        payload = payload.replace("[host_port]", host + ":" + port).replace("[host]", host)
                .replace("[port]", String.valueOf(port)).replace("[crlf]", "\r\n")
                .replace("[cr]", "\r").replace("[lf]", "\n");
        out.write(payload.getBytes("UTF-8"));
        out.flush();
    }

    /** Hands the SOCKS address and DNS settings to the VPN device. */
    private void startVpn(int localPort) {
        SessionInfo session = new SessionInfo();
        session.name = "127.0.0.1:" + localPort;
        session.hosts = new String[]{prefs.prefs.getString("dnsResolver1", "8.8.8.8"),
                prefs.prefs.getString("dnsResolver2", "8.8.4.4")};
        session.compressed = prefs.prefs.getBoolean("udpForward", true);
        session.label = prefs.prefs.getString("udpResolver", "127.0.0.1:7300");
        session.enabled = prefs.prefs.getBoolean("dnsForward", true);
        TunnelStarter starter = new TunnelStarter(session);
        TunnelStarter.current = starter;
        networkMonitor = starter;
        if (vpnReceiver == null) {
            vpnReceiver = new TunnelVpnReceiver(this);
            IntentFilter filter = new IntentFilter("tunnelVpnStartBroadcast");
            filter.addAction("tunnelVpnDisconnectBroadcast");
            LocalBroadcastManager.getInstance(context).registerReceiver(vpnReceiver, filter);
        }
        networkCallback = new NetworkChangeCallback();
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        networkCallbackRegistered = true;
        context.startService(new Intent(context, TunnelVpnService.class));
        // ConnectionStatusTask stops it on disconnect
        if (prefs.prefs.getBoolean("speed_meter", true)) {
            context.startService(new Intent(context, NetSpeedNotification.class));
        }
    }

    /** The UDP transport is up: the VPN device starts on its SOCKS port. */
    public final synchronized void onTunnelConnected() {
        startVpn(Integer.parseInt(prefs.getSetting("sshPortaLocal")));
    }

    @Override
    public final void connectionLost(Throwable reason) {
        if (!finished) {
            LogUtil.log("Conexión SSH perdida");
        }
        CountDownLatch latch = stopLatch;
        if (latch != null) {
            latch.countDown();
        }
    }

    private synchronized void closeConnection() {
        if (networkMonitor != null) {
            networkMonitor.stop();
            networkMonitor = null;
        }
        if (networkCallbackRegistered) {
            networkCallbackRegistered = false;
            connectivityManager.unregisterNetworkCallback(networkCallback);
        }
        if (udpClient != null) {
            udpClient.stop();
            udpClient = null;
            udpConnected = false;
        }
        if (pinger != null) {
            pinger.interrupt();
            pinger = null;
        }
        if (forwarder != null) {
            forwarder.close();
            forwarder = null;
        }
        Connection conn = connection;
        connection = null;
        if (conn != null) {
            conn.close();
        }
    }

    /** Releases everything, for a tunnel whose thread is no longer running. */
    public final void teardown() {
        closeConnection();
        if (vpnReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(vpnReceiver);
            vpnReceiver = null;
        }
    }

    /** Posts the watchdog, which restarts the tunnel. */
    public final void restartService() {
        reconnectPending = false;
        if (watchdog != null) {
            handler.post(watchdog);
        }
    }

    /** The VPN device failed or was revoked: the whole service stops. */
    public final void stopTunnel() {
        handler.post(new ServiceStarter(service, 1));
    }

    @Override
    public final void stop() {
        stopRequested = true;
        // Under this lock, so the stop steps and the worker's closeConnection don't interleave
        new Thread(() -> {
            synchronized (this) {
                new ConnectionStatusTask(this, 1).run();
            }
        }).start();
    }

    /** The tunnel queues no delayed tasks of its own, so a pump on it ends at once. */
    public long nextDelay(long now) {
        return -1;
    }
}
