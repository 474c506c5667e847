/*
 * Holds resume state for ChatRepository.deleteOldSuspend. invokeSuspend stores the resumed value,
 * sets label's top bit, and calls deleteOldSuspend again with 0L and itself. A suspended marker is
 * passed through unchanged, and any other result is boxed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SaveContinuation extends ContinuationImpl {
    public final ChatRepository owner;
    public Object result;
    public int label;

    public SaveContinuation(ChatRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object deleteOldSuspend = this.owner.deleteOldSuspend(0L, this);
        if (deleteOldSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return deleteOldSuspend;
        }
        return ResultBoxes.boxResult(deleteOldSuspend);
    }
}
