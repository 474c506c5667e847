/*
 * Holds the suspended state of the repository's fetchStatusSuspend call: on resumption it stores
 * the result and re-enters that method with itself, passing the suspension marker back unchanged
 * and boxing any other result.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchStatusContinuation
  extends ContinuationImpl {
  public Object result;
  public int label;
  public final ChatRepository repository;

  public FetchStatusContinuation(ChatRepository repository, ContinuationImpl continuation) {
    super(continuation);
    this.repository = repository;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit is set on label before re-entry, following the Kotlin continuation convention
    // for a resumed call.
    this.label |= Integer.MIN_VALUE;
    obj = this.repository.fetchStatusSuspend(this);
    if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return obj;
    }
    else {
      return ResultBoxes.boxResult(obj);
    }
  }
}
