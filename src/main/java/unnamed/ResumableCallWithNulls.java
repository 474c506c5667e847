package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableCallWithNulls extends ContinuationImpl {
   public final ChatRepository repository;
   public Object result;
   public int resumeLabel;

   public ResumableCallWithNulls(ChatRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resumed; the lower bits keep its saved label.
      this.resumeLabel |= Integer.MIN_VALUE;
      // All four update arguments are null; a suspended marker returns unwrapped.
      Object outcome = this.repository.updateStatusSuspend(null, null, null, null, this);
      if (outcome == SuspensionState.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return new ResultWrapper(outcome);
   }
}
