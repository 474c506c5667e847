/*
 * Resumption object for ChatRepository.sendMessageSuspend. When resumed, invokeSuspend stores the
 * value it was given in result and flags label. It then re-enters sendMessageSuspend with this
 * continuation and null for every other argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation3 extends ContinuationImpl {
    public int label;
    public final ChatRepository repository;
    public Object result;

    public RepositoryContinuation3(ChatRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // the sign bit marks this continuation as resumed
        this.label |= 0x80000000;
        Object value = repository.sendMessageSuspend(null, null, null, null, null, null, this);
        // The suspended marker is passed up unchanged; any other value is wrapped as a Result.
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.boxResult(value);
    }
}
