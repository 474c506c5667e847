/*
 * Creates the real TLS adapter lazily, on the first socket the factory accepts, and then forwards
 * protocol queries and TLS setup to it. The delegate is cached and reused for every later socket.
 * Before it exists, calls on sockets the factory rejects return null or do nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public final class DelegatingSocketAdapter implements TlsPlatformAdapter {
    public final CryptoInstanceFactory adapterFactory;
    /**
     * Null until the first matching socket arrives.
     */
    public TlsPlatformAdapter delegate;

    public DelegatingSocketAdapter(CryptoInstanceFactory adapterFactory) {
        this.adapterFactory = adapterFactory;
    }

    @Override public boolean matchesSocket(SSLSocket sslSocket) {
        return adapterFactory.matchesSocket(sslSocket);
    }

    @Override public boolean isSupported() {
        // Always true; whether a given socket is handled is decided by matchesSocket.
        return true;
    }

    @Override public String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException {
        TlsPlatformAdapter tlsPlatformAdapter = getDelegate(socket);

        if (tlsPlatformAdapter != null) {
            return tlsPlatformAdapter.getSelectedProtocol(socket);
        }

        return null;
    }

    @Override public void configureTls(
          SSLSocket sslSocket, String hostname, List protocols) throws IOException,
          NoSuchMethodException {
        TlsPlatformAdapter tlsPlatformAdapter = getDelegate(sslSocket);

        if (tlsPlatformAdapter != null) {
            tlsPlatformAdapter.configureTls(sslSocket, hostname, protocols);
        }
    }

    public synchronized TlsPlatformAdapter getDelegate(SSLSocket sslSocket)
          throws NoSuchMethodException {
        // Synchronized so that concurrent first calls create at most one delegate. Once it is set,
        // it is returned even for sockets the factory would reject.
        if (delegate == null && adapterFactory.matchesSocket(sslSocket)) {
            delegate = adapterFactory.create(sslSocket);
        }

        return delegate;
    }
}
