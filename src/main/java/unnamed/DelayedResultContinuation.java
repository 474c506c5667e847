/*
 * Continuation that resumes ChatRepository.fetchRecentSuspend, passing 0L and itself, and returns
 * that call's outcome.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedResultContinuation extends ContinuationImpl {
    public Object result;

    public final ChatRepository owner;
    public int label;

    public DelayedResultContinuation(ChatRepository chatRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label flags this as a resume when the continuation is handed
        // back to fetchRecentSuspend.
        this.label |= Integer.MIN_VALUE;
        Object obj = this.owner.fetchRecentSuspend(0L, this);
        // A suspension marker is returned unchanged; any other result is boxed by ResultBoxes.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.boxResult(obj);
    }
}
