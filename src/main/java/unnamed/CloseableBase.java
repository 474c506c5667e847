/*
 * Closeable ThreadSupervisor base whose class loading fails with NullPointerException when
 * ThreadSupervisor.key is null.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableBase extends ThreadSupervisor implements Closeable {

    static {
        ThreadSupervisor.key.getClass();
    }
}
