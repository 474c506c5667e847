package unnamed;

/**
 * Adds nothing to FragmentScopedBase; both arguments go straight to the superclass.
 */
public final class FragmentHolder extends FragmentScopedBase {
    public FragmentHolder(androidx.fragment.app.Fragment fragment, String str) {
        super(fragment, str);
    }
}
