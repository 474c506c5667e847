package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProcessContinuation extends ContinuationImpl {
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit in label marks this call as a resume of editMessageSuspend(0L, null). A
        // suspended marker is passed through unwrapped.
        this.label |= Integer.MIN_VALUE;
        Object outcome = receiver.editMessageSuspend(0L, (Continuation)this, (String) null);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.boxResult(outcome);
    }
    public ProcessContinuation(ChatRepository repository, Continuation completion) {
        super(completion);
        this.receiver = repository;
    }
    public Object result;
    public int label;
    public final ChatRepository receiver;
}
