/*
 * Continuation implementation that passes its completion and context straight to ContinuationImpl.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InterceptedContinuation extends ContinuationImpl {
    public InterceptedContinuation(Continuation continuation, CoroutineContextProvider coroutineContextProvider) {
        super(continuation, coroutineContextProvider);
    }
}
