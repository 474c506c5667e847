package unnamed;

import java.security.cert.X509Certificate;
import javax.net.ssl.SSLSession;
import org.conscrypt.ConscryptHostnameVerifier;

/**
 * Shared Conscrypt hostname verifier instance.
 */
public final class HostnameVerifierSingleton implements ConscryptHostnameVerifier {

    /**
     * One shared instance; the class has no state of its own, so callers reuse this one.
     */
    public static final HostnameVerifierSingleton INSTANCE = new HostnameVerifierSingleton();

    /**
     * Accepts every host, as okhttp's ConscryptPlatform does: okhttp checks the hostname itself
     * after the handshake, so Conscrypt's own check is turned off.
     */
    @Override
    public final boolean verify(X509Certificate[] certs, String hostname, SSLSession session) {
        return true;
    }
}
