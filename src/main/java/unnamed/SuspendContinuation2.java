/*
 * Continuation frame for a suspending call to showConnectionState with false on the owner
 * collector. On resume it stores the result, sets label's sign bit, and calls that method again
 * with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendContinuation2 extends ContinuationImpl {
   public Object result;
   public int label;
   public final NetworkStatusCollector owner;

   public SuspendContinuation2(NetworkStatusCollector owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.showConnectionState(false, this);
   }
}
