/*
 * Serves as a continuation base that keeps its coroutine context and lazily wraps itself for
 * dispatch. intercepted() looks up the context's interceptor once, builds a
 * DispatchingContinuation around this object, or uses the object itself when no interceptor is
 * present, and caches the result. releaseIntercepted() undoes that wrapping: it waits until the
 * wrapper's state is no longer claimed, detaches any reusable continuation it finds, and then
 * marks the cache as completed.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class InterceptingContinuation extends ContinuationBase {
    /**
     * Null until intercepted() is first called, then the wrapper or this object, and the completed
     * marker after release.
     */
    private transient h80<Object> intercepted;
    /**
     * Captured at construction, by default from the completion; it is null when neither a
     * completion nor a context is given.
     */
    private final CoroutineContextProvider _context;

    public InterceptingContinuation(h80 completion) {
        // A null completion gives a null context, which getContext() then refuses.
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContextProvider getContext() {
        CoroutineContextProvider mContext = this._context;
        // fails with a NullPointerException when no context was supplied
        mContext.getClass();
        return mContext;
    }

    public final h80<Object> intercepted() {
        h80<Object> answer = this.intercepted;
        // The lookup and the wrapping happen once per instance, and later calls return the cached
        // value.
        if (answer == null) {
            ThreadSupervisor dispatcher = (ThreadSupervisor) getContext().get(MultiFactory.continuationInterceptorKey);
            if (dispatcher != null) {
                answer = new DispatchingContinuation(dispatcher, this);
            } else {
                // With no interceptor, the continuation resumes itself directly.
                answer = this;
            }
            this.intercepted = answer;
        }
        return answer;
    }

    @Override
    public void releaseIntercepted() {
        h80<Object> answer = this.intercepted;
        // There is nothing to detach when the continuation was never intercepted or was
        // intercepted to itself; in either case the cache is still set to completed below.
        if (answer != null) {
            if (answer != this) {
                ContextElement interceptor = getContext().get(MultiFactory.continuationInterceptorKey);
                interceptor.getClass();
                ThreadSupervisor dispatcher = (ThreadSupervisor) interceptor;
                DispatchingContinuation dispatched = (DispatchingContinuation) answer;
                Unsafe unsafe;
                long offset;
                // wait while the continuation is still claimed for reuse
                do {
                    unsafe = UnsafeHolder.unsafe;
                    offset = DispatchingContinuation.stateOffset;
                } while (unsafe.getObjectVolatile(dispatched, offset) == gh1.d);
                Object state = unsafe.getObjectVolatile(dispatched, offset);
                ReusableContinuation reusable;
                // Only a ReusableContinuation state is detached; any other state is left as it is.
                if (state instanceof ReusableContinuation) {
                    reusable = (ReusableContinuation) state;
                } else {
                    reusable = null;
                }
                if (reusable != null) {
                    reusable.detach();
                }
            }
        }
        // Using the completed marker instead of null stops intercepted() from building a new
        // wrapper after release.
        this.intercepted = EmptyContinuation.completed;
    }

    public InterceptingContinuation(h80 completion, CoroutineContextProvider _context) {
        super(completion);
        this._context = _context;
    }
}
