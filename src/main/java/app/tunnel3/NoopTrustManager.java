/*
 * Delegates every X509 trust decision to the first X509TrustManager that a freshly initialised
 * default TrustManagerFactory returns, so acceptance follows the runtime's default algorithm and
 * trust store. Each of the three overridden methods looks up the platform manager anew, and no
 * state is kept between calls.
 */
package app.tunnel3;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

// Checks client and server certificates against the platform's default trust store.
public final class NoopTrustManager implements X509TrustManager {
    @Override
    public final void checkClientTrusted(X509Certificate[] certificates, String authType) {
        try {
            platformTrustManager().checkClientTrusted(certificates, authType);
        } catch (CertificateException e) {
            // The rejection is rethrown unchecked, so a refused chain surfaces as
            // IllegalArgumentException with the CertificateException as its cause, not as the
            // checked type the interface declares.
            throw new IllegalArgumentException(e);
        }
    }
    @Override
    public final void checkServerTrusted(X509Certificate[] certificates, String authType) {
        try {
            platformTrustManager().checkServerTrusted(certificates, authType);
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e);
        }
    }
    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager().getAcceptedIssuers();
    }

    private static X509TrustManager platformTrustManager() {
        try {
            // A new factory is built on every call, and passing a null KeyStore to init makes it
            // load the default trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) return (X509TrustManager) manager;
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        // This is reached only when the factory returned no X509TrustManager among its managers.
        throw new IllegalStateException("No X509TrustManager available");
    }
}
