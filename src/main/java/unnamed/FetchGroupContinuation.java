package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchGroupContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ChatRepository this$0;

    public FetchGroupContinuation(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.this$0 = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit in label flags a resume before fetchGroupSuspend is re-entered with this
        // continuation; a non-suspended result is boxed as a kotlin.Result for the caller.
        this.label |= Integer.MIN_VALUE;
        Object fetchGroupSuspend = this.this$0.fetchGroupSuspend(0, this);
        if (fetchGroupSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchGroupSuspend;
        }
        return ResultBoxes.boxResult(fetchGroupSuspend);
    }
}
