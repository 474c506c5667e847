/*
 * Resumption state for ChatRepository.sendReactionSuspend. On resume it keeps the result, flags
 * label and calls that method again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation2 extends ContinuationImpl {
    public final ChatRepository repository;
    public int label;
    public Object result;

    public DelayedContinuation2(ChatRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering sendReactionSuspend with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object objSendReaction = this.repository.sendReactionSuspend(0L, null, this);
        // A COROUTINE_SUSPENDED marker passes straight up so the caller suspends too; any other
        // value goes through ResultBoxes.boxResult.
        return objSendReaction == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objSendReaction : ResultBoxes.boxResult(objSendReaction);
    }
}
