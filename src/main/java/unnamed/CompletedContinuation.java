/*
 * Immutable record of a continuation's completion: a result plus an optional cancel handler,
 * cancellation callback, idempotent-resume value and cancel cause. The mask constructor and
 * copy$default follow Kotlin's default-argument pattern, where set bits in an int choose which
 * values fall back to a default; equals, hashCode and toString cover all five fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancelHandler cancelHandler;
    public final Function1 onCancellation;
    public final Object result;
    public final Object idempotentResume;

    public CompletedContinuation(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Bits 2, 4 and 16 of i replace the handler, callback and cause with null, and
     * idempotentResume is always null here. Example: i = 6 keeps only the result and the cause.
     */
    public CompletedContinuation(Object obj, CancelHandler handler, Function1 function1, Throwable th, int i) {
        this(obj, (i & 2) != 0 ? null : handler, (i & 4) != 0 ? null : function1, (Object) null, (i & 16) != 0 ? null : th);
    }

    /**
     * Bit 2 keeps the source's handler and bit 16 keeps its cause; with a bit clear, the argument
     * is used even when null. result, onCancellation and idempotentResume are always carried over.
     * Example: i = 2 with a new cause copies the handler and records the new cause.
     */
    public static CompletedContinuation copy$default(CompletedContinuation completedContinuation, CancelHandler handler, Throwable th, int i) {
        if ((i & 2) != 0) {
            handler = completedContinuation.cancelHandler;
        }
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        return new CompletedContinuation(completedContinuation.result, handler, completedContinuation.onCancellation, completedContinuation.idempotentResume, th);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation continuation = (CompletedContinuation) other;
        if (!Intrinsics.areEqual(this.result, continuation.result)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelHandler, continuation.cancelHandler)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.onCancellation, continuation.onCancellation)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.idempotentResume, continuation.idempotentResume)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancelCause, continuation.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.result;
        int iHashCode = 0;
        int iHashCode2 = (obj == null ? 0 : obj.hashCode()) * 31;
        CancelHandler handler = this.cancelHandler;
        int iHashCode3 = (iHashCode2 + (handler == null ? 0 : handler.hashCode())) * 31;
        Function1 function1 = this.onCancellation;
        int iHashCode4 = (iHashCode3 + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int iHashCode5 = (iHashCode4 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            iHashCode = th.hashCode();
        }
        return iHashCode5 + iHashCode;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
