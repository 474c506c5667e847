/*
 * Continuation for a suspending ChatRepository.fetchPageSuspend call: on resume, invokeSuspend
 * stores the result, flags the label and calls fetchPageSuspend again with this same continuation.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public CoroutineContinuation(final ChatRepository repository, final ContinuationImpl completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit tells the resumed suspend function to reuse this continuation and its
        // stored state instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        final Object fetchPageSuspend = this.repository.fetchPageSuspend(0, null, 0, this);
        if (fetchPageSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchPageSuspend;
        }
        return ResultBoxes.boxResult(fetchPageSuspend);
    }
}
