/*
 * Continuation for `ChatRepository.fetchOnlineSuspend`. When resumed, it stores the incoming
 * result and calls the method again with itself, so work continues from the state saved in
 * `result` and `label`.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class TransformContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository owner;

    public TransformContinuation(final ChatRepository owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit of `label` is the coroutine resume marker that the re-entered method checks
        // before reusing this continuation.
        this.label |= Integer.MIN_VALUE;
        final Object fetchOnlineSuspend = this.owner.fetchOnlineSuspend(this);
        // If the call suspends again, the marker is returned unchanged so the caller also
        // suspends; any finished value is boxed.
        if (fetchOnlineSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchOnlineSuspend;
        }
        return ResultBoxes.boxResult(fetchOnlineSuspend);
    }
}
