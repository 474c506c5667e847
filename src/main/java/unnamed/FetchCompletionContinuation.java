/*
 * Continuation state for a suspended AiPromptHelper.fetchCompletion call. On resume it stores the
 * incoming result, sets the sign bit of label and calls fetchCompletion again with itself. If that
 * call suspends, the suspended marker is passed through. Otherwise the value is boxed by
 * ResultBoxes.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchCompletionContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AiPromptHelper this$0;

    public FetchCompletionContinuation(AiPromptHelper assistantClient, ContinuationImpl intercepted) {
        super(intercepted);
        this.this$0 = assistantClient;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        Object obj = this.this$0.fetchCompletion(null, null, null, this);
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return ResultBoxes.boxResult(obj);
    }
}
