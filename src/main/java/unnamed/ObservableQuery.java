/*
 * Ties a query to the lifecycle of its observers and to invalidation of a set of tables. Each
 * instance registers itself in the tracker's active set while it is active. On becoming active it
 * submits queryTask to the transaction or query executor. The TableObserver it builds is given
 * mode 1 and this instance as its owner, so table invalidations are routed to mainThreadTask.
 */
package unnamed;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableQuery extends LifecycleOwnerRegistry {
    public final ContextBase database;
    public final ToStringField tracker;
    public final boolean inTransaction;
    public final Callable body;
    public final TableObserver observer;
    /**
     * The three flags start as active true, running false and done false. They are atomic so that
     * they can be shared with tasks running on the executor threads.
     */
    public final AtomicBoolean active;
    public final AtomicBoolean running;
    public final AtomicBoolean done;
    public final LiveDataRefresher queryTask;
    public final LiveDataRefresher mainThreadTask;

    public ObservableQuery(ContextBase database, ToStringField tracker, boolean inTransaction, Callable body, String[] tableNames) {
        this.database = database;
        this.tracker = tracker;
        this.inTransaction = inTransaction;
        this.body = body;
        // Mode 1 makes the observer cast its owner to ObservableQuery, so passing this instance
        // here must stay paired with that mode.
        observer = new TableObserver(tableNames, this, (byte)1);
        active = new AtomicBoolean(true);
        running = new AtomicBoolean(false);
        done = new AtomicBoolean(false);
        queryTask = new LiveDataRefresher(this, (byte) 0);
        mainThreadTask = new LiveDataRefresher(this, (byte) 1);
    }

    @Override
    public final void onActive() {
        // Fails with NullPointerException when tracker is null, before the active-query set is
        // changed.
        tracker.getClass();
        ((Set)tracker.activeQueries).add(this);
        Executor executor;
        // The executor is chosen on every activation from the inTransaction flag fixed at
        // construction.
        if (inTransaction)
            executor = database.getTransactionExecutor();
        else
            executor = database.getQueryExecutor();
        // Each activation submits the same queryTask instance again rather than a new task.
        executor.execute(queryTask);
    }

    @Override
    public final void onInactive() {
        // This mirrors onActive, so the query leaves the tracker's set when it goes inactive. No
        // executor work is cancelled here.
        tracker.getClass();
        ((Set)tracker.activeQueries).remove(this);
    }
}
