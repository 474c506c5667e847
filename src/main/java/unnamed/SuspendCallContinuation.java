/*
 * Continuation frame for ChatRepository.deleteAccountSuspend. A resume records the result, flags
 * label's sign bit and re-enters deleteAccountSuspend with this frame.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {

    public final ChatRepository host;

    public Object result;

    public int label;

    public SuspendCallContinuation(ChatRepository host, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.host = host;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object obj2 = host.deleteAccountSuspend(null, this);
        // The suspension marker is passed through; any other result is boxed with ResultBoxesKt.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxesKt.boxResult(obj2);
    }
}
