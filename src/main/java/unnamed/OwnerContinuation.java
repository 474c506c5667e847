/*
 * Continuation for CommunityFragment.syncLikeCounts. On resume it stores the result, sets the top
 * bit of label, and calls syncLikeCounts again with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final CommunityFragment owner;

   public OwnerContinuation(CommunityFragment owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.syncLikeCounts(this);
   }
}
