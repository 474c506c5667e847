/*
 * Stores the resumed value, flags label with its high bit and re-enters loadSquadCallsSuspend with
 * this object. A COROUTINE_SUSPENDED return passes through unchanged, and any other result is
 * boxed with ResultBoxes.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation that resumes loadSquadCallsSuspend on the repository.
 */
public final class RepositoryContinuationB extends ContinuationImpl {

    public final ChatRepository repository;

    public int label;
    public Object result;

    public RepositoryContinuationB(ChatRepository chatRepository, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.repository = chatRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetched = this.repository.loadSquadCallsSuspend(0, this);
        return fetched == CoroutineSingletons.COROUTINE_SUSPENDED ? fetched : ResultBoxes.boxResult(fetched);
    }
}
