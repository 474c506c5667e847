/*
 * Process-wide atomic counter for request codes, starting from the elapsed-realtime clock
 * truncated to int.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class RequestCodes {
    public static final AtomicInteger counter = new AtomicInteger((int) SystemClock.elapsedRealtime());
}
