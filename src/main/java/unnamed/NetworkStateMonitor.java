/*
 * Both flags are volatile statics, so a write from the network callback's thread is seen by
 * readers on other threads without locking.
 */
package unnamed;

/**
 * Process-wide network state shared by the default-network callback and the uploads.
 */
public final class NetworkStateMonitor {
    /** The default-network callback is registered once per process. */
    public static volatile boolean registered;
    /** False once a network loss is confirmed, until the network is back. */
    public static volatile boolean isWorking = true;

    private NetworkStateMonitor() {
    }
}
