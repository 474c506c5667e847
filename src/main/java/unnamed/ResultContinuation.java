/*
 * Holds resume state for ChatRepository.fetchSinceSuspend. invokeSuspend stores the resumed value,
 * sets label's top bit, and calls fetchSinceSuspend again with itself, 0L and null. A suspended
 * marker is passed through unchanged, and any other result is boxed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends ContinuationImpl {
    public final ChatRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(ChatRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object invokeSuspend = this.owner.fetchSinceSuspend(0L, this, null);
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBoxes.boxResult(invokeSuspend);
    }
}
