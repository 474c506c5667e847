/*
 * Handle for a runnable posted on the dispatcher's handler; dispose removes it if it is still
 * pending and has no effect once it has run.
 */
package unnamed;

public final class RunnableDisposable implements DisposableHandle {
    public final Runnable action;
    public final MainDispatcher owner;

    public RunnableDisposable(MainDispatcher handlerContext, Runnable runnable) {
        this.owner = handlerContext;
        this.action = runnable;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.action);
    }
}
