package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumableDelegateCall extends ContinuationImpl {
   public final ChatRepository repository;
   public Object result;
   public int resumeLabel;

   public ResumableDelegateCall(ChatRepository repository, ContinuationImpl completion) {
      super(completion);
      this.repository = repository;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks this continuation as resumed; the lower bits keep its saved label.
      this.resumeLabel |= Integer.MIN_VALUE;
      Object outcome = this.repository.fetchVipSuspend(this);
      // The suspended marker passes through unwrapped; other outcomes are wrapped.
      if (outcome == SuspensionState.COROUTINE_SUSPENDED) {
         return outcome;
      }

      return new ResultWrapper(outcome);
   }
}
