/*
 * A Runnable over one ObservableQuery with two modes. Kind 0 registers the table observer once,
 * then recomputes and dispatches while the active flag keeps being set. Any other kind sets active
 * and, when there are observers, schedules queryTask on the transaction or query executor. The
 * running flag keeps compute passes from overlapping.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LiveDataRefresher implements Runnable {
    public final byte kind;
    public final ObservableQuery query;

    public LiveDataRefresher(ObservableQuery query, byte kind) {
        this.kind = kind;
        this.query = query;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ObservableQuery liveQuery = this.query;
                AtomicBoolean active = liveQuery.active;
                AtomicBoolean running = liveQuery.running;
                // done flips only once, so the observer is added on the first run alone.
                if (liveQuery.done.compareAndSet(false, true)) {
                    InvalidationTracker invalidationTracker = liveQuery.database.getInvalidationTracker();
                    TableObserver tableObserver = liveQuery.observer;
                    invalidationTracker.getClass();
                    tableObserver.getClass();
                    invalidationTracker.addObserver(new ObserverRegistration(invalidationTracker, tableObserver));
                }
                boolean computed = false;
                do {
                    // If another thread already holds running, this pass does nothing and leaves
                    // the work to that thread.
                    if (running.compareAndSet(false, true)) {
                        Object value = null;
                        try {
                            boolean computedNow = false;
                            // Each round clears active before computing, so an invalidation that
                            // arrives mid-query sets it again and triggers another round. Only the
                            // last computed value is dispatched.
                            while (active.compareAndSet(true, false)) {
                                try {
                                    value = liveQuery.body.call();
                                    computedNow = true;
                                } catch (Exception e) {
                                    throw new RuntimeException("Exception while computing database live data.", e);
                                }
                            }
                            computed = computedNow;
                            if (computed) {
                                liveQuery.dispatchValue(value);
                            }
                            running.set(false);
                        } catch (Throwable t) {
                            // running is released on failure too, so a query that throws does not
                            // block later passes.
                            running.set(false);
                            throw t;
                        }
                    } else {
                        computed = false;
                    }
                    if (!computed) {
                        break;
                    }
                } while (active.get());
                break;
            default:
                ObservableQuery liveQuery2 = this.query;
                boolean hasObservers = liveQuery2.observerCount > 0;
                // The compare-and-set runs before the observer check, so active becomes true even
                // with no observers, and the next compute pass will still recompute.
                if (liveQuery2.active.compareAndSet(false, true) && hasObservers) {
                    TrackedDatabase database = liveQuery2.database;
                    (liveQuery2.inTransaction ? database.getTransactionExecutor() : database.getQueryExecutor()).execute(liveQuery2.queryTask);
                }
                break;
        }
    }
}
