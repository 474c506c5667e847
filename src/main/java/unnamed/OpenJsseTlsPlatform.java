/*
 * TLS platform backed by the OpenJSSE provider. A static probe records whether the OpenJSSE class
 * can be loaded, and each instance creates its own provider object. The instance builds TLSv1.3
 * contexts and obtains its trust manager from that provider. It sets no TLS extensions on sockets
 * and reports no negotiated protocol.
 */
package unnamed;

import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.openjsse.net.ssl.OpenJSSE;

public final class OpenJsseTlsPlatform extends TlsPlatform {
    public static final boolean isOpenJsseAvailable;

    static {
        boolean available;
        try {
            // With initialize set to false the class is only looked up and its static initializers
            // do not run. The lookup uses the class loader of AbstractComponent.
            Class.forName("org.openjsse.net.ssl.OpenJSSE", false, AbstractComponent.class.getClassLoader());
            available = true;
        } catch (ClassNotFoundException e) {
            available = false;
        }

        isOpenJsseAvailable = available;
    }

    /**
     * Creating an instance needs the OpenJSSE classes at run time; without them this field's
     * initializer throws NoClassDefFoundError.
     */
    public final Provider provider = (Provider) (Object) new OpenJSSE();

    @Override
    public final void configureTlsExtensions(SSLSocket sslSocket, String hostname, List protocols) {
    }

    @Override
    public final String getSelectedProtocol(SSLSocket sslSocket) {
        return null;
    }

    @Override
    public final SSLContext newSslContext() throws NoSuchAlgorithmException {
        // Throws NoSuchAlgorithmException if the provider has no TLSv1.3 context.
        SSLContext context = SSLContext.getInstance("TLSv1.3", provider);
        context.getClass();
        return context;
    }

    @Override
    public final X509TrustManager platformTrustManager() {
        String managerName;

        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm(), provider);
            TrustManager[] trustManagers;
            // Passing a null KeyStore makes the factory use its provider's default trusted
            // certificates.
            factory.init((KeyStore) null);
            trustManagers = factory.getTrustManagers();

            trustManagers.getClass();
            // Exactly one trust manager, of X.509 type, is required. Any other array has its text
            // passed to BindingErrorReporter.throwIllegalState.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                managerName = Arrays.toString(trustManagers);
                managerName.getClass();
                BindingErrorReporter.throwIllegalState("Unexpected default trust managers: ".concat(managerName));
                return null;
            }
            TrustManager manager = trustManagers[0];

            return (X509TrustManager) manager;
        } catch (Throwable t) {
            // Everything thrown above, including checked exceptions from getInstance and init,
            // leaves this method unchanged rather than wrapped.
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
