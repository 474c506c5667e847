/*
 * Cancellation result built from a dispatcher and an optional cause. A null cause is replaced by a
 * CancellationException that names the dispatcher.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class ResumedContinuation extends CancellationBase {

    public static final long resumedOffset;
    private volatile int _resumed$volatile;

    static {
        try {
            Class declaredResumedClass = ResumedContinuation.class;
            // Looks up the memory offset of the volatile field for use with Unsafe2.unsafe.
            resumedOffset = Unsafe2.unsafe.objectFieldOffset(declaredResumedClass.getDeclaredField("_resumed$volatile"));
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    /**
     * Generic cast that lets a checked Throwable escape the static initializer without wrapping;
     * it never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public ResumedContinuation(ResultDispatcher resultDispatcher, Throwable th, boolean z) {
        super(th == null ? new CancellationException("Continuation " + resultDispatcher + " was cancelled normally") : th, z);
    }
}
