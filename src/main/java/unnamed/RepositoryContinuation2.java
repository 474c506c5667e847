/*
 * Resumes a suspended ChatRepository fetch-since-time call. It stores the result, sets the label's
 * sign bit to mark that the call is being resumed, and calls fetchSinceTimeSuspend(0L, this)
 * again. The suspend marker is passed up unchanged, and any other value is boxed.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RepositoryContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatRepository repository;

   public RepositoryContinuation2(ChatRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object value = this.repository.fetchSinceTimeSuspend(0L, this);
      return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : ResultBoxes.boxResult(value);
   }
}
