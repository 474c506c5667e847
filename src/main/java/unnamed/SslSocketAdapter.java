/*
 * Factory for socket adapters; createAdapter ignores the given socket and returns a new
 * PlatformSocketAdapter on every call.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public final class SslSocketAdapter implements CryptoInstanceFactory
{
    @Override
    public final boolean matchesSocket(final SSLSocket sslSocket) {
        final boolean b = PlatformSupport.isSupported;
        return false;
    }

    @Override
    public final TlsPlatformAdapter createAdapter(final SSLSocket sslSocket) {
        return new PlatformSocketAdapter();
    }
}
