/*
 * Resumption state for ChatRepository.syncRecordsSuspend. On resume it stores the result and
 * re-enters that method with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation4 extends ContinuationImpl {
    public final ChatRepository repository;
    public int label;
    public Object result;

    public RepositoryContinuation4(ChatRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. The suspended marker then passes straight
        // up, and other results are boxed.
        this.label |= Integer.MIN_VALUE;
        Object objSyncRecordsSuspend = this.repository.syncRecordsSuspend(null, null, this);
        return objSyncRecordsSuspend == CoroutineSingletons.COROUTINE_SUSPENDED ? objSyncRecordsSuspend : ResultBoxes.boxResult(objSyncRecordsSuspend);
    }
}
