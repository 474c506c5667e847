/*
 * Continuation frame for ChatRepository.fetchProfileSuspend. A resume records the result, sets the
 * sign bit of label and re-enters fetchProfileSuspend with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReturningSuspendContinuation extends ContinuationImpl {

    public final ChatRepository host;

    public Object result;

    public int label;

    public ReturningSuspendContinuation(ChatRepository host, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = host.fetchProfileSuspend(this);
        // COROUTINE_SUSPENDED is returned as is, so the caller stays suspended; other results are
        // boxed.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxes.boxResult(obj2);
    }
}
