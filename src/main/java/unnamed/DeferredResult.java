/*
 * Exposes a completable task's outcome through await(), which reads getState() once and turns it
 * into a value, a rethrown cause or a logged error.
 */
package unnamed;

public class DeferredResult extends CompletableBase implements CompletableTask {
    public DeferredResult(CoroutineContextProvider coroutineContextProvider, boolean active) {
        super(coroutineContextProvider, active);
    }

    @Override // unnamed.CompletableTask
    public final Object await() {
        Object state = getState();
        // A SessionState means the task is not finished, so await logs and returns null. A
        // FailedState rethrows its stored cause unchecked, and any other state is unboxed as the
        // result.
        if (!(state instanceof SessionState)) {
            if (state instanceof FailedState) {
                throw DeferredResult.<RuntimeException>sneakyThrow(((FailedState) state).cause);
            }
            return StateUtils.unboxState(state);
        }
        Logger3.error("This job has not completed yet");
        return null;
    }

    // Rethrows any throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
