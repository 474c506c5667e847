/*
 * Continuation object for a suspending repository sync: it stores the resume value, marks the
 * label and re-enters syncPulsesSuspend with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatRepository repository;

    public RepositoryContinuation(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call
        this.label |= 0x80000000;
        Object result = this.repository.syncPulsesSuspend(this);
        // COROUTINE_SUSPENDED must pass up untouched so the caller suspends too; a finished value
        // goes through boxResult instead.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return ResultBoxes.boxResult(result);
    }
}
