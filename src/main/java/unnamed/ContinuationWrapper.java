/*
 * Forwards resumption to a wrapped continuation while reporting a separately supplied context, and
 * offers the wrapped one as its caller frame when it implements the frame interface.
 */
package unnamed;

/**
 * A wrapper around the specified continuation that delegates its resumption to it and
 * reports the provided [context].
 */
public final class ContinuationWrapper implements ContinuationK, ContinuationStackFrameK {
    
    public final ContinuationK continuation;
    public final CoroutineContextProvider context;
    
    public ContinuationWrapper(final ContinuationK continuation, final CoroutineContextProvider context) {
        super();
        
        this.continuation = continuation;
        this.context = context;
    }
    
    @Override
    public final ContinuationStackFrameK getCallerFrame() {
        // Yields null when the wrapped continuation is not a ContinuationStackFrameK, which ends
        // the frame chain at this wrapper.
        return continuation instanceof ContinuationStackFrameK ? ((ContinuationStackFrameK)continuation) : null;
    }
    
    @Override
    public final CoroutineContextProvider getContext() {
        return context;
    }
    
    @Override
    public final void resumeWith(final Object p1) {
        // The result is passed through untouched; the context field plays no part in resumption.
        continuation.resumeWith(p1);
    }
}
