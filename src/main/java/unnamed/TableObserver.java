/*
 * Reacts to invalidation of the observed tables in one of two ways, chosen by a byte mode. In mode
 * 0 it offers Unit.INSTANCE to an InvalidationChannel owner. In any other mode it runs the owning
 * ObservableQuery's mainThreadTask on the Android main thread. The owner's type must match the
 * mode, or the cast in onInvalidated throws ClassCastException.
 */
package unnamed;

import android.os.Looper;

import java.util.Set;

public final class TableObserver extends InvalidationObserver {
    public final byte mode;
    public final Object owner;

    public TableObserver(String[] tables, Object owner, byte mode) {
        super(tables);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onInvalidated(Set tables) {
        switch (mode) {
            case 0:
                ((InvalidationChannel)owner).offer(Unit.INSTANCE);
                break;
            default:
                // Throws NullPointerException for a null table set even though the set is not
                // otherwise used in this branch.
                tables.getClass();
                MainThreadExecutor executor = MainThreadExecutor.getInstance();
                LiveDataRefresher mainThreadTask = ((ObservableQuery)owner).mainThreadTask;
                // Null-checks the executor singleton before it is needed for posting.
                executor.getClass();
                // Run directly when already on the main thread, otherwise post it there
                if (Looper.getMainLooper().getThread() == Thread.currentThread())
                    mainThreadTask.run();
                else
                    executor.postToMainThread(mainThreadTask);
        }
    }
}
