/*
 * Adapts TLS protocol negotiation to Conscrypt sockets. Every per-socket method first checks that
 * the socket is a Conscrypt socket, and otherwise does nothing or returns null. Availability is
 * read from the shared ConscryptAvailability flag.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptPlatform implements TlsPlatform {
    public static final ConscryptSocketAdapter conscryptAdapter = new ConscryptSocketAdapter();

    @Override
    public boolean isAvailable() {
        boolean z = ConscryptAvailability.available;
        return ConscryptAvailability.available;
    }

    @Override
    public boolean isSupported(SSLSocket sslSocket) {
        return Conscrypt.isConscrypt(sslSocket);
    }

    @Override
    public String getSelectedProtocol(SSLSocket sslSocket) {
        if (isSupported(sslSocket)) {
            return Conscrypt.getApplicationProtocol(sslSocket);
        }
        return null;
    }

    @Override
    public void configureProtocols(SSLSocket sslSocket, String hostname, List protocols) {
        // On a Conscrypt socket this turns session tickets on, converts the protocol list to name
        // strings and sets them as the ALPN list; other sockets are left untouched.
        if (isSupported(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true);
            ProtocolNames protocolNames = ProtocolNames.INSTANCE;
            List protocolStrings = HttpHelpers.protocolNames(protocols);
            Conscrypt.setApplicationProtocols(sslSocket, (String[]) protocolStrings.toArray(new String[0]));
        }
    }
}
