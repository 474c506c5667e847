package unnamed;

import androidx.core.util.Pools.SimplePool;

/**
 * A SimplePool whose acquire and release each run while holding a private lock, so calls from
 * different threads are serialized.
 */
public final class SynchronizedObjectPool extends SimplePool {
    public final Object lock = new Object();

    public SynchronizedObjectPool(int i) {
        super(i);
    }

    @Override
    public final Object acquire() {
        Object object;
        synchronized (this.lock) {
            object = super.acquire();
        }
        return object;
    }

    @Override
    public final boolean release(Object obj) {
        boolean release;
        synchronized (this.lock) {
            release = super.release(obj);
        }
        return release;
    }
}
