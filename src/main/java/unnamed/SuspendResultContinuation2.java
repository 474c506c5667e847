/*
 * Continuation used when ChatRepository.fetchResult(0L, …) suspends. When resumed, it stores the
 * result, marks itself as resumed and calls fetchResult again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public final ChatRepository repository;
    public Object result;
    public int label;

    public SuspendResultContinuation2(ChatRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, following Kotlin's suspend state-machine convention in which
        // the high bit marks a resumption.
        label |= Integer.MIN_VALUE;

        ChatRepository chatRepository = this.repository;
        Object obj = chatRepository.fetchResult(0L, this);
        // A second suspension is passed upward unchanged; any other result is boxed through
        // ResultBoxes.boxResult.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.boxResult(obj);
    }
}
