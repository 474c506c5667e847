package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public RepositoryStateContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        // Re-enters loadChatMeta with a null first argument on every resume;
        // COROUTINE_SUSPENDED passes up, anything else is wrapped in Result.
        Object result = this.repository.loadChatMeta(null, this);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBoxes.boxResult(result);
    }
}
