/*
 * Adapts TLS sockets to Android's SSLSockets API. isSupported and isAvailable decide whether it is
 * used at all. configureSocket turns on session tickets and sets the ALPN protocol list before the
 * handshake, and getSelectedProtocol reads back the negotiated protocol afterwards.
 */
package unnamed;

import android.net.ssl.SSLSockets;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

public final class AndroidSocketAdapter implements PlatformSocketAdapter {
    @Override
    public final boolean isSupported(SSLSocket socket) {
        return SSLSockets.isSupportedSocket(socket);
    }

    @Override
    public final boolean isAvailable() {
        PlatformInstance platformInstance = PlatformInstance.INSTANCE;
        return ResultKt.isPlatformAvailable();
    }

    @Override
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = socket.getApplicationProtocol();
        // A null and an empty string both mean no protocol was negotiated, so callers see null in
        // either case.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override
    public final void configureSocket(SSLSocket socket, String hostname, List protocols) throws IOException {
        try {
            SSLSockets.setUseSessionTickets(socket, true);
            SSLParameters sslParameters = socket.getSSLParameters();
            PlatformInstance platformInstance = PlatformInstance.INSTANCE;
            sslParameters.setApplicationProtocols((String[]) ResultKt.toProtocolList(protocols).toArray(new String[0]));
            socket.setSSLParameters(sslParameters);
        } catch (IllegalArgumentException e) {
            throw new IOException("Android internal error", e);
        }
    }
}
