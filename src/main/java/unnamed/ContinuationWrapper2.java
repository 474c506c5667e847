/*
 * Continuation for a suspending MessageRepository.fetchMessages call. On resumption it stores the
 * incoming result and calls fetchMessages again with itself, so that method can continue from the
 * step recorded in label.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper2 extends ContinuationImpl {

    public Object result;
    public int label;
    public final MessageRepository owner;

    public ContinuationWrapper2(MessageRepository messageRepository, ContinuationImpl continuation) {
        super(continuation);
        this.owner = messageRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit follows the Kotlin coroutine convention for marking a resumed call,
        // as opposed to a fresh one.
        this.label |= Integer.MIN_VALUE;

        Object outcome = this.owner.fetchMessages(null, 0, 0L, this);
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        } else {
            return ResultBoxes.boxResult(outcome);
        }
    }
}
