/*
 * Holds the state of one suspended collect call on a SharedStateFlow; the public fields carry the
 * receiver, gate, pending job and saved values across a suspension, and invokeSuspend re-enters
 * flow.collect with this same continuation when the coroutine resumes.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CollectSuspendContinuation extends ContinuationImpl {
    public SharedStateFlow collectedFlow;
    public final SharedStateFlow flow;
    public FlowReceiver scope;
    public SingleOwnerGate stateHolder;
    public CoroutineJob pending;
    public Object savedState;
    public Object result;
    public int label;

    public CollectSuspendContinuation(SharedStateFlow stateFlow, Continuation continuation) {
        super(continuation);
        this.flow = stateFlow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry, and the lower bits are kept as they were.
        label |= Integer.MIN_VALUE;
        this.flow.collect(null, this);
        // COROUTINE_SUSPENDED is returned whatever collect itself returns.
        return SuspendState.COROUTINE_SUSPENDED;
    }
}
