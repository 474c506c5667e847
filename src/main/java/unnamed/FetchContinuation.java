/*
 * Holds the resume state for ChatRepository.fetchPulsesSuspend. On resume it stores the result,
 * marks label as resumed, and re-enters that method with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatRepository repository;

   public FetchContinuation(ChatRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.fetchPulsesSuspend(0, this);
      // A suspension marker goes back to the caller unchanged. Any finished value is wrapped by
      // ResultBoxes.boxResult.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.boxResult(outcome);
   }
}
