/*
 * Mode 0 runs each task on a new thread; any other mode runs it inline on the caller's thread,
 * where its exceptions reach the caller.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadOrDirectExecutor implements Executor {
    public final byte mode;

    public ThreadOrDirectExecutor(byte b) {
        this.mode = b;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                new Thread(runnable).start();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
