/*
 * Relays each outcome to the wrapped gh1 and then shuts the executor down: H carries a throwable
 * and J carries a kc2 result.
 */
package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Forwards to the wrapped callback and shuts the executor down afterwards.
 */
public final class ShutdownOnCompleteCallback extends gh1 {
    public final gh1 callback;
    public final ThreadPoolExecutor executor;

    public ShutdownOnCompleteCallback(gh1 callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    @Override
    public final void H(Throwable throwable) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            // Because the shutdown sits in finally, it happens even when the wrapped callback
            // throws, and that exception still propagates. Tasks already queued still run, but new
            // tasks are refused.
            this.callback.H(throwable);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void J(kc2 result) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.callback.J(result);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
