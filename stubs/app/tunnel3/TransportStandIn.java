// Stand-in for the native transport programs the app runs: libdns.so (the DNS tunnel client, args "-udp resolver -pubkey key domain listen"), libudp.so (the UDP transport, args "-c config.json") and libtun2socks.so (the packet tunnel, args "--socks-server-addr host:port --sock-path path"). No DNS or UDP: the DNS one forwards its listen port straight to the resolver address (the far end in tests); the UDP one serves SOCKS on the config's listen port and connects straight to each target; the packet tunnel one has no tun device to read and runs until it is stopped or its parent ends.
package app.tunnel3;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import libv2ray.V2RayPoint;

public final class TransportStandIn {
    public static void main(String[] args) throws Exception {
        if (args[0].equals("--socks-server-addr")) {
            System.in.read();
            return;
        }
        boolean dns = args[0].equals("-udp");
        String listen;
        String far = null;
        if (dns) {
            far = args[1];
            listen = args[5];
        } else {
            Matcher m = Pattern.compile("\"listen\":\"([^\"]+)\"").matcher(new String(Files.readAllBytes(Paths.get(args[1])), "UTF-8"));
            m.find();
            listen = m.group(1);
        }
        int colon = listen.lastIndexOf(':');
        ServerSocket server = new ServerSocket(Integer.parseInt(listen.substring(colon + 1)), 50, InetAddress.getByName(listen.substring(0, colon)));
        System.out.println(dns ? "DNS transport listening on " + listen : "Connected, SOCKS5 on " + listen);
        System.out.flush();
        while (true) {
            Socket client = server.accept();
            if (!dns) {
                new Thread(() -> V2RayPoint.serve(client)).start();
                continue;
            }
            int c = far.lastIndexOf(':');
            Socket remote = new Socket(far.substring(0, c), Integer.parseInt(far.substring(c + 1)));
            // Both streams first: the first pipe closes the remote socket when a probe hangs up at once.
            InputStream fromRemote = remote.getInputStream();
            pipe(client.getInputStream(), remote.getOutputStream());
            pipe(fromRemote, client.getOutputStream());
        }
    }

    private static void pipe(InputStream in, OutputStream out) {
        new Thread(() -> {
            try {
                in.transferTo(out);
                out.close();
            } catch (Exception ignored) {
            }
        }).start();
    }
}
