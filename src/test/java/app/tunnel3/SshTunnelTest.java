package app.tunnel3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.settings.AppPrefs;
import com.evnelio.sshservice.EvnelioService;
import com.evnelio.sshservice.V2RayTest;
import com.evnelio.sshservice.tunnel.vpn.TunnelVpnService;

import org.apache.sshd.common.NamedFactory;
import org.apache.sshd.common.kex.BuiltinDHFactories;
import org.apache.sshd.common.mac.BuiltinMacs;
import org.apache.sshd.common.signature.BuiltinSignatures;
import org.apache.sshd.server.ServerBuilder;
import org.apache.sshd.server.SshServer;
import org.apache.sshd.server.forward.AcceptAllForwardingFilter;
import org.apache.sshd.server.keyprovider.SimpleGeneratorHostKeyProvider;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SNIMatcher;
import javax.net.ssl.SNIServerName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.SSLSocket;

import logging.LogUtil;

/** The SSH tunnel against a loopback SSH server (MINA, with the SHA-1 algorithms trilead speaks) and loopback fronts. */
@RunWith(RobolectricTestRunner.class)
public class SshTunnelTest {
    static {
        System.setProperty("evnelio.configUrl", "http://127.0.0.1:9/c");
        System.setProperty("evnelio.messageUrl", "http://127.0.0.1:9/m");
    }

    public static SshServer sshd;
    static volatile String frontSaw;

    @BeforeClass
    public static void startSsh() throws Exception {
        sshd = SshServer.setUpDefaultServer();
        sshd.setHost("127.0.0.1");
        sshd.setPort(0);
        SimpleGeneratorHostKeyProvider keys = new SimpleGeneratorHostKeyProvider();
        keys.setAlgorithm("RSA");
        sshd.setKeyPairProvider(keys);
        sshd.setKeyExchangeFactories(NamedFactory.setUpTransformedFactories(false,
                Arrays.asList(BuiltinDHFactories.dhg14, BuiltinDHFactories.dhgex), ServerBuilder.DH2KEX));
        sshd.setSignatureFactories(Arrays.asList(BuiltinSignatures.rsa));
        sshd.setMacFactories(Arrays.asList(BuiltinMacs.hmacsha1));
        sshd.setPasswordAuthenticator((user, password, session) -> "tuser".equals(user) && "tpass".equals(password));
        sshd.setForwardingFilter(AcceptAllForwardingFilter.INSTANCE);
        sshd.start();
    }

    @AfterClass
    public static void stopSsh() throws Exception {
        sshd.stop(true);
    }

    public static void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        synchronized (LogUtil.class) {
            assertTrue(LogUtil.logLines.stream().map(l -> l.message).reduce("", (a, b) -> a + "\n" + b), done.getAsBoolean());
        }
    }

    /** Stores a server entry as saveServerConfig does, and starts the service as StartVpn does. */
    public static ServiceController<EvnelioService> start(int type, String host, int port, String password, int socksPort) {
        LogUtil.mode = "DESCONECTADO";
        new AppPrefs(RuntimeEnvironment.getApplication()).configStore.edit()
                .putInt("tunnelType", type).putString("sshServer", host).putString("sshPort", String.valueOf(port))
                .putString("sshSSL", "tuser").putString("sslPAY", password).putString("sshPortaLocal", String.valueOf(socksPort))
                .putString("sslSNI", "front.example").commit();
        return Robolectric.buildService(EvnelioService.class).create().startCommand(0, 1);
    }

    public static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0)) {
            return s.getLocalPort();
        }
    }

    static void pipe(Socket a, Socket b) throws Exception {
        InputStream ai = a.getInputStream();
        InputStream bi = b.getInputStream();
        OutputStream ao = a.getOutputStream();
        OutputStream bo = b.getOutputStream();
        new Thread(() -> { try { ai.transferTo(bo); } catch (Exception e) { } }).start();
        new Thread(() -> { try { bi.transferTo(ao); } catch (Exception e) { } }).start();
    }

    @Test
    public void connectCarriesTrafficThroughSocksAndDisconnectStopsIt() throws Exception {
        int socks = freePort();
        ServiceController<EvnelioService> sc = start(1, "127.0.0.1", sshd.getPort(), "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        Intent vpn;
        while (!TunnelVpnService.class.getName().equals((vpn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).getComponent().getClassName())) { }
        TunnelVpnService device = Robolectric.buildService(TunnelVpnService.class, vpn).create().startCommand(0, 1).get();
        waitFor(() -> device.running);
        assertEquals("127.0.0.1:" + socks, device.socksAddress);

        assertTrue(fetch(socks).endsWith("hello"));

        // Disconnect: the stop broadcast stops the service; its end closes the session and the SOCKS port
        LocalBroadcastManager.getInstance(sc.get()).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(sc.get()).isStoppedBySelf());
        stop(sc, socks);
    }

    @Test
    public void cpuWakelockIsHeldWhileConnectedAndFreedOnDisconnect() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("wakelock", true).commit();
        int socks = freePort();
        ServiceController<EvnelioService> sc = start(1, "127.0.0.1", sshd.getPort(), "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        assertTrue(sc.get().wakeLock.isHeld());
        LocalBroadcastManager.getInstance(sc.get()).sendBroadcast(new Intent(EvnelioService.stopBroadcastAction));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sc.get().wakeLock.isHeld());
        stop(sc, socks);
    }

    @Test
    public void droppedSessionReconnects() throws Exception {
        int socks = freePort();
        ServiceController<EvnelioService> sc = start(1, "127.0.0.1", sshd.getPort(), "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        // The server drops the session: the tunnel notices, logs in again and serves SOCKS on the same port
        sshd.getActiveSessions().forEach(s -> s.close(true));
        waitFor(() -> "CONECTANDO".equals(LogUtil.mode));
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        // Served again on the same port once the new session carries channels.
        waitFor(() -> {
            try {
                return fetch(socks).endsWith("hello");
            } catch (Exception e) {
                return false;
            }
        });
        stop(sc, socks);
    }

    /**
     * Fetches a page from a loopback HTTP server through the SOCKS port. The server answers the
     * request, so it cannot hang up before the SSH server has confirmed the channel to it.
     */
    static String fetch(int socks) throws Exception {
        ServerSocket http = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try (Socket s = http.accept()) {
                s.getInputStream().read();
                s.getOutputStream().write("HTTP/1.0 200 OK\r\n\r\nhello".getBytes());
            } catch (Exception e) { }
        }).start();
        Socket client = new Socket(new Proxy(Proxy.Type.SOCKS, new InetSocketAddress("127.0.0.1", socks)));
        client.connect(new InetSocketAddress("127.0.0.1", http.getLocalPort()), 5000);
        client.getOutputStream().write("GET / HTTP/1.0\r\n\r\n".getBytes());
        return new String(client.getInputStream().readAllBytes());
    }

    /** The transport programs the app runs from its native library folder: here the stand-in, on this JVM's class path. */
    public static void installTransports() throws Exception {
        File dir = Files.createTempDirectory("native").toFile();
        for (String name : new String[]{"libdns.so", "libudp.so", "libtun2socks.so"}) {
            File program = new File(dir, name);
            Files.write(program.toPath(), ("#!/bin/sh\nexec '" + System.getProperty("java.home") + "/bin/java' -cp '"
                    + System.getProperty("java.class.path") + "' app.tunnel3.TransportStandIn \"$@\"\n").getBytes());
            program.setExecutable(true);
        }
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = dir.getPath();
    }

    @Test
    public void slowDnsCarriesTheSessionOverTheDnsTransport() throws Exception {
        installTransports();
        new AppPrefs(RuntimeEnvironment.getApplication()).configStore.edit().putString("dnsKey", "127.0.0.1:" + sshd.getPort())
                .putString("chaveKey", "clave").putString("serverNameKey", "ns.example").commit();
        int socks = freePort();
        ServiceController<EvnelioService> sc = start(5, "127.0.0.1", sshd.getPort(), "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        assertTrue(sc.get().settings.prefs.getBoolean("bypassKey", false));
        assertTrue(fetch(socks).endsWith("hello"));
        TunnelWatcher watcher = sc.get().tunnelThread;
        stop(sc, socks);
        assertFalse(sc.get().settings.prefs.getBoolean("bypassKey", true));
        waitFor(() -> !watcher.isAlive());
    }

    @Test
    public void udpTransportServesSocksAndStopsOnDisconnect() throws Exception {
        installTransports();
        int socks = freePort();
        new AppPrefs(RuntimeEnvironment.getApplication()).configStore.edit().putString("udpserver", "127.0.0.1:36712")
                .putString("udpup", "10").putString("udpdown", "50").putString("udpbuffer", "1000").commit();
        ServiceController<EvnelioService> sc = start(6, "127.0.0.1", 0, "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        assertTrue(fetch(socks).endsWith("hello"));
        waitFor(() -> V2RayTest.logged("Socket Enviado"));
        stop(sc, socks);
    }

    /** Ends the service as Android does after stopSelf, and waits for the tunnel's stop. */
    public static void stop(ServiceController<EvnelioService> sc, int socks) throws Exception {
        sc.destroy();
        waitFor(() -> {
            try (Socket s = new Socket("127.0.0.1", socks)) {
                return false;
            } catch (Exception e) {
                return "DESCONECTADO".equals(LogUtil.mode);
            }
        });
    }

    @Test
    public void wrongPasswordLogsTheFailureAndStopsTheService() throws Exception {
        ServiceController<EvnelioService> sc = start(1, "127.0.0.1", sshd.getPort(), "bad", freePort());
        waitFor(() -> shadowOf(sc.get()).isStoppedBySelf());
        assertEquals("DESCONECTADO", LogUtil.mode);
        assertTrue(LogUtil.logLines.stream().map(l -> l.message).anyMatch(m -> m.contains("Usuario o contraseña incorrectos")));
        sc.destroy();
    }

    @Test
    public void proxyModeSendsThePayloadToTheProxy() throws Exception {
        ServerSocket proxy = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            try {
                Socket c = proxy.accept();
                InputStream in = c.getInputStream();
                StringBuilder head = new StringBuilder();
                while (!head.toString().endsWith("\r\n\r\n")) {
                    head.append((char) in.read());
                }
                frontSaw = head.toString();
                c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes());
                pipe(c, new Socket("127.0.0.1", sshd.getPort()));
            } catch (Exception e) { }
        }).start();
        new AppPrefs(RuntimeEnvironment.getApplication()).configStore.edit().putString("proxyRemoto", "127.0.0.1")
                .putString("proxyRemotoPorta", String.valueOf(proxy.getLocalPort()))
                .putString("proxyPayload", "CONNECT [host_port] HTTP/1.1[crlf]Host: [host][crlf][crlf]").commit();
        int socks = freePort();
        ServiceController<EvnelioService> sc = start(2, "127.0.0.1", sshd.getPort(), "tpass", socks);
        waitFor(() -> "tunnelType".equals(LogUtil.mode));
        assertTrue(frontSaw.startsWith("CONNECT 127.0.0.1:" + sshd.getPort() + " HTTP/1.1\r\nHost: 127.0.0.1\r\n"));
        stop(sc, socks);
    }

    // The JDK's TLS reads the trust store set below; Conscrypt keeps the one it first saw in this JVM
    @ConscryptMode(ConscryptMode.Mode.OFF)
    @Test
    public void sslModeSendsTheSniToTheTlsFront() throws Exception {
        File store = File.createTempFile("front", ".p12");
        store.delete();
        assertEquals(0, new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keyalg", "RSA",
                "-alias", "front", "-dname", "CN=front.example", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "changeit").inheritIO().start().waitFor());
        KeyStore ks = KeyStore.getInstance("PKCS12");
        ks.load(new FileInputStream(store), "changeit".toCharArray());
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, "changeit".toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        SSLServerSocket front = (SSLServerSocket) ctx.getServerSocketFactory().createServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        SSLParameters params = front.getSSLParameters();
        params.setSNIMatchers(Collections.singletonList(new SNIMatcher(0) {
            @Override
            public boolean matches(SNIServerName name) {
                frontSaw = new String(name.getEncoded());
                return true;
            }
        }));
        front.setSSLParameters(params);
        new Thread(() -> {
            try {
                SSLSocket c = (SSLSocket) front.accept();
                c.startHandshake();
                pipe(c, new Socket("127.0.0.1", sshd.getPort()));
            } catch (Exception e) { }
        }).start();
        // The app checks the front's certificate against the platform's trust store: this run's store trusts it
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
        try {
            int socks = freePort();
            ServiceController<EvnelioService> sc = start(3, "127.0.0.1", front.getLocalPort(), "tpass", socks);
            waitFor(() -> "tunnelType".equals(LogUtil.mode));
            assertEquals("front.example", frontSaw);
            stop(sc, socks);
        } finally {
            System.clearProperty("javax.net.ssl.trustStore");
            System.clearProperty("javax.net.ssl.trustStorePassword");
        }
    }
}
