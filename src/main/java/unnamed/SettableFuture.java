/*
 * Lets a caller complete this future once, either with a value or by linking it to another future.
 * Both methods race on the shared value field with compare-and-set from null, so only the first
 * caller wins. A FutureListener stored there marks a pending link to another future.
 */
package unnamed;

import java.util.Objects;

public final class SettableFuture extends CancellableFuture {
        public final boolean set(Object newValue) {
            // null is stored as a sentinel value
            Object valueToSet = newValue == null ? NULL_VALUE : newValue;
            // This fails when a value, a pending link or a cancellation is already stored.
            if (ATOMIC_HELPER.casValue(this, null, valueToSet)) {
                complete(this, false);
                return true;
            }
            return false;
        }

        public final boolean setFuture(Payload2 future) {
            Objects.requireNonNull(future);
            Object localValue;
            if ((localValue = value) == null) {
                if (future.isDone()) {
                    Object value = getFutureValue(future);
                    if (ATOMIC_HELPER.casValue(this, null, value)) {
                        complete(this, false);
                        return true;
                    }
                    return false;
                }
                FutureListener listener = new FutureListener(this, future);
                if (ATOMIC_HELPER.casValue(this, null, listener)) {
                    try {
                        future.addListener(listener, DirectExecutor.INSTANCE);
                    } catch (Throwable t) {
                        FailureCause failure;
                        try {
                            failure = new FailureCause(t);
                        } catch (Exception | Error oomMostLikely) {
                            failure = FailureCause.FALLBACK;
                        }
                        // The listener is replaced with the failure only if nothing else has
                        // completed this future in the meantime. True is still returned because
                        // the link was made.
                        ATOMIC_HELPER.casValue(this, listener, failure);
                    }
                    return true;
                }
                localValue = value;
            }
            // If this future was cancelled, the cancellation and its interrupt flag are passed on
            // to the offered future.
            if (localValue instanceof CancellationHolder) {
                future.cancel(((CancellationHolder) localValue).mayInterrupt);
            }
            return false;
        }
}
