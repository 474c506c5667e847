package unnamed;

public final class InterceptedContinuation extends InterceptingContinuation {
    public InterceptedContinuation(Continuation continuation, CoroutineContextProvider coroutineContextProvider) {
        super(continuation, coroutineContextProvider);
    }
}
