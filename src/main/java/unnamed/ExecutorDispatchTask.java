/*
 * When run, this task submits a CallbackRunnable built from the task and callback to the owner's
 * executor, so the real work runs on that executor and not on the thread that called run. The kind
 * chooses the mode byte given to CallbackRunnable.
 */
package unnamed;

public final class ExecutorDispatchTask implements Runnable {
    public final byte kind;
    public final DispatchingExecutor owner;
    public final Runnable task;
    public final ComponentBridge callback;

    public ExecutorDispatchTask(DispatchingExecutor dispatchingExecutor, Runnable runnable, ComponentBridge componentBridge, byte b) {
        this.kind = b;
        this.owner = dispatchingExecutor;
        this.task = runnable;
        this.callback = componentBridge;
    }

    @Override
    public final void run() {
        // Kinds 1 and 2 hand the opposite mode to the wrapped runnable.
        switch (this.kind) {
            case 0:
                // Kind 0 passes mode 0 through unchanged.
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, (byte) 0));
                return;
            case 1:
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, (byte) 2));
                return;
            default:
                this.owner.executor.execute(new CallbackRunnable(this.task, this.callback, (byte) 1));
                return;
        }
    }
}
