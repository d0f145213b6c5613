/*
 * SSLSocketFactory that wraps the factory of a TLS SSLContext and passes every call on to it. Each
 * createSocket variant lets the delegate build the socket, then calls enableTlsProtocols so that
 * SSL sockets offer TLSv1 through TLSv1.3. The cipher-suite queries are passed through unchanged.
 */
package app.tunnel3;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class TlsSocketFactory extends SSLSocketFactory {

    public final SSLSocketFactory delegate;

    public TlsSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        final SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null key and trust managers make init use the platform's defaults. The SecureRandom
        // seeds the context's randomness.
        sslContext.init(null, null, new SecureRandom());
        this.delegate = sslContext.getSocketFactory();
    }

    @Override
    public final String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public final String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public final Socket createSocket() throws IOException {
        // The socket is still unconnected, so the protocols are set before any handshake can use
        // them.
        Socket socket = delegate.createSocket();
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final Socket socket, final String host, final int port, final boolean val)
            throws IOException {
        // This variant layers TLS over a socket that is already connected. The last argument is
        // the delegate's autoClose flag, which closes the underlying socket when the layered one
        // closes.
        Socket created = delegate.createSocket(socket, host, port, val);
        enableTlsProtocols(created);
        return created;
    }

    @Override
    public final Socket createSocket(final String host, final int port) throws IOException {
        Socket socket = delegate.createSocket(host, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final String host, final int port, final InetAddress inetAddress, final int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(host, port, inetAddress, localPort);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int port)
            throws IOException {
        Socket socket = delegate.createSocket(inetAddress, port);
        enableTlsProtocols(socket);
        return socket;
    }

    @Override
    public final Socket createSocket(final InetAddress inetAddress, final int port, final InetAddress inetAddress2, final int localPort)
            throws IOException {
        Socket socket = delegate.createSocket(inetAddress, port, inetAddress2, localPort);
        enableTlsProtocols(socket);
        return socket;
    }

    public static void enableTlsProtocols(final Socket socket) {
        // Sockets that are not SSL sockets are returned untouched. setEnabledProtocols throws
        // IllegalArgumentException if the runtime does not support one of the listed names, for
        // example a platform without TLSv1.3.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3"});
        }
    }
}
