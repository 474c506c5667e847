/*
 * Continuation object for ChatRepository.fetchPageWindowSuspend. invokeSuspend stores the resumed
 * result, sets the high bit of label as the resume flag, and re-enters the method with itself. A
 * COROUTINE_SUSPENDED return passes through, and any other result is boxed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationC extends ContinuationImpl {

    public final ChatRepository repository;

    public int label;
    public Object result;

    public RepositoryContinuationC(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.repository.fetchPageWindowSuspend(0L, 0L, this);
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : ResultBoxes.boxResult(fetched);
    }
}
