/*
 * Suspend lambda that passes its resumed value to ResultKt.throwOnFailure, then returns it
 * unchanged.
 */
package unnamed;

public final class ThrowingContinuation extends SuspendLambda {
    public ThrowingContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
