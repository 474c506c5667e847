/*
 * Holds the suspended state of ChatRepository.fetchTopUsersSuspend; on resumption it stores the
 * result, marks label and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepository this$0;

    public SuspendResultContinuation(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit changes; the other bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        Object fetchTopUsersSuspend = this.this$0.fetchTopUsersSuspend(this);
        // A suspension marker passes through unchanged; any other result is boxed.
        return fetchTopUsersSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchTopUsersSuspend : ResultBoxes.boxResult(fetchTopUsersSuspend);
    }
}
