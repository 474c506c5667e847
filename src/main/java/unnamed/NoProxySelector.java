/*
 * Makes every connection go direct: select answers any non-null URI with a single-entry list
 * holding Proxy.NO_PROXY.
 */
package unnamed;

import java.io.IOException;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.List;

public final class NoProxySelector extends ProxySelector {
    public static final NoProxySelector INSTANCE = new NoProxySelector();

    /**
     * Failures are ignored because there is no other proxy to fall back to.
     */
    @Override
    public final void connectFailed(URI uri, SocketAddress socketAddress, IOException iOException) {
    }

    @Override
    public final List select(URI uri) {
        // A null URI is logged as a warning and answered with null.
        if (uri == null) {
            Logger3.warn("uri must not be null");
            return null;
        }
        return ResultKt.listOf(Proxy.NO_PROXY);
    }
}
