package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DelayedContinuation2 extends ContinuationImpl {
    public final ChatRepository repository;
    public int label;
    public Object result;

    public DelayedContinuation2(ChatRepository repository, ContinuationImpl continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering purgeOlderMessages with this continuation.
        this.label |= Integer.MIN_VALUE;
        Object objPurgeOlderMessages = this.repository.purgeOlderMessages(0L, null, this);
        // A suspended marker is returned unwrapped; any other value is wrapped in Result.
        return objPurgeOlderMessages == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? objPurgeOlderMessages : ResultBoxes.boxResult(objPurgeOlderMessages);
    }
}
