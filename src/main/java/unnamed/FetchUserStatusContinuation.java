/*
 * Resume point for ChatRepository.fetchUserStatusSuspend. Each resume records the result, marks
 * label with its sign bit and re-enters that method with this continuation. The suspended marker
 * is forwarded unchanged.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchUserStatusContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepository this$0;

    public FetchUserStatusContinuation(ChatRepository chatRepository, ContinuationImpl interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object fetchUserStatusSuspend = this.this$0.fetchUserStatusSuspend(null, this);
        if (fetchUserStatusSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchUserStatusSuspend;
        }
        // A finished value is wrapped by ResultBoxes.boxResult before it goes back to the caller.
        return ResultBoxes.boxResult(fetchUserStatusSuspend);
    }
}
