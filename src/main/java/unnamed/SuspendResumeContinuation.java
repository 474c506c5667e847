package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository owner;

    public SuspendResumeContinuation(ChatRepository owner, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.owner = owner;
    }

    /**
     * Re-enters searchUsersSuspend with this continuation after setting the top bit of
     * label. A COROUTINE_SUSPENDED marker is returned unwrapped; any other result is wrapped in
     * Result.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object refresh = this.owner.searchUsersSuspend(null, this);
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : ResultBoxes.boxResult(refresh);
    }
}
