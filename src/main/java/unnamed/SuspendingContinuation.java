/*
 * Holds the suspended state of AppLockManager.uploadFile: result and label persist between
 * resumptions, and invokeSuspend re-enters uploadFile with this object as its continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SuspendingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AppLockManager owner;

    public SuspendingContinuation(AppLockManager appLockManager, Continuation completion) {
        super(completion);
        this.owner = appLockManager;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Object returned;
        this.result = value;
        // The sign bit is ORed into label before re-entry, and every other argument is null or
        // false.
        this.label |= Integer.MIN_VALUE;
        returned = this.owner.uploadFile(null, null, null, null, null, null, null, false, null, null, null, null, null, this);
        // A suspension marker is returned unchanged; any other result goes through
        // ResultBoxes.boxResult.
        if (returned == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return returned;
        }
        return ResultBoxes.boxResult(returned);
    }
}
