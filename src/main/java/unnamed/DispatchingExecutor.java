/*
 * Executor that either posts tasks to the main thread or hands them to a wrapped ExecutorService.
 * The choice comes from a kind byte fixed at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class DispatchingExecutor implements Executor {
    public final byte kind;
    public final Object target;

    public DispatchingExecutor(byte b) {
        this.kind = b;
        // Each kind given to this constructor gets a main-looper Handler, so these executors run
        // tasks on the UI thread in post order.
        switch (b) {
            case 1: {
                this.target = new Handler(Looper.getMainLooper());
                return;
            }
            case 2: {
                this.target = new Handler(Looper.getMainLooper());
                return;
            }
            default:
                this.target = new Handler(Looper.getMainLooper());
        }
    }

    public final void execute(Runnable runnable) {
        byte kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                ((Handler) target).post(runnable);
                return;
            }
            case 1: {
                ((Handler) target).post(runnable);
                return;
            }
            case 2: {
                ((Handler) target).post(runnable);
                return;
            }
            default:
                ((Executor) target).execute(new RunnableWrapper(runnable, (byte) 0));
        }
    }

    /**
     * Sets kind 3 and stores a non-Handler target, which execute reaches through its default
     * branch.
     */
    public DispatchingExecutor(ExecutorService executorService) {
        this.kind = 3;
        this.target = executorService;
    }
}
