package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public String text;
    public Object result;
    public int label;

    public SuspendCallState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;

        // Sets the sign bit of label before re-entering, the Kotlin continuation way of marking a
        // resume with this saved state.
        return BaseSuspendCall.invokeSuspend(null, false, false, null, null, this);
    }
}
