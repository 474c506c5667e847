/*
 * Continuation for ChatRepository.fetchResultWith(0L, …, null) that stores the resumed result,
 * sets the sign bit of label and calls that method again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuationAlt extends ContinuationImpl {
    public final ChatRepository owner;
    public Object result;
    public int label;

    public SuspendResultContinuationAlt(ChatRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= Integer.MIN_VALUE;

        Object obj = owner.fetchResultWith(0L, this, null);
        // The suspension marker is returned as is; a finished result is boxed before it is
        // returned.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.boxResult(obj);
    }
}
