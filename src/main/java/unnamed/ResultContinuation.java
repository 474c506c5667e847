package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends InterceptingContinuation {
    public final ChatRepository owner;
    public Object result;
    public int label;

    public ResultContinuation(ChatRepository owner, InterceptingContinuation completion) {
        this.owner = owner;
        super(completion);
    }

    @Override 
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= 0x80000000;
        Object invokeSuspend = this.owner.fetchSinceSuspend(0L, this, null);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends too. Any other value is
        // wrapped in Result.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return new Result(invokeSuspend);
    }
}
