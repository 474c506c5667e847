/*
 * A continuation frame for a suspending call: when resumed it records the result, flags the label
 * and calls withTimeoutOrNull again using itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.jvm.internal.Ref;

public final class SuspendContinuation extends ContinuationImpl {
    public Ref.ObjectRef owner;
    public Object result;
    public int label;

    public SuspendContinuation(Continuation frame) {
        super(frame);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit of label marks that the frame is being resumed rather than entered
        // fresh.
        this.label |= Integer.MIN_VALUE;
        return kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(0L, null, this);
    }
}
