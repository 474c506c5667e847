/*
 * Shared handle that does nothing: `dispose` is empty, there is no parent, and `cancelChild`
 * always declines with false. Every use can share the single `INSTANCE`, since the object holds no
 * state.
 */
package unnamed;

public final class NoOpDisposable implements BaseCallback, CoroutineJob2 {
    public static final NoOpDisposable INSTANCE = new NoOpDisposable();

    @Override
    public final void dispose() {
    }

    @Override
    public final JobHandle getParent() {
        return null;
    }

    @Override
    public final boolean cancelChild(Throwable th) {
        return false;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
