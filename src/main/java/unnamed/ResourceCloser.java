/*
 * Holds an insertion-ordered map and set, a lock and a volatile closed flag for closeable
 * resources. Offers closeQuietly, which closes one resource and logs any exception instead of
 * passing it on.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public final class ResourceCloser {
    public final SyncLock lock = new SyncLock();
    public final LinkedHashMap closeableMap;
    public final LinkedHashSet closeableSet;

    public volatile boolean closed;

    public ResourceCloser() {
        closeableMap = new LinkedHashMap();
        closeableSet = new LinkedHashSet();
    }

    public static void closeQuietly(AutoCloseable closable) {
        // A null argument is ignored.
        if (closable != null) {
            try {
                if (closable instanceof AutoCloseable) {
                    closable.close();
                } else if (closable instanceof ExecutorService) {
                    ExecutorService service = (ExecutorService) closable;
                    if (service != ForkJoinPool.commonPool()) {
                        boolean shutdownComplete = service.isTerminated();
                        if (!shutdownComplete) {
                            service.shutdown();
                            boolean interrupted = false;

                            while (!shutdownComplete) {
                                try {
                                    shutdownComplete = service.awaitTermination(1L, TimeUnit.DAYS);
                                } catch (InterruptedException ignored) {
                                    if (!interrupted) {
                                        service.shutdownNow();
                                        interrupted = true;
                                    }
                                }
                            }

                            if (interrupted) {
                                Thread.currentThread().interrupt();
                            }
                        }
                    }
                } else {
                    Logger2.throwIllegalArgument();
                }
            } catch (Exception e) {
                Log2.logError(e);
            }
        }
    }
}
