/*
 * Continuation state for ChatRepository.starMessageSuspend. It keeps the resumed result and a
 * label, and on resume it calls back into that method with itself so the call can carry on.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PollContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public PollContinuation(ChatRepository chatRepository, Continuation continuation) {
        super(continuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, following Kotlin's convention for a
        // continuation that is being resumed.
        this.label |= Integer.MIN_VALUE;
        Object starMessageSuspend = this.repository.starMessageSuspend(0L, false, this);
        // COROUTINE_SUSPENDED is passed up unchanged so the caller suspends again; any other value
        // goes through ResultBoxes.boxResult.
        return starMessageSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? starMessageSuspend : ResultBoxes.boxResult(starMessageSuspend);
    }
}
