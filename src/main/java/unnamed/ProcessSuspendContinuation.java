/*
 * Continuation frame for ChatRepository.updateSettingsSuspend. Each resume stores the incoming
 * result, flags the frame and calls the suspend function again with this frame, so it continues
 * from its saved label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ProcessSuspendContinuation extends ContinuationImpl {

    public final ChatRepository host;

    public Object result;

    public int label;

    public ProcessSuspendContinuation(ChatRepository interfaceAccess, Continuation interceptingContinuation) {
        super(interceptingContinuation);
        this.host = interfaceAccess;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the suspend function reuses it
        // instead of allocating a new continuation.
        this.label |= Integer.MIN_VALUE;
        Object obj2 = host.updateSettingsSuspend(0, null, false, false, false, this);
        // The suspension marker passes through unchanged; any other result is boxed before it is
        // returned.
        return obj2 == CoroutineSingletons.COROUTINE_SUSPENDED ? obj2 : ResultBoxes.boxResult(obj2);
    }
}
