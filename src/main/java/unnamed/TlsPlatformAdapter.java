/*
 * Per-platform TLS hook. It reports whether it is supported and whether it handles a given socket.
 * It configures a socket from a string and a list, and reads back the selected protocol.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsPlatformAdapter {
    void configureTls(SSLSocket sSLSocket, String str, List list) throws IOException, NoSuchMethodException;

    String getSelectedProtocol(SSLSocket sSLSocket) throws NoSuchMethodException;

    boolean isSupported();

    boolean matchesSocket(SSLSocket sSLSocket);
}
