/*
 * Continuation for a suspending `callModelText` call on `AiPromptHelper`. When resumed, it stores
 * the incoming result and re-enters `callModelText` with itself, so the call continues from the
 * state saved in `result` and `label`.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CallModelTextContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AiPromptHelper owner;

    public CallModelTextContinuation(final AiPromptHelper owner, final ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Setting the sign bit of `label` is the coroutine resume marker that the re-entered
        // method checks before reusing this continuation.
        this.label |= Integer.MIN_VALUE;
        final Object callModelText = this.owner.callModelText(null, null, null, 0.0, 0, this);
        // A second suspension passes the marker up unchanged; any finished value is boxed before
        // it is returned.
        if (callModelText == CoroutineMarker.COROUTINE_SUSPENDED) {
            return callModelText;
        }
        return ResultBoxesKt.boxResult(callModelText);
    }
}
