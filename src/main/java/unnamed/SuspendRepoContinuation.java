/*
 * Continuation state for a suspending search on the chat repository. When resumed, it stores the
 * result, marks the label and re-enters searchMessagesSuspend with itself, so the function
 * continues where it left off.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendRepoContinuation extends ContinuationImpl {
    public int label;
    public final ChatRepository repository;
    public Object result;

    public SuspendRepoContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the suspend function that this is a resumed call rather than
        // a fresh one.
        this.label |= Integer.MIN_VALUE;
        Object value = this.repository.searchMessagesSuspend(0, null, null, null, this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.boxResult(value);
    }
}
