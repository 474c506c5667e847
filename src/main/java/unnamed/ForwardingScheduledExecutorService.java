/*
 * A ScheduledExecutorService decorator that wraps each scheduled task before handing it to the
 * wrapped executor. The same executor goes to the parent decorator and is also kept here for
 * scheduling. Each schedule call returns a ScheduledTaskFuture that pairs the wrapper task with
 * the future the wrapped executor returned. One-shot tasks use TrackedFutureTask and periodic ones
 * use RepeatingTask.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ForwardingScheduledExecutorService extends ListeningExecutorDecorator implements ScheduledExecutorService {
    public final ScheduledExecutorService delegate;

    public ForwardingScheduledExecutorService(ScheduledExecutorService scheduledExecutorService) {
        super(scheduledExecutorService);
        this.delegate = scheduledExecutorService;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        // A Runnable is turned into a Callable whose result is null, so both one-shot overloads
        // can share TrackedFutureTask.
        TrackedFutureTask task = new TrackedFutureTask(Executors.callable(runnable, null));
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, j, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleAtFixedRate(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        // Periodic tasks never produce a value, so they use RepeatingTask instead of a
        // callable-based task. The delegate's periodic future is what keeps the repetition going.
        RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleAtFixedRate(task, j, j2, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        RepeatingTask task = new RepeatingTask(runnable);
        return new ScheduledTaskFuture(task, this.delegate.scheduleWithFixedDelay(task, j, j2, timeUnit));
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public ScheduledFuture schedule(Callable callable, long j, TimeUnit timeUnit) {
        TrackedFutureTask task = new TrackedFutureTask(callable);
        return new ScheduledTaskFuture(task, this.delegate.schedule(task, j, timeUnit));
    }
}
