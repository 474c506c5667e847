/*
 * Continuation frame for ChatRepository.markMessageSuspend. Each resume saves the result, sets the
 * sign bit of label to mark a resumed frame and calls markMessageSuspend again with this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StoreSuspendContinuation extends ContinuationImpl {

    public final ChatRepository host;

    public Object result;

    public int label;

    public StoreSuspendContinuation(ChatRepository interfaceAccess, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.host = interfaceAccess;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = host.markMessageSuspend(null, null, this);
        // A suspended call returns the marker untouched; a completed one returns a boxed result.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxes.boxResult(obj2);
    }
}
