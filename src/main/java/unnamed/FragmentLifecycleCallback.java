package unnamed;

/**
 * Only holds the state object passed in; it has no behaviour of its own.
 */
public final class FragmentLifecycleCallback {
    public final MathUtils state;

    public FragmentLifecycleCallback(MathUtils state) {
        this.state = state;
    }
}
