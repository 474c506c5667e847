/*
 * Continuation object for ChatRepository.deleteMessagesSuspend. invokeSuspend stores the resumed
 * result, sets the high bit of label as the Kotlin coroutine resume flag, and calls the method
 * again with itself. A COROUTINE_SUSPENDED return passes through, and any other result is boxed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuationA extends ContinuationImpl {

    public final ChatRepository repository;

    public int label;
    public Object result;

    public RepositoryContinuationA(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object deleted = this.repository.deleteMessagesSuspend(null, this);
        return deleted == CoroutineSingletons.COROUTINE_SUSPENDED ? deleted : ResultBoxes.boxResult(deleted);
    }
}
