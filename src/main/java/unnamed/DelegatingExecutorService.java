/*
 * Wraps any ExecutorService so that its submit methods return ec1 futures. Task objects are built
 * here: newTaskFor wraps each Runnable or Callable in a zp2, AbstractExecutorService's submit
 * hands that task to execute, and execute passes it to the wrapped executor. Lifecycle calls go
 * straight to the delegate, so shutting down this wrapper shuts down the underlying executor as
 * well.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.TimeUnit;

public class DelegatingExecutorService extends AbstractExecutorService implements fc1 {
    public final ExecutorService delegate;

    public DelegatingExecutorService(ExecutorService executorService) {
        // Fails at construction with NullPointerException on a null executor instead of on first
        // use.
        executorService.getClass();
        this.delegate = executorService;
    }

    /**
     * Same as submit(Callable), but typed as ec1 so callers need no cast.
     */
    public final ec1 submitCallable(Callable callable) {
        return (ec1) super.submit(callable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Runnable runnable, Object obj) {
        // Executors.callable turns the runnable into a Callable that returns obj when it finishes,
        // so both newTaskFor overloads build the same kind of zp2 task.
        return new zp2(Executors.callable(runnable, obj));
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        // AbstractExecutorService.submit calls newTaskFor and then execute, so the object returned
        // is the zp2 built above; every ec1 cast here depends on that.
        return (ec1) super.submit(runnable);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.lang.Object
    public final String toString() {
        // Appends the delegate's own text in brackets to this object's default text.
        return super.toString() + "[" + this.delegate + "]";
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return (ec1) super.submit(runnable, obj);
    }

    @Override // java.util.concurrent.AbstractExecutorService, java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return (ec1) super.submit(callable);
    }

    @Override // java.util.concurrent.AbstractExecutorService
    public final RunnableFuture newTaskFor(Callable callable) {
        return new zp2(callable);
    }
}
