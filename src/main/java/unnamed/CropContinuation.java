/*
 * Holds the resume state for ChatRepository.demoteAdminSuspend. invokeSuspend stores the resumed
 * result, flags label, and calls that method again with itself, so the call can continue from
 * where it suspended.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CropContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final ChatRepository repository;

   public CropContinuation(ChatRepository repository, Continuation completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // Sets the sign bit of label, which Kotlin's suspend-method state machines read as a resume
      // of an existing continuation rather than a new call.
      this.label |= Integer.MIN_VALUE;
      Object outcome = this.repository.demoteAdminSuspend(0, null, this);
      // The suspension marker is passed through as is; any other outcome is boxed as a kotlin.Result.
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : ResultBoxes.boxResult(outcome);
   }
}
