/*
 * Mutable, builder-style holder of HTTP client settings, prefilled by the constructor. Defaults:
 * retry on connection failure and both redirect kinds on, 10000 for the connect, read and write
 * timeouts, 1024 for the minimum websocket message to compress, and the platform default socket
 * factory. It also takes shared default connection specs, protocols, hostname verifier and
 * certificate pinner. `proxySelector`, `sslSocketFactory`, `trustManager`, `routeDatabase` and
 * `callTimeout` start null, and `callTimeoutMillis` starts at 0. Apart from the connect-timeout
 * setter, fields are set by direct assignment.
 */
package unnamed;

import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.SocketFactory;
import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public final class OkHttpConfig {
    public TypefaceHolder routeDatabase;
    public ProxySelector proxySelector;
    public SSLSocketFactory sslSocketFactory;
    public X509TrustManager trustManager;
    public Checks callTimeout;
    public int callTimeoutMillis;
    public AnalyticsHolder connectionPool;
    public ComponentBridge dispatcherQueue;
    /**
     * The references are final but the lists stay mutable, so interceptors are added in place.
     */
    public final ArrayList interceptors;
    public final ArrayList networkInterceptors;
    public SplashExitConfig eventListenerFactory;
    public boolean retryOnConnectionFailure;
    public AppLockManager authenticator;
    public boolean followRedirects;
    public boolean followSslRedirects;
    public AppLockManager cookieJar;
    public AppLockManager dns;
    public AppLockManager proxyAuthenticator;
    public SocketFactory socketFactory;
    public List connectionSpecs;
    public List protocols;
    public HostnameVerifier hostnameVerifier;
    public CertPinner certificatePinner;
    public int connectTimeout;
    public int readTimeout;
    public int writeTimeout;
    public short minWebSocketMessageToCompress;

    public OkHttpConfig() {
        this.connectionPool = new AnalyticsHolder((byte) 6);
        this.dispatcherQueue = new ComponentBridge(5);
        this.interceptors = new ArrayList();
        this.networkInterceptors = new ArrayList();
        this.eventListenerFactory = new SplashExitConfig((byte) 22);
        this.retryOnConnectionFailure = true;
        // The same default instance is used for both `authenticator` and `proxyAuthenticator`.
        final AppLockManager defaultAuthenticator = this.authenticator = AppLockManager.EXECUTOR_FACTORY_TWO;
        this.followRedirects = true;
        this.followSslRedirects = true;
        this.cookieJar = AppLockManager.EXECUTOR_FACTORY_THREE;
        this.dns = AppLockManager.COLLECTION_FACTORY;
        this.proxyAuthenticator = defaultAuthenticator;
        this.socketFactory = SocketFactory.getDefault();
        // Shared default lists are assigned, not copied, so they must not be modified through this
        // config.
        this.connectionSpecs = HttpClient.DEFAULT_CONNECTION_SPECS;
        this.protocols = HttpClient.DEFAULT_PROTOCOLS;
        this.hostnameVerifier = HostnameChecker.INSTANCE;
        this.certificatePinner = CertPinner.DEFAULT;
        this.connectTimeout = 10000;
        this.readTimeout = 10000;
        this.writeTimeout = 10000;
        this.minWebSocketMessageToCompress = 1024;
    }

    public final void setConnectTimeout(final long n, final TimeUnit timeUnit) {
        // `getClass()` throws `NullPointerException` for a null unit before any conversion.
        timeUnit.getClass();
        // `Util2.checkDuration` converts n with `timeUnit` before it is stored. Any failure it
        // raises leaves the previous value in place.
        this.connectTimeout = Util2.checkDuration(n, timeUnit);
    }
}
