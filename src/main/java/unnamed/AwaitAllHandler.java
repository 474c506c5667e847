/*
 * Waits for a group of tasks that share one CompletionCounter and resumes a single
 * ResultDispatcher once they finish. Each successful completion decrements the shared
 * not-completed count, and the call that reaches zero collects every task's result in array order
 * and resumes with that list. A failure tries to resume the dispatcher with a FailureState
 * instead, and disposes the nodes held in the disposer field if that attempt goes through.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AwaitAllHandler extends JobNodeBase {

    private volatile Object _disposer$volatile;
    public final ResultDispatcher continuation;
    public final CompletionCounter state;
    public CompletionHandle handle;

    public AwaitAllHandler(CompletionCounter state, ResultDispatcher continuation) {
        this.state = state;
        this.continuation = continuation;
    }

    @Override
    public final void onComplete(Throwable th) {
        ResultDispatcher continuation = this.continuation;
        if (th != null) {
            // A null from tryResumeWith ends the call with no further effect; only a non-null
            // token is completed and followed by disposal.
            if (continuation.tryResumeWith(null, new FailureState(th, false)) != null) {
                continuation.completeResume(continuation.resumeToken);
                DisposerNode disposerNode = (DisposerNode) UnsafeHolder.unsafe.getObjectVolatile(this, disposerOffset);
                if (disposerNode != null) {
                    disposerNode.disposeAll();
                    return;
                }
                return;
            }
            return;
        }
        AtomicIntegerFieldUpdater<CompletionCounter> atomicIntegerFieldUpdater = CompletionCounter.notCompletedCountUpdater;
        CompletionCounter completionCounter = this.state;
        // The decrement is atomic on a counter shared by all handlers, so only the caller that
        // observes zero builds and delivers the results.
        if (atomicIntegerFieldUpdater.decrementAndGet(completionCounter) == 0) {
            CompletableTask[] completableTaskArr = completionCounter.tasks;
            ArrayList arrayList = new ArrayList(completableTaskArr.length);
            for (CompletableTask task : completableTaskArr) {
                arrayList.add(task.getResult());
            }
            continuation.resumeWith(arrayList);
        }
    }

    /**
     * Offset of _disposer$volatile, resolved once at class load so onComplete can read the field
     * with a volatile Unsafe load.
     */
    public static final long disposerOffset;

    static {
        try {
            disposerOffset = UnsafeHolder.unsafe.objectFieldOffset(AwaitAllHandler.class.getDeclaredField("_disposer$volatile"));
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Throws any Throwable unchecked; the RuntimeException return type lets the caller write throw
     * rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
