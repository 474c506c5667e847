/*
 * A shared job that always reports itself active and cannot be cancelled. Its cancel method b does
 * nothing, and P, p and o all return the same qq1.c object. start returns false, while X and r
 * throw because no completion or cancellation ever happens.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function1;

public final class NonCancellableJob extends o implements v51 {
    /**
     * Built once with MultiFactory.jobKey, and this single instance is used wherever the job is
     * referenced.
     */
    public static final NonCancellableJob instance = new NonCancellableJob(MultiFactory.jobKey);

    @Override
    public final void b(CancellationException cancellationException) {
    }

    @Override
    public final xf0 P(Function1 function1) {
        return qq1.c;
    }

    @Override
    public final xf0 p(boolean first, boolean second, z51 handler) {
        return qq1.c;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    @Override
    public final ky o(f61 child) {
        return qq1.c;
    }

    @Override
    public final Object X(qf2 continuation) {
        throw new UnsupportedOperationException("This job is always active");
    }

    @Override
    public final CancellationException r() {
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public final boolean start() {
        return false;
    }

    @Override
    public final String toString() {
        return "NonCancellable";
    }

    public NonCancellableJob(a90 key) {
        super(key);
    }
}
