/*
 * Holds a fixed array of Deferred tasks with a volatile counter that starts at the array length,
 * accessible atomically through a shared static field updater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlinx.coroutines.Deferred;

public final class CompletionCounter {
    // Name is looked up by the field updater below.
    private volatile int notCompletedCount$volatile;
    public final Deferred[] tasks;
    /**
     * newUpdater throws when it cannot find the named volatile int field, so renaming the field
     * makes class initialization fail.
     */
    public static final AtomicIntegerFieldUpdater notCompletedCountUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletionCounter.class, "notCompletedCount$volatile");

    public CompletionCounter(Deferred[] completableTaskArr) {
        this.tasks = completableTaskArr;
        this.notCompletedCount$volatile = completableTaskArr.length;
    }
}
