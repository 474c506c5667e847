/*
 * Resume object for ChatRepository.archiveSuspend; when resumed, it re-enters that call with
 * itself, passing 0L.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation extends ContinuationImpl {

    public final ChatRepository delayer;
    public Object result;
    public int label;

    public DelayedContinuation(ChatRepository delayer, ContinuationImpl continuation) {
        super(continuation);
        this.delayer = delayer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, the flag a suspend function checks to tell a resume from a
        // fresh call.
        this.label |= Integer.MIN_VALUE;
        Object delay = this.delayer.archiveSuspend(0L, this);
        if (delay == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return delay;
        }
        return ResultBoxes.boxResult(delay);
    }
}
