package unnamed;

import androidx.fragment.app.strictmode.Violation;

/**
 * Adds nothing to Violation; both arguments go straight to the superclass.
 */
public final class FragmentHolder extends Violation {
    public FragmentHolder(androidx.fragment.app.Fragment fragment, String str) {
        super(fragment, str);
    }
}
