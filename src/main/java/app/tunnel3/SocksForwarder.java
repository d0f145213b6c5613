/*
 * Runs a loopback SOCKS5 server whose CONNECT requests are carried over direct-tcpip channels of
 * one shared SSH connection. run accepts clients until the server socket closes and gives each
 * client its own thread. serve reads the handshake and request, opens the channel, then has two
 * pipe threads copy bytes in each direction. close makes accept throw, which ends run.
 */
package app.tunnel3;

import com.trilead.ssh2.Connection;
import com.trilead.ssh2.LocalStreamForwarder;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Local SOCKS5 server whose CONNECTs are opened as SSH direct-tcpip channels (the trilead build
 * on the class path has no dynamic port forwarder).
 */
public final class SocksForwarder extends Thread {
    public final Connection connection;
    public final ServerSocket serverSocket;

    public SocksForwarder(Connection connection, int port) throws IOException {
        this.connection = connection;
        this.serverSocket = new ServerSocket();
        // Reuse is set before bind, so the port can be bound again while an earlier socket on it
        // is still closing.
        serverSocket.setReuseAddress(true);
        // Bound to loopback only, so only clients on this device can reach it.
        serverSocket.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        setDaemon(true);
    }

    @Override
    public final void run() {
        while (!serverSocket.isClosed()) {
            try {
                final Socket client = serverSocket.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                // Any accept failure ends the loop, including the one that close causes.
                return;
            }
        }
    }

    public final void close() {
        try {
            serverSocket.close();
        } catch (IOException ignored) {
        }
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(client.getInputStream());
            OutputStream out = client.getOutputStream();
            if (in.readUnsignedByte() != 5) {
                throw new IOException("not SOCKS5");
            }
            // The client's list of methods is skipped unread, and no authentication (method 0) is
            // always chosen.
            in.skipBytes(in.readUnsignedByte());
            out.write(new byte[]{5, 0});
            // VER CMD RSV ATYP
            in.readUnsignedByte();
            int cmd = in.readUnsignedByte();
            in.readUnsignedByte();
            int atyp = in.readUnsignedByte();
            String host;
            // Address type 1 is IPv4 with 4 bytes, 4 is IPv6 with 16 bytes, and 3 is a domain name
            // whose length byte comes first.
            if (atyp == 1 || atyp == 4) {
                byte[] addr = new byte[atyp == 1 ? 4 : 16];
                in.readFully(addr);
                host = InetAddress.getByAddress(addr).getHostAddress();
            } else if (atyp == 3) {
                byte[] name = new byte[in.readUnsignedByte()];
                in.readFully(name);
                host = new String(name, "US-ASCII");
            } else {
                throw new IOException("bad address type");
            }
            // Big-endian two bytes; for example 0x01 0xBB gives port 443.
            int port = in.readUnsignedShort();
            if (cmd != 1) {
                // Reply code 7 means the command is not supported, because only CONNECT (1) is
                // served. Every reply here has address type 1 and a zero address and port.
                out.write(new byte[]{5, 7, 0, 1, 0, 0, 0, 0, 0, 0});
                client.close();
                return;
            }
            LocalStreamForwarder channel;
            try {
                channel = connection.createLocalStreamForwarder(host, port);
            } catch (IOException e) {
                // Reply code 5 means connection refused; it is sent when the SSH channel cannot be
                // opened.
                out.write(new byte[]{5, 5, 0, 1, 0, 0, 0, 0, 0, 0});
                client.close();
                return;
            }
            out.write(new byte[]{5, 0, 0, 1, 0, 0, 0, 0, 0, 0});
            out.flush();
            Thread up = pipe(in, channel.getOutputStream(), client);
            // This waits for the server-to-client copy to end. Its socket close makes the client
            // read fail, so the other copy gets only one more second.
            pipe(channel.getInputStream(), out, client).join();
            up.join(1000);
            channel.close();
        } catch (Exception e) {
            // a failed client only ends its own connection
        } finally {
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Copies until end of stream, then closes the socket so the other direction ends too. */
    public static Thread pipe(final InputStream from, final OutputStream to, final Socket socket) {
        // A 16 KiB buffer is used, and each chunk is flushed as it arrives so small interactive
        // writes are not held back. A read or write error ends the copy quietly.
        Thread t = new Thread(() -> {
            byte[] buf = new byte[16384];
            try {
                int n;
                while ((n = from.read(buf)) >= 0) {
                    to.write(buf, 0, n);
                    to.flush();
                }
            } catch (IOException ignored) {
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        });
        t.start();
        return t;
    }
}
