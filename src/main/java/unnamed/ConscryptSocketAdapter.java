/*
 * Reports whether a given SSL socket is one this factory can handle, namely when
 * ConscryptSupport.available is set and the Conscrypt library recognises the socket. For such
 * sockets it supplies a ConscryptPlatform adapter.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

import org.conscrypt.Conscrypt;

public final class ConscryptSocketAdapter implements CryptoInstanceFactory {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        // The flag is checked first, so Conscrypt.isConscrypt is only called when that flag is
        // true.
        return ConscryptSupport.available && Conscrypt.isConscrypt(socket);
    }

    @Override
    public final TlsSocketAdapter create(SSLSocket socket) {
        // The socket argument is not used, and each call returns a fresh ConscryptPlatform.
        return new ConscryptPlatform();
    }
}
