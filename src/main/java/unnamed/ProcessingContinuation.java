/*
 * Holds the suspended state of ChatRepository.fetchLastSeenSuspend; on resumption it stores the
 * result, marks label and calls that method again with 0L and itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProcessingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepository this$0;

    public ProcessingContinuation(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object fetchLastSeenSuspend = this.this$0.fetchLastSeenSuspend(0L, this);
        // A suspension marker passes through unchanged; any other result is boxed.
        return fetchLastSeenSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchLastSeenSuspend : ResultBoxes.boxResult(fetchLastSeenSuspend);
    }
}
