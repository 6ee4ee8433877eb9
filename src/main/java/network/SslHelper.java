/*
 * Builds the TLS settings handed to the HTTP client. It initialises the platform's default trust
 * manager factory, takes its X.509 trust manager and puts it into a fresh TLS context. The
 * context's socket factory is returned together with that same manager.
 */
package network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS set-up of the OkHttp client: a socket factory with the trust manager it checks server
 * certificates with, the platform's default (the system's trusted authorities).
 */
public class SslHelper {

    /**
     * Both parts travel together because OkHttp's sslSocketFactory(factory, trustManager) takes
     * the pair.
     */
    public static class SslSocketConfig {
        public final SSLSocketFactory sslSocketFactory;
        public final X509TrustManager trustManager;

        public SslSocketConfig(SSLSocketFactory sslSocketFactory, X509TrustManager trustManager) {
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
        }
    }

    public static SslSocketConfig getSslSocketFactory() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null key store makes the factory load the platform's default trusted certificates.
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager found is used, and any later ones are ignored.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and null randomness means
            // the default SecureRandom.
            context.init(null, new TrustManager[]{trustManager}, null);
            return new SslSocketConfig(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            // A missing algorithm or a failed init comes out unchecked, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
