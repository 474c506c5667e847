/*
 * Continuation object that resumes the suspended AiPromptHelper.callModel call. When invoked, it
 * stores the incoming result, sets the label's sign bit and calls callModel again with itself as
 * the continuation. The suspension marker is returned unchanged; any other value is boxed before
 * return.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallModelContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final AiPromptHelper delegate;

   public CallModelContinuation(AiPromptHelper delegate, ContinuationImpl completion) {
      super(completion);
      this.delegate = delegate;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Flag the resumed state before re-entering the state machine.
      this.label |= Integer.MIN_VALUE;
      // Only this continuation is passed meaningfully; the other arguments are null or zero, and
      // the result and label fields are public so the re-entered call can read them.
      result = this.delegate.callModel(null, null, null, 0.0D, 0, this);
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : ResultBoxesKt.boxResult(result);
   }
}
